package com.soldedor.fm

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.aigestudio.wheelpicker.WheelPicker
import com.soldedor.fm.activity.FmMainActivity
import com.soldedor.fm.activity.FmPlayerActivity
import com.soldedor.fm.view.FmPlayerCircleBtn
import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The FM jobs, each walked from the main screen's home tab (its "时政FM" tile and the FM
 * mini-player) against the stand-in server, as the seed user (id 1), signed in and not VIP.
 */
@RunWith(RobolectricTestRunner::class)
class FmJobsTest {
    private lateinit var host: Host

    @Before
    fun signIn() {
        // The FM screens turn their discs with endless animators; unpaused, Robolectric runs their frames at
        // once and moves the clock ahead by up to an hour (the track would end twice). A device draws frames as
        // its clock runs.
        ShadowChoreographer.setPaused(true)
        host = Host()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, Host.server().store().newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    @After
    fun unpause() {
        ShadowChoreographer.setPaused(false)
    }

    private fun openFm() {
        host.launch(MainActivity::class.java)
        host.tap("时政FM")
        assertTrue(host.top() is FmMainActivity)
    }

    @Test
    fun channelsListTheirAudios() {
        openFm()
        assertTrue(host.shows(), host.shows().contains("本周时政速览") && host.shows().contains("会员时评精讲"))
        assertFalse(host.shows(), host.shows().contains("宪法基本原则"))
        host.tap("常识频道")
        assertTrue(host.shows(), host.shows().contains("宪法基本原则"))
        host.tap("汇编文档")
        assertTrue(host.shows(), host.shows().contains("十一月时政汇编"))
    }

    @Test
    fun categoryFilterPickIsApplied() {
        openFm()
        host.tapId("filterContainer")
        val left = host.byId("leftWheelPicker") as WheelPicker
        val right = host.byId("rightWheelPicker") as WheelPicker
        assertEquals(listOf("时政", "评论"), left.data)
        assertEquals(listOf("时政热点", "申论素材"), right.data)
        drag(left, -1000f)
        assertEquals(listOf("时评热评"), right.data)
        host.tap("确定")
        assertEquals(3, MMKV.defaultMMKV().getInt("FM_CATE_ID", 0))
        assertEquals("时评热评", (host.byId("filter") as android.widget.TextView).text.toString())
        assertTrue(host.shows(), host.shows().contains("会员时评精讲"))
        assertFalse(host.shows(), host.shows().contains("本周时政速览"))
    }

    @Test
    fun playingAnAudioShowsInPlayerAndHomeMiniPlayer() {
        openFm()
        val plays = plays(1)
        host.tap("本周时政速览")
        assertTrue(host.top() is FmPlayerActivity)
        assertTrue(host.shows(), host.shows().contains("本周时政速览"))
        assertEquals(plays + 1, plays(1))
        // Back from the player reopens the FM screen, whose bottom player shows the track playing.
        host.back()
        assertTrue(host.top() is FmMainActivity)
        assertEquals(View.VISIBLE, host.byId("bottomContainer").visibility)
        assertTrue((host.byId("playBtn") as FmPlayerCircleBtn).isPlaying)
        host.back()
        host.back()
        assertTrue(host.top() is MainActivity)
        assertEquals(0f, host.byId("fmPlayerLayout").translationX)
        host.tapId("fmPlayerLayout")
        assertTrue(host.top() is FmPlayerActivity)
        assertTrue(host.shows(), host.shows().contains("本周时政速览"))
    }

    @Test
    fun vipAudioAsksNonVipUserToPay() {
        openFm()
        val plays = plays(3)
        host.tap("会员时评精讲")
        assertTrue(host.top() is FmMainActivity)
        val decor = host.top()!!.window.decorView as android.view.ViewGroup
        assertTrue(decor.getChildAt(decor.childCount - 1) is com.soldedor.sac.view.DialogWebView)
        assertEquals(plays, plays(3))
    }

    private fun plays(fmId: Int) = Host.server().store().count("fm_plays") { it.get("fm_id").asInt == fmId }

    private fun drag(v: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f + dy, 0))
        host.settle()
    }
}
