/*
 * Walks question-bank flows from the home screen as user 1 and checks both the screen reached and
 * the exam rows the server stores. Each test gets a fresh Host, a cleared MMKV and none of user
 * 1's choice_exams rows, then signs in through MMKV keys. The scheme test seeds its own exams with
 * the exam helper. It jumps to their links through the routed scheme service and backs out between
 * jumps.
 */
package com.soldedor.tk

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.soldedor.gzk.activity.GzkAATPaperResultActivity
import com.soldedor.gzk.activity.GzkAATQuestionActivity
import com.soldedor.paper.objective.ObjectivePaperActivity
import com.soldedor.paper.objective.ObjectivePaperResultActivity
import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.router.SchemeService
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
import sacserver.J

/**
 * The question bank's jobs, each walked from the home tab against the stand-in server, as the seed
 * user (id 1) who is signed in (the first job also as a user who is not).
 */
@RunWith(RobolectricTestRunner::class)
class TkJobsTest {
    private lateinit var host: Host
    private val store get() = Host.server().store()

    @Before
    fun signIn() {
        host = Host()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
        MMKV.defaultMMKV().clearAll()
        // Deleting this user's exams first lets mineFirst below find only the exam the test itself
        // created.
        store.removeWhere("choice_exams") { it.get("user_id").asInt == 1 }
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    /**
     * Passes when each label is contained in some shown text; the failure message lists everything
     * shown.
     */
    private fun shows(vararg texts: String) {
        val all = host.texts()
        for (t in texts) assertTrue("$t not in ${host.shows()}", all.any { it.contains(t) })
    }

    @Test
    fun questionBankTileShowsExamTypeTabsAndAsksALoggedOutUserToLogIn() {
        host.launch(MainActivity::class.java)
        // The token is removed after launch, so the home screen loads signed in but the tile's tap
        // meets a signed-out user.
        MMKV.defaultMMKV().removeValueForKey(MMKVKeys.AuthToken)
        host.tap("题库")
        assertTrue(host.top() is TKMainActivity)
        shows("公务员", "事业单位", "真题卷", "历年真题整卷练习", "专项练习")
        host.tap("真题卷")
        // The login screen is matched only by its class name containing Login.
        assertTrue(host.top()!!.javaClass.name, host.top()!!.javaClass.simpleName.contains("Login"))
    }

    @Test
    fun pastPaperTileFiltersByAreaAndOpensThePaper() {
        host.launch(MainActivity::class.java)
        host.tap("刷题训练")
        assertTrue(host.top() is TKPaperListActivity)
        // the first visit asks for the area
        shows("选择本次训练试卷", "全部", "国考", "省考")
        // Taps the area and confirms with the bottom button. The choice is then stored in MMKV
        // under a key ending in the subject xc.
        host.tap("省考")
        host.tapId("bottomBtn")
        shows("公务员整卷训练", "行测", "申论", "省考", "2025年", "实词辨析与速算练习")
        // The paper list is filtered to the chosen area, so a paper outside it must not show.
        assertFalse(host.shows(), host.texts().contains("主旨题练习"))
        assertTrue(MMKV.defaultMMKV().getString("TIKU_PAPER_AREA_xc", "")!!.contains("省考"))
        host.tap("实词辨析与速算练习")
        assertTrue(host.top() is ObjectivePaperActivity)
        // Opening the paper creates a zj exam on the server; the paper screen receives that exam's
        // id.
        val exam = store.mineFirst("choice_exams", 1) { J.s(it, "exam_type") == "zj" }
        assertEquals(2, J.i(exam, "paper_id"))
        assertEquals(exam.get("id").asInt, host.top()!!.intent.getIntExtra("exam_id", 0))
    }

    @Test
    fun trainingTreeNodeCreatesAnExamOpensItsQuestionsAndIsRemembered() {
        host.launch(MainActivity::class.java)
        host.tap("题库")
        host.tap("专项练习")
        assertTrue(host.top() is TKSpecialListActivity)
        shows("公务员专项训练", "行测", "申论", "国考", "言语理解", "完成度：0/6", "数量关系")
        host.tap("言语理解")
        assertTrue(host.top() is GzkAATQuestionActivity)
        val exam = store.mineFirst("choice_exams", 1) { J.s(it, "exam_type") == "zx" }
        // Node 1 gives an exam of six questions, matching the 0/6 completion shown on the list.
        assertEquals(1, J.i(exam, "node_id"))
        assertEquals(6, J.a(exam, "question_ids").size())
        assertEquals(exam.get("id").asInt, host.top()!!.intent.getIntExtra("exam_id", 0))
        // leave the question screen (its own leaving flow belongs to the course part)
        host.top()!!.finish()
        host.settle()
        assertTrue(host.top().toString() + host.shows(), host.top() is TKSpecialListActivity)
        // The list remembers the tapped node under a key built from the type zx and the subject
        // xc.
        assertEquals("-1_1", MMKV.defaultMMKV().getString("TIKU_LIST_LAST_CLICK_POSITION_zx_xc", ""))
        shows("上次做到")
    }

    /**
     * Seeds an exam for user 1 with one stored answer, A, for the first question, and returns the
     * id the store assigns.
     */
    private fun exam(paperId: Int, nodeId: Int, type: String, qids: List<Int>, submitted: Boolean): Int {
        val answers = JsonArray().apply { add(J.obj("question_id", qids[0], "answer", listOf("A"), "use_sec", 5)) }
        return store.add("choice_exams", J.obj("user_id", 1, "paper_id", paperId, "node_id", nodeId, "exam_type", type,
            "component_id", 0, "question_ids", qids, "answers", answers, "submitted", submitted, "use_sec", 5,
            "score_cache", 0)).get("id").asInt
    }

    private fun jump(url: String) {
        (ARouter.getInstance().build("/scheme/service").navigation() as SchemeService)
            .jump(host.top()!!, url)
        host.settle()
    }

    @Test
    fun schemeLinksOpenTheBankPapersAndResults() {
        host.launch(MainActivity::class.java)
        val open = exam(0, 1, "zx", listOf(1, 2), false)
        jump("sadepot://sac.com/tk/special/paper?id=1&exam_id=$open")
        assertTrue(host.top().toString(), host.top() is GzkAATQuestionActivity)
        shows("读书要先看结构")
        host.back()
        val done = exam(0, 1, "zx", listOf(1, 2), true)
        jump("sadepot://sac.com/tk/special/result?id=1&exam_id=$done&is_once_mode=false")
        assertTrue(host.top() is GzkAATPaperResultActivity)
        host.back()
        // Four questions with one stored answer; the result page reports four in all and one
        // right.
        val paper = exam(1, 0, "zj", listOf(1, 2, 3, 4), true)
        jump("sadepot://sac.com/tk/resource?key=zj&subject=xc&paper_id=1&exam_id=$paper&submit=true")
        assertTrue(host.top() is ObjectivePaperResultActivity)
        shows("训练共计4题，答对1题")
    }
}
