package com.soldedor.paper

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.gzk.activity.GzkModuleActivity
import com.soldedor.gzk.activity.MyCorrectActivity
import com.soldedor.gzk.dao.EssayAnswerDao
import com.soldedor.sac.activity.MainActivity
import com.soldedor.paper.subjective.SLManualActivity
import com.soldedor.paper.subjective.SLManualAnalysisFragment
import com.soldedor.paper.subjective.SubjectiveAnalysisActivity
import com.soldedor.paper.subjective.SubjectiveModuleActivity
import com.soldedor.paper.subjective.SubjectivePaperActivity
import com.soldedor.paper.subjective.SubjectiveResultActivity
import com.soldedor.paper.subjective.SubjectiveViewModel
import com.soldedor.sac.router.ModuleService
import com.soldedor.sac.testing.Host
import com.google.gson.JsonObject
import sacserver.J
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The essay (申论) jobs against the stand-in server, as the signed-in seed user 1, each opened from the
 * essay nodes of module 107's map (1011 the whole paper, 1008 one question) as its resource router opens them.
 */
@RunWith(RobolectricTestRunner::class)
class EssayJobsTest {
    private lateinit var host: Host
    private val store get() = Host.server().store()
    private val answer = "共享工具屋方便居民，邻里往来多了；问题是归还不及时、损坏无人维修。"

