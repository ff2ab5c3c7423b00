package com.soldedor.paper

import androidx.viewpager2.widget.ViewPager2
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
}
