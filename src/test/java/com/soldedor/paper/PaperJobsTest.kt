package com.soldedor.paper

import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.soldedor.gzk.view.GzkFingerPaintView
import com.soldedor.paper.objective.ObjectivePaperActivity
import com.soldedor.paper.objective.ObjectivePaperResultActivity
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The paper jobs, each opened the way its callers open it (the launch helpers and route paths the
 * course module and question bank use) against the stand-in server, as the signed-in seed user 1.
 */
@RunWith(RobolectricTestRunner::class)
class PaperJobsTest {
    private lateinit var host: Host
    private val store get() = Host.server().store()

    @Before
    fun signIn() {
        host = Host()
        // a failure inside a coroutine reaches the test as it is (the app's crash handler has no device handler here)
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
        store.removeWhere("choice_exams") { it.get("user_id").asInt == 1 }
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    private fun page(position: Int) {
        (host.byId("viewPager") as ViewPager2).setCurrentItem(position, false)
        host.settle()
    }

    @Test
    fun objectivePaperIsAnsweredAndSubmittedToItsResult() {
        // A whole choice paper with no exam yet: the screen creates the exam, then shows the cover.
        ObjectivePaperActivity.launchPaper(0, 1, 0, "xc")
        host.settle()
        assertTrue(host.shows(), host.shows().contains("主旨题练习"))
        host.tap("手机作答")
        // Page 0 is the section's directory, page 1 its first question.
        page(1)
        host.tap("读书要先看结构")
        val exam = store.mineFirst("choice_exams", 1) { it.get("paper_id").asInt == 1 }
        assertEquals("A", exam.getAsJsonArray("answers")[0].asJsonObject.getAsJsonArray("answer")[0].asString)
        // The answer card is the last page (directory, 4 questions, card); three questions are left,
        // so submitting asks first.
        page(5)
        host.tap("交卷")
        assertTrue(host.shows(), host.shows().contains("你还有3题未做完"))
        host.tapId("tvRight")
        assertTrue(host.top() is ObjectivePaperResultActivity)
        assertTrue(exam.get("submitted").asBoolean)
        assertTrue(host.shows(), host.shows().contains("训练共计4题，答对1题"))
    }

    /** Fingers 0.. at the given (x, y) places, as one touch event to the view. */
    private fun View.touch(action: Int, vararg at: Float) {
        val n = at.size / 2
        val ids = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val places = Array(n) { MotionEvent.PointerCoords().apply { x = at[2 * it]; y = at[2 * it + 1] } }
        val e = MotionEvent.obtain(0, 0, action, n, ids, places, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
        dispatchTouchEvent(e)
        e.recycle()
    }

    /** A question's draft keeps a stroke drawn on it, and a two-finger scroll moves it by the fingers' travel. */
    @Test
    fun objectiveDraftKeepsAStrokeAndScrollsItWithTheFingers() {
        ObjectivePaperActivity.launchPaper(0, 1, 0, "xc")
        host.settle()
        host.tap("手机作答")
        page(1)
        host.tapId("iv_draft")
        host.tap("我知道了")
        val paint = host.byId("fingerPaintView") as GzkFingerPaintView
        // one finger draws: down, two moves (each a single sample), up
        paint.touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        paint.touch(MotionEvent.ACTION_MOVE, 140f, 130f)
        paint.touch(MotionEvent.ACTION_MOVE, 180f, 160f)
        paint.touch(MotionEvent.ACTION_UP, 180f, 160f)
        fun stroke(y0: Int) = """{"points":[[{"x":100,"y":$y0},{"x":140,"y":${y0 + 30}},{"x":180,"y":${y0 + 60}}]],"recycle":[]}"""
        assertEquals(stroke(100), paint.json)
        // two fingers scroll the draft down 3 px in moves of half a pixel
        paint.touch(MotionEvent.ACTION_DOWN, 300f, 400f)
        paint.touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300f, 400f, 500f, 400f)
        for (k in 0..6) paint.touch(MotionEvent.ACTION_MOVE, 300f, 400f + 0.5f * k, 500f, 400f + 0.5f * k)
        paint.touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300f, 403f, 500f, 403f)
        paint.touch(MotionEvent.ACTION_UP, 300f, 403f)
        assertEquals(stroke(103), paint.json)
    }
}
