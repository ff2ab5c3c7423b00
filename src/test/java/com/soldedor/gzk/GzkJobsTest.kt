package com.soldedor.gzk

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.easefun.polyvsdk.video.PolyvVideoView
import com.soldedor.gzk.activity.GzkVideoActivity
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The course modules' jobs against the stand-in server, as the seed user (id 1) signed in.
 */
@RunWith(RobolectricTestRunner::class)
class GzkJobsTest {
    private lateinit var host: Host

    @Before
    fun signIn() {
        host = Host()
        val store = Host.server().store()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
        // The user has seen the player's first-time guide.
        MMKV.defaultMMKV().putBoolean(GzkVideoActivity.GZK_VIDEO_GUIDE_FLAG, false)
    }

    private fun player(): PolyvVideoView = host.top()!!.findViewById<PolyvVideoView>(com.soldedor.sac.module.R.id.torlevoVideoView)!!

    /** A video lesson (node 1001 of module 101) opened as the module's resource router opens it. */
    @Test
    fun videoLessonPlaysStopsAtItsQuestionAndReportsTheFinish() {
        val app = RuntimeEnvironment.getApplication()
        host.launch(Intent(app, GzkVideoActivity::class.java)
            .putExtra("title", "主旨题的提问方式").putExtra("resource_id", 1001).putExtra("video_id", 1001))
        assertTrue(host.shows().contains("主旨题的提问方式"))
        val player = player()
        assertEquals("vid_demo_1", player.currentVid)
        assertTrue(player.isPlaying)

        // pause and play from the control bar, then the 1.5x speed from the speed list
        host.tapId("iv_play_btn")
        assertFalse(player.isPlaying)
        host.tapId("iv_play_btn")
        assertTrue(player.isPlaying)
        host.tap("1.5X")
        assertEquals(1.5f, player.speed)

        // the break at 30 s pauses the video and asks its question
        player.seekTo(28_000)
        host.settle()
        assertFalse(player.isPlaying)
        assertTrue(host.shows().contains("下列哪一项是主旨题的典型提问方式？"))
        host.tap("这段文字意在说明")
        host.tapId("submitBtn")
        val answer = Host.server().store().first("video_answers") { it.get("question_id").asInt == 1 }
        assertNotNull(answer)
        assertEquals("B", answer.get("answer").asString)
        // after the submit, a tap on another option's text leaves the result's highlighting as it was
        host.tap("文中画线词语指代的是")
        val optionA = (host.byId("recyclerView") as RecyclerView).getChildAt(0)!!
        assertEquals(Color.parseColor("#333333"), optionA.findViewById<TextView>(com.soldedor.sac.module.R.id.tv_option)!!.currentTextColor)
        host.tapId("skipBtn")
        assertTrue(player.isPlaying)

        // two minutes before the end (600 s) the lesson is reported finished
        player.seekTo(481_000)
        host.settle()
        assertNotNull(Host.server().store().first("node_learn") { it.get("user_id").asInt == 1 && it.get("node_id").asInt == 1001 })
    }

    /** From the home tab: a module's "start learning" opens its map, and a video resource of a box opens the lesson. */
    @Test
    fun moduleMapOpensAVideoLesson() {
        host.launch(com.soldedor.sac.activity.MainActivity::class.java)
        host.tap("片段阅读入门")
        host.tapId("startLearn")
        // a touch on the first box opens its popup of the node's resources (laid out here, as frames are paused)
        val box = host.byId("boxDef")
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) box.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        host.settle()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        pop.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        pop.layout(0, 0, 1080, 1920)
        pop.findViewById<View>(com.soldedor.sac.module.R.id.rv_container)!!.performClick()
        host.settle()
        assertEquals("vid_demo_1", player().currentVid)
    }
}
