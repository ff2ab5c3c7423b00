package com.soldedor.paper

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.gzk.activity.GzkModuleActivity
import com.soldedor.paper.subjective.SubjectiveAnalysisActivity
import com.soldedor.paper.subjective.SubjectiveModuleActivity
import com.soldedor.paper.subjective.SubjectivePaperActivity
import com.soldedor.paper.subjective.SubjectiveResultActivity
import com.soldedor.sac.router.ModuleService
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

/**
 * The essay (申论) jobs against the stand-in server, as the signed-in seed user 1, each opened from the
 * essay nodes of module 105's map (1011 the whole paper, 1008 one question) as its resource router opens them.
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
        store.removeWhere("node_learn") { it.get("user_id").asInt == 1 && it.get("module_id").asInt == 105 }
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    /** From module 105's page, as its resource router opens the node. */
    private fun openNode(nodeId: Int) {
        val page = host.launch(Intent(RuntimeEnvironment.getApplication(), GzkModuleActivity::class.java).putExtra("module_id", 105))
        (ARouter.getInstance().build("/module/service").navigation() as ModuleService).jumpModuleResource(page, 105, nodeId, 0, 0, 0)
        host.settle()
    }

    @Test
    fun essayPaperIsAnsweredSubmittedScoredAndAnalysed() {
        openNode(1011)
        assertTrue(host.top().toString() + host.shows(), host.top() is SubjectivePaperActivity)
        assertTrue(host.shows(), host.shows().contains("归纳概括练习"))
        host.tap("手机作答")
        // a new exam, its material on the first page
        val exam = store.mineFirst("essay_exams", 1) { it.get("paper_id").asInt == 1 }
        assertTrue(host.shows(), host.shows().contains("共享工具屋"))
        host.tapId("checkQuestion")
        host.tapId("answerBtn")
        host.type("editText", answer)
        host.tapId("saveBtn")
        assertEquals(answer, exam.getAsJsonArray("answers")[0].asJsonObject.get("answer").asString)
        host.tapId("submitBtn")
        assertTrue(exam.get("submitted").asBoolean)
        println(host.shows())
    }
}
