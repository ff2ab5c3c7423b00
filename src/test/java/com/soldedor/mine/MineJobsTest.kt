package com.soldedor.mine

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.JsonObject
import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.soldedor.sac.utils.Utils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The Me tab's jobs, each walked from the main screen's third tab against the stand-in server, as
 * the seed user (id 1) who is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    private lateinit var host: Host
    private lateinit var user: JsonObject

    @Before
    fun signIn() {
        host = Host()
        val store = Host.server().store()
        user = store.get("users", 1)
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    private fun openMeTab() {
        host.launch(MainActivity::class.java)
        host.tapId("mineTab")
    }

    @Test
    fun userWhoseVipExpiredIsNotVip() {
        val now = System.currentTimeMillis() / 1000
        user.addProperty("vip_expire_time", now - 3 * 86400)
        MMKV.defaultMMKV().putBoolean(MMKVKeys.USER_IS_VIP, true)
        openMeTab()
        assertFalse(Utils.isVipUser())
        // The VIP gate of the memory cards: the member deck opens the pay page instead of the cards.
        host.tap("记忆卡")
        host.tap("速算口诀卡")
        val decor = host.top()!!.window.decorView as android.view.ViewGroup
        assertTrue(decor.getChildAt(decor.childCount - 1) is com.soldedor.sac.view.DialogWebView)
    }

    @Test
    fun profileEditsNickname() {
        openMeTab()
        host.tap("示例学员")
        host.tap("用户名")
        host.type("editText", "新同学")
        host.tap("确认")
        assertEquals("新同学", user.get("nick").asString)
    }

    @Test
    fun settingsDialogToggleIsStored() {
        openMeTab()
        host.tapId("settingBtn")
        host.tapId("dialogSet")
        (host.byId("switchStartAd") as SwitchCompat).performClick()
        assertFalse(MMKV.defaultMMKV().decodeBool("START_AD_FLAG", true))
    }

    @Test
    fun aboutShowsVersion() {
        openMeTab()
        host.tap("关于")
        assertTrue(host.shows(), host.texts().any { it.startsWith("V") })
    }

    @Test
    fun cardsListDecks() {
        openMeTab()
        host.tap("记忆卡")
        assertTrue(host.shows(), host.shows().contains("数量类规律"))
    }

    @Test
    fun coursesAndPlanHistory() {
        openMeTab()
        host.tap("我的课程")
        assertTrue(host.shows(), host.shows().contains("片段阅读入门"))
        host.launch(Intent(RuntimeEnvironment.getApplication(), com.soldedor.mine.activity.MyCourseActivity::class.java)
            .putExtra("is_plan", true))
        assertTrue(host.shows(), host.shows().contains("历史计划"))
    }
}
