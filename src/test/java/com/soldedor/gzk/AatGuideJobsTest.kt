package com.soldedor.gzk

import android.app.Activity
import android.content.Intent
import com.soldedor.gzk.activity.GzkAATGuideQuestionActivity
import com.soldedor.gzk.activity.GzkCourseWareActivity
import com.soldedor.gzk.activity.GzkModuleActivity
import com.soldedor.gzk.dao.GzkAATQuestionResultDao
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The guided choice question (node 1010, paper 2) and the course ware (node 1007), each opened with
 * the launcher and extras ModuleServiceImpl.jumpModuleResourceWithStatus uses, as seed user 1.
 */
@RunWith(RobolectricTestRunner::class)
class AatGuideJobsTest {
    private lateinit var host: Host
    private val store get() = Host.server().store()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        host = Host()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
        store.removeWhere("choice_exams") { it.get("user_id").asInt == 1 }
        store.removeWhere("node_learn") { it.get("user_id").asInt == 1 && it.get("node_id").asInt == 1010 }
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
        // no answers kept on the device from an earlier test (the app's database outlives a test here)
        GzkAATQuestionResultDao().apply { deleteByPaperId(2); close() }
    }

    /** The module's learning page, where the resource router is called from. */
    private fun modulePage(id: Int): Activity =
        host.launch(Intent(app, GzkModuleActivity::class.java).putExtra("module_id", id))

    private fun answer(option: String, feedback: String) {
        host.tap(option)
        host.tap("提交")
        assertTrue(host.shows(), host.shows().contains(feedback))
        host.tap("继续")
    }

    @Test
    fun guidedQuestionsGiveFeedbackEachStepAndSubmitAtTheLast() {
        GzkAATGuideQuestionActivity.launch(modulePage(102), 1010, 2)
        host.settle()
        assertTrue(host.shows(), host.shows().contains("1/4"))
        assertTrue(host.shows().contains("他做事一向______，从不拖延。"))

        // a second pick replaces the first; a wrong answer's red panel names the right option
        host.tap("雷厉风行")
        host.tap("优柔寡断")
        host.tap("提交")
        assertTrue(host.shows(), host.shows().contains("不正确"))
        assertTrue(host.shows().contains("正确答案：雷厉风行"))
        host.tap("继续")
        assertTrue(host.shows(), host.shows().contains("2/4"))
        answer("起步", "不错哦")
        answer("低了百分之一", "不错哦")
        // the last check submits the paper and finishes the component with its exam
        host.tap("9")
        host.tap("提交")
        assertTrue(host.shows(), host.shows().contains("不正确"))
        val exam = store.mineFirst("choice_exams", 1) { it.get("paper_id").asInt == 2 }
        assertTrue(exam.get("submitted").asBoolean)
        assertEquals(listOf("B", "B", "C", "D"),
            exam.getAsJsonArray("answers").map { it.asJsonObject.getAsJsonArray("answer")[0].asString })
        val learned = store.mineFirst("node_learn", 1) { it.get("node_id").asInt == 1010 }
        assertEquals(exam.get("id").asInt, learned.get("trail_id").asInt)
        // the end dialog leads on; the paper is the module's last resource, so back to its page
        host.tap("继续")
        host.tapId("tv_listen")
        // the page, resumed, finds the node newly completed and shows so; closing that leaves the page
        assertTrue(host.shows(), host.top() is com.soldedor.gzk.activity.GzkModuleCompletedActivity)
        host.tapId("ivClose")
        assertTrue(host.top() is GzkModuleActivity)
    }

    @Test
    fun leavingMidwayKeepsTheAnswersAndResumesAtTheNextQuestion() {
        GzkAATGuideQuestionActivity.launch(modulePage(102), 1010, 2)
        host.settle()
        answer("雷厉风行", "不错哦")
        // the back key asks as the back arrow does, and the screen stays under its prompt
        host.back()
        assertTrue(host.shows(), host.shows().contains("退出后，会保存你的答案"))
        assertTrue(host.top() is GzkAATGuideQuestionActivity && !host.top()!!.isFinishing)
        host.tap("再看看")
        host.tapId("iv_back")
        host.tap("确认退出")
        GzkAATGuideQuestionActivity.launch(host.top()!!, 1010, 2)
        host.settle()
        assertTrue(host.shows(), host.shows().contains("2/4"))
        assertTrue(host.shows().contains("这项研究还处在______阶段，结论有待验证。"))
    }

    @Test
    fun courseWareDownloadsItsPdfAndOpensThePreview() {
        GzkCourseWareActivity.launch(modulePage(105), "xc", "归纳概括讲义", Host.server().fileUrl("handout.pdf"))
        // the download runs on the network's own thread: wait for it as a user watches the progress
        host.settle()
        for (i in 0 until 20) if (host.top() is GzkCourseWareActivity) host.settle()
        val pdf = File(app.externalCacheDir, "download/pdf/xc/归纳概括讲义.pdf")
        assertTrue(pdf.exists())
        assertEquals(File("stubs/server-data/files/handout.pdf").length(), pdf.length())
        assertTrue(host.top() !is GzkCourseWareActivity)
    }
}