    @Before
    fun signIn() {
        host = Host()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
        store.removeWhere("essay_exams") { it.get("user_id").asInt == 1 }
        store.removeWhere("node_learn") { it.get("user_id").asInt == 1 && it.get("module_id").asInt == 107 }
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    /** From module 107's page, as its resource router opens the node (status 1: done; an exam id as its link names one). */
    private fun openNode(nodeId: Int, status: Int = 0, examId: Int = 0) {
        val page = host.launch(Intent(RuntimeEnvironment.getApplication(), GzkModuleActivity::class.java).putExtra("module_id", 107))
        (ARouter.getInstance().build("/module/service").navigation() as ModuleService).jumpModuleResource(page, 107, nodeId, status, 0, examId)
        host.settle()
    }

    /** The shown view with this id (the paper keeps its other pages' views, hidden, beside it). */
    private fun shown(idName: String, v: View = host.screen()!!): View? {
        val app = RuntimeEnvironment.getApplication()
        if (!v.isShown) return null
        if (v.id == app.resources.getIdentifier(idName, "id", app.packageName)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) shown(idName, v.getChildAt(i))?.let { return it }
        return null
    }

    private fun tapShown(idName: String) {
        shown(idName)!!.performClick()
        host.settle()
    }

    @Test
    fun essayPaperIsAnsweredSubmittedAndScored() {
        openNode(1011)
        assertTrue(host.top().toString() + host.shows(), host.top() is SubjectivePaperActivity)
        assertTrue(host.shows(), host.shows().contains("归纳概括练习"))
        host.tap("手机作答")
        // a new exam, its material on the first page
        val exam = store.mineFirst("essay_exams", 1) { it.get("paper_id").asInt == 1 }
        assertTrue(host.shows(), host.shows().contains("共享工具屋"))
        host.tapId("checkQuestion")
        tapShown("answerBtn")
        (shown("editText") as EditText).setText(answer)
        host.settle()
        tapShown("saveBtn")
        assertTrue(host.shows() + exam, exam.getAsJsonArray("answers").size() == 1)
        assertEquals(answer, exam.getAsJsonArray("answers")[0].asJsonObject.get("answer").asString)
        tapShown("submitBtn")
        assertTrue(exam.get("submitted").asBoolean)
        // the server's score: the key points the answer names (方便, 邻里, 归还, 维修; not 登记), 3 each
        assertEquals(12f, exam.get("score_cache").asFloat)
        assertTrue(store.first("node_learn") { it.get("user_id").asInt == 1 && it.get("node_id").asInt == 1011 } != null)
    }

    /** An unfinished paper with ten minutes saved counts them once when it is loaded again in the same view model. */
    @Test
    fun unfinishedPaperCountsItsSavedTimeOnceWhenItIsLoadedAgain() {
        val exam = store.add("essay_exams", J.obj("user_id", 1, "paper_id", 1, "exam_type", "module", "component_id", 1011,
            "answers", J.arr(J.obj("question_id", 1, "answer", answer, "use_sec", 600, "client_mark", "")), "submitted", false,
            "use_sec", 0, "create_at", J.nowSec()))
        openNode(1011, examId = exam.get("id").asInt)
        host.tap("手机作答")
        val time = { (shown("tv_time") as TextView).text.toString() }
        assertTrue(time(), time().startsWith("10:"))
        // the paper loaded a second time in the same view model, as the screen's onCreate loads it when a turn of the
        // device makes the screen again with its view model kept
        val paper = host.top() as SubjectivePaperActivity
        ViewModelProvider(paper)[SubjectiveViewModel::class.java].requestQuestion(paper, paper.resourceId, paper.paperId, paper.examId)
        host.settle()
        assertTrue(time(), time().startsWith("10:"))
        host.tapId("checkQuestion")
        tapShown("submitBtn")
        assertTrue(exam.toString(), exam.get("submitted").asBoolean && exam.get("use_sec").asInt in 600 until 1200)
    }

    /** An exam of paper 1 for node [nodeId] handed in with [text] (as the paper's submit and finish leave it). */
    private fun handedIn(nodeId: Int, text: String): JsonObject {
        val e = store.add("essay_exams", J.obj("user_id", 1, "paper_id", 1, "exam_type", "module", "component_id", nodeId,
            "answers", J.arr(J.obj("question_id", 1, "answer", text, "use_sec", 65, "client_mark", "")), "submitted", true,
            "use_sec", 65, "submit_at", J.nowSec(), "create_at", J.nowSec()))
        store.add("node_learn", J.obj("user_id", 1, "module_id", 107, "node_id", nodeId, "trail_id", e.get("id").asInt, "time", J.nowSec()))
        return e
    }

    @Test
    fun resultShowsTheServersScoreAndRedoStartsAgain() {
        handedIn(1011, answer)
        openNode(1011, status = 1)
        assertTrue(host.top().toString(), host.top() is SubjectiveResultActivity)
        // the per-question log as the server marked it: 4 key points of 3
        assertTrue(host.shows(), host.shows().contains("问题1") && host.shows().contains("得分：12分"))
        assertTrue(host.shows(), host.shows().contains("用时：1分钟5秒"))
        host.tapId("btn_redo")
        host.tapId("tvRight")
        // a module paper's redo clears the node and opens the paper anew
        assertTrue(host.top().toString(), host.top() is SubjectivePaperActivity)
        assertTrue(store.first("node_learn") { it.get("user_id").asInt == 1 && it.get("node_id").asInt == 1011 } == null)
    }

    @Test
    fun analysisShowsTheAiScoreAndAsksForFeedbackOnceCorrected() {
        handedIn(1011, answer)
        openNode(1011, status = 1)
        host.tapId("btn_analysis")
        assertTrue(host.top().toString(), host.top() is SubjectiveAnalysisActivity)
        // the AI score the server computed from the answer, with the point it missed
        assertTrue(host.shows(), host.shows().contains("12/15分") && host.shows().contains("漏答：登记"))
        assertTrue(host.shows(), host.shows().contains("答到：方便、邻里、归还、维修"))
        // a full answer is corrected (status 3): leaving its analysis asks how the marking did
        host.back()
        host.back()
        store.removeWhere("essay_exams") { it.get("user_id").asInt == 1 }
        store.removeWhere("node_learn") { it.get("user_id").asInt == 1 && it.get("module_id").asInt == 107 }
        handedIn(1011, answer + "借用登记。")
        openNode(1011, status = 1)
        host.tapId("btn_analysis")
        assertTrue(host.shows(), host.shows().contains("15/15分"))
        host.back()
        assertTrue(host.top() is SubjectiveAnalysisActivity)
        host.tap("评分偏高")
        host.tapId("reportBtn")
        assertEquals(2, store.mineFirst("essay_ai_feedback", 1) { it.get("question_id").asInt == 1 }.get("feedback").asInt)
    }

    @Test
    fun moduleEssayQuestionKeepsADraftIsSubmittedScoredAndRedone() {
        openNode(1008)
        assertTrue(host.top().toString(), host.top() is SubjectiveModuleActivity)
        assertTrue(host.shows(), host.shows().contains("共享工具屋"))
        tapShown("checkQuestion")
        assertTrue(host.shows(), host.shows().contains("根据材料，概括"))
        tapShown("answerBtn")
        (shown("editText") as EditText).setText(answer)
        host.settle()
        tapShown("saveBtn")
        // the draft is kept on the device until it is submitted
        assertEquals(answer, EssayAnswerDao().run { get(1, 1).also { close() } }?.answer)
        tapShown("submitBtn")
        host.tapId("submitBtn")
        val exam = store.mineFirst("essay_exams", 1) { it.get("component_id").asInt == 1008 }
        assertTrue(exam.get("submitted").asBoolean)
        assertTrue(host.shows(), host.shows().contains("12/15分"))
        // my corrections lists it and opens it again
        host.back()
        host.launch(Intent(RuntimeEnvironment.getApplication(), MyCorrectActivity::class.java).putExtra("moduleId", 107))
        assertTrue(host.shows(), host.shows().contains("归纳概括练习") && host.shows().contains("12分"))
        host.tap("交卷时间")
        assertTrue(host.top().toString(), host.top() is SubjectiveModuleActivity)
        tapShown("redoBtn")
        host.tapId("tvRight")
        // the redo takes the answer back: the question opens on its material again
        assertEquals(0, exam.getAsJsonArray("answers").size())
        assertTrue(host.shows(), host.shows().contains("资料1"))
    }

    @Test
    fun trialEssayFromTheHomeTileIsCorrectedStepByStep() {
        host.launch(MainActivity::class.java)
        host.tap("申论人工批改")
        assertTrue(host.top().toString(), host.top() is SLManualActivity)
        assertTrue(host.shows(), host.shows().contains("根据材料，概括"))
        host.tap("开始作答")
        host.type("editText", answer)
        host.tapId("saveBtn")
        host.tap("提交答案")
        assertTrue(host.shows(), host.shows().contains("你已作答字数：33字"))
        host.tapId("rightBtn")
        assertTrue(host.shows(), host.shows().contains("人工批改排队中"))
        host.tapId("submitBtn")
        // handed in: the first correction step, one correction of three used
        val exam = store.mineFirst("essay_exams", 1) { it.get("component_id").asInt == 1008 }
        assertTrue(exam.get("submitted").asBoolean)
        assertTrue(host.shows(), host.shows().contains("你的作答已提交") && host.shows().contains("作答批改"))
        assertTrue(host.shows(), host.shows().contains("本题剩余2次批改"))
        // three minutes on the correction is done: the score and the suggested modules
        store.update { exam.addProperty("submit_at", J.nowSec() - 200) }
        host.tapId("refreshBtn")
        assertTrue(host.shows(), host.shows().contains("得分12/15分"))
        assertTrue(host.shows(), host.shows().contains("推荐3门申论课程"))
        tapShown("checkMaterial")
        assertTrue(host.shows(), host.shows().contains("材料一"))
    }
    /** Hands in [text] on the open trial essay and, its three minutes of correction done, refreshes its status. */
    private fun correctTrial(text: String) {
        host.tap("开始作答")
        host.type("editText", text)
        host.tapId("saveBtn")
        host.tap("提交答案")
        host.tapId("rightBtn")
        host.tapId("submitBtn")
        val exam = store.mine("essay_exams", 1) { it.get("submitted").asBoolean }.maxBy { it.get("id").asInt }
        store.update { exam.addProperty("submit_at", J.nowSec() - 200) }
        host.tapId("refreshBtn")
    }

    /** A corrected answer with every key point but too long opens on its defect tab, and a redo's result replaces the tabs. */
    @Test
    fun correctedTrialWithOnlyDefectsShowsThemAndARedoShowsItsResultInFreshTabs() {
        host.launch(MainActivity::class.java)
        host.tap("申论人工批改")
        val long = answer + "借用登记。" + "社区还可以定期组织居民交流工具使用心得。".repeat(9)
        correctTrial(long)
        // its one defect, opened: the answer's length
        host.tap("字数")
        assertTrue(host.shows(), host.shows().contains("得分15/15分") && host.shows().contains("超出200字的限制"))
        // redone and corrected again, the result shows again and is bound a second time: its three detail tabs replace
        // the first three, the defect tab's alone shown
        host.tap("再做一次")
        host.tapId("tvRight")
        correctTrial(long)
        assertTrue(host.shows(), host.shows().contains("答到了5个要点") && host.shows().contains("字数"))
        val tabs = (host.top() as SLManualActivity).supportFragmentManager.fragments.first { it is SLManualAnalysisFragment }.childFragmentManager.fragments
        assertEquals(3, tabs.size)
        assertEquals(1, tabs.count { !it.isHidden })
    }
}
