package com.soldedor.gzk

import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.gzk.activity.LiveTasksActivity
import com.soldedor.gzk.activity.ModuleLiveActivity
import com.soldedor.sac.entry.MODULE_TYPE
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The live course module 106 (a VIP module) and its live (id 1) against the stand-in server, as the seed
 * user (id 1) signed in; the live is on air now.
 */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {
    private lateinit var host: Host

    @Before
    fun signIn() {
        host = Host()
        val store = Host.server().store()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
        val now = System.currentTimeMillis() / 1000
        store.update {
            store.need("lives", 1).addProperty("start_time", now - 600)
            store.need("lives", 1).addProperty("end_time", now + 3600)
        }
    }

    private fun vip(until: Long) {
        val store = Host.server().store()
        store.update { store.need("users", 1).addProperty("vip_expire_time", until) }
    }

    /** The module's page as the catalogue opens a live module. */
    private fun openLiveModule(): ModuleLiveActivity {
        MODULE_TYPE.jumpModuleDetail(MODULE_TYPE.LIVE, 106)
        host.settle()
        assertTrue(host.shows(), host.shows().contains("申论大作文直播"))
        return host.top() as ModuleLiveActivity
    }

    @Test
    fun enteringTheLiveRoomLogsInToTheLiveServiceWhichReportsItUnavailable() {
        vip(System.currentTimeMillis() / 1000 + 86400)
        val page = openLiveModule()

        host.tap("进入直播")

        // the live service fetched the room's channel and account, logged in through the vendor SDK,
        // and reports the failed login as the app does
        assertEquals("live service not available", ShadowToast.getTextOfLatestToast())
        assertTrue(host.top() === page)
    }

    /** The home's live area opens the live plan; a VIP member enters the live on air from its header. */
    @Test
    fun theLivePlanListsTheWeeksLiveAndItsHeaderEntersTheLiveRoom() {
        MMKV.defaultMMKV().putBoolean(MMKVKeys.USER_IS_VIP, true)
        ARouter.getInstance().build("/module/live/plan").navigation()
        host.settle()
        assertTrue(host.top() is LiveTasksActivity)
        // the tabs of the week's lives and the recordings; this week's live is on air
        assertTrue(host.shows(), host.shows().contains("进入直播 | 直播预告 | 直播回放 | 直播中"))
        assertTrue(host.shows().contains("申论大作文直播"))

        host.tap("进入直播")

        assertEquals("live service not available", ShadowToast.getTextOfLatestToast())
    }

    /** The recordings fail to load: the loading pop goes and the week's live shows alone, under its own tab. */
    @Test
    fun theLivePlanShowsTheWeeksLiveUnderItsOwnTabWhenTheRecordingsFailToLoad() {
        MMKV.defaultMMKV().putBoolean(MMKVKeys.USER_IS_VIP, true)
        // the past live's module is gone from the server, which then answers the recordings with an error
        val store = Host.server().store()
        store.update { store.need("lives", 2).addProperty("module_id", 999) }
        ARouter.getInstance().build("/module/live/plan").navigation()
        host.settle()

        assertTrue(host.shows(), host.shows().contains("进入直播 | 直播预告 | 直播中"))
        assertTrue(host.shows().contains("申论大作文直播"))
        assertFalse(host.shows(), host.shows().contains("加载中"))
        assertFalse(host.shows().contains("直播回放"))
    }

    /** After the page of an upcoming live, the header of a recording not yet uploaded opens nothing when tapped. */
    @Test
    fun theHeaderOfARecordingNoLongerOpensTheUpcomingLiveShownBeforeIt() {
        MMKV.defaultMMKV().putBoolean(MMKVKeys.USER_IS_VIP, true)
        val store = Host.server().store()
        val now = System.currentTimeMillis() / 1000
        store.update {
            store.need("lives", 1).addProperty("start_time", now + 3600)
            store.need("lives", 1).addProperty("end_time", now + 7200)
            store.need("lives", 2).addProperty("vid", "")
        }
        ARouter.getInstance().build("/module/live/plan").navigation()
        host.settle()
        host.tap("直播回放")
        assertTrue(host.shows(), host.byId("livePlayBack2").isShown)

        host.tapId("livePlayBack2")

        assertTrue(host.top().toString(), host.top() is LiveTasksActivity)
    }

    @Test
    fun aLiveOfAVipModuleHasNoEnterButtonForAUserWithoutVip() {
        vip(0)
        openLiveModule()

        assertTrue(host.byId("hasStartedStatus").isVisible)
        assertFalse(host.shows().contains("进入直播"))
    }
}
