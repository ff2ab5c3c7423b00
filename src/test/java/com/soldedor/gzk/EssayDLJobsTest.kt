package com.soldedor.gzk

import android.content.Intent
import android.widget.TextView
import com.google.gson.JsonObject
import com.soldedor.gzk.activity.EssayDLQActivity
import com.soldedor.gzk.activity.GzkModuleActivity
import com.soldedor.sac.testing.Host
import com.soldedor.sac.testing.ShadowMagnifier
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The draw-line (marking) essay paper of module 107 (resource 1081, mark paper 1 with two questions),
 * opened as the module's resource router opens a `mark_paper`, as the seed user (id 1) signed in.
 */
@RunWith(RobolectricTestRunner::class)
// Text is measured as a device measures it (selection works on character positions); the magnifier shown while
// dragging has no surface to draw into here.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowMagnifier::class])
class EssayDLJobsTest {
    private lateinit var host: Host

    @Before
    fun signIn() {
        host = Host()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, Host.server().store().newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
        // The user has seen both first-time guides.
        MMKV.defaultMMKV().putBoolean("SHOW_ESSAY_DRAW_LINE", false)
        MMKV.defaultMMKV().putBoolean("SHOW_ESSAY_DRAW_LINE_SCROLL", false)
    }

    /** From the module's map (module 107, whose last resource this is), as its resource router does. */
    private fun open(examId: Int) {
        if (host.top() !is GzkModuleActivity) host.launch(Intent(RuntimeEnvironment.getApplication(), GzkModuleActivity::class.java).putExtra("module_id", 107))
        EssayDLQActivity.launch(host.top(), 1081, 1, examId)
        host.settle()
    }

    /** Selects the phrase with a finger (held on its first character, drawn past its last), then confirms in the pop. */
    private fun drawLine(phrase: String) {
        host.select(phrase)
        host.tap("确认勾划")
    }

    private fun exams(): List<JsonObject> = Host.server().store().where("mark_exams") { it.get("user_id").asInt == 1 }

    @Test
    fun marksAPassageSubmitsItComparesWithTheReferenceAndMovesByTheAnswerCard() {
        open(0)
        assertTrue(host.shows().contains("阅读材料一，勾划出“共享工具屋”带来的变化。"))
        assertEquals("1/2", host.byId("tv_num").let { (it as TextView).text.toString() })
        val submit = host.byId("bottomBtn")
        assertFalse(submit.isEnabled)

        drawLine("居民可以借用梯子、电钻等工具")
        assertTrue(submit.isEnabled)
        host.tap("提交")

        // the server keeps the marked range as [start, length] in the material's text
        val text = "某社区开设了“共享工具屋”，居民可以借用梯子、电钻等工具。"
        val answer = exams().last().getAsJsonArray("answers")[0].asJsonObject
        assertEquals("[[" + text.indexOf("居民") + ",14]]", answer.get("answer").asString)
        // the analysis shows the mark beside the reference, and offers the next question
        assertTrue(host.shows().contains("下一题"))
        assertEquals(2, host.texts().count { it.startsWith("某社区开设了“共享工具屋”") })

        host.tapId("iv_card")
        host.tap("2")
        assertTrue(host.shows().contains("阅读材料二，勾划出“共享工具屋”遇到的问题。"))
        assertEquals("2/2", (host.byId("tv_num") as TextView).text.toString())
        assertEquals("当前是最后一题", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun answeringEveryQuestionFinishesTheResourceThenReopensAtTheAnalysisAndRedoStartsAnew() {
        open(0)
        drawLine("邻里之间的往来也多了起来")
        host.tap("提交")
        host.tap("下一题")
        drawLine("部分工具归还不及时")
        host.tap("提交")

        // both questions answered: the resource is finished with this exam as its trail
        val exam = exams().last().get("id").asInt
        val learn = Host.server().store().where("node_learn") { it.get("node_id").asInt == 1081 }
        assertEquals(exam, learn.single().get("trail_id").asInt)
        host.tap("返回列表")
        // the module page, resumed, finds the node newly completed and shows so; closing that leaves the page
        assertTrue(host.shows(), host.top() is com.soldedor.gzk.activity.GzkModuleCompletedActivity)
        host.tapId("ivClose")
        assertTrue(host.top() is GzkModuleActivity)

        // opened again from the module with its exam: the last question's analysis
        open(exam)
        assertTrue(host.shows().contains("返回列表"))
        assertTrue(host.shows().contains("阅读材料二"))

        host.tap("重做")
        host.tapId("tvRight") // 确定
        assertTrue(Host.server().store().where("node_learn") { it.get("node_id").asInt == 1081 }.isEmpty())
        assertTrue(exams().last().get("id").asInt > exam)
        assertTrue(host.shows().contains("阅读材料一"))
        assertFalse(host.byId("bottomBtn").isEnabled)
    }
}
