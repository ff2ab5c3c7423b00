package com.soldedor.gzk

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.soldedor.gzk.activity.GzkAATQuestionActivity
import com.soldedor.gzk.activity.ModuleExerciseActivity
import com.soldedor.gzk.activity.ModulePDFActivity
import com.soldedor.gzk.activity.ModulePdfResourcesActivity
import com.soldedor.gzk.activity.ModuleRewardPayActivity
import com.soldedor.gzk.activity.MyPDFActivity
import com.soldedor.gzk.activity.PdfPreviewActivity
import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sacserver.J

/**
 * A module's exercise list (module 102), the PDF library of module 105 with its preview and the user's
 * favourite PDFs, and from the map of module 101: its course wares, comments and the reward, against the
 * stand-in server as the seed user (id 1, not VIP) signed in.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleResourcesJobsTest {
    private lateinit var host: Host
    private val store get() = Host.server().store()

    @Before
    fun signIn() {
        host = Host()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    private fun shows(vararg texts: String) {
        for (t in texts) assertTrue("$t not in ${host.shows()}", host.shows().contains(t))
    }

    /** From the home tab: a module's detail, then its "start learning". */
    private fun startLearning(module: String) {
        host.launch(MainActivity::class.java)
        host.tap(module)
        host.tapId("startLearn")
    }

    /** A touch on the cover of the library item showing the title. */
    private fun tapCover(title: String) {
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == title) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val item = find(host.screen()!!)!!.parent as View
        item.findViewById<View>(com.soldedor.sac.module.R.id.topContainer)!!.performClick()
        host.settle()
    }

    private fun favs(): List<JsonObject> = store.where("favs") { J.i(it, "user_id") == 1 && J.s(it, "type") == "ware" }

    /** Home → 逻辑填空专练 → start learning: the exercise list by chapter; a component opens through the module service. */
    @Test
    fun exerciseListOpensAComponent() {
        MMKV.defaultMMKV().removeValueForKey("MODULE_EXERCISE_INFO_102")
        startLearning("逻辑填空专练")
        assertTrue("${host.top()} ${host.shows()}", host.top() is ModuleExerciseActivity)
        shows("刷题训练", "第一章 实词", "第二章 搭配", "数量：2题")
        host.tap("第一章 实词")
        host.tap("实词辨析练习")
        assertTrue(host.top().toString(), host.top() is GzkAATQuestionActivity)
        assertEquals("10201_1004", MMKV.defaultMMKV().getString("MODULE_EXERCISE_INFO_102", ""))
        // opened again, the list marks the component last learned
        com.soldedor.sac.entry.MODULE_TYPE.jumpModule(com.soldedor.sac.entry.MODULE_TYPE.TRAINING, 102)
        host.settle()
        assertTrue(host.top() is ModuleExerciseActivity)
        shows("实词辨析练习", "上次学习")
    }

    /** The PDF library of module 105: filter by category, a VIP item's plan dialog, a free item's download and preview. */
    @Test
    fun pdfLibraryFiltersLocksVipAndOpensAFreeItem() {
        DownloadUtils.getPdfFile(RuntimeEnvironment.getApplication(), "sl", "归纳概括讲义")?.delete()
        com.soldedor.sac.entry.MODULE_TYPE.jumpModule(com.soldedor.sac.entry.MODULE_TYPE.PDF, 105)
        host.settle()
        assertTrue(host.top() is ModulePDFActivity)
        shows("申论归纳讲义", "全部资料（3个）", "归纳概括讲义", "大作文范文精选", "申论真题汇编")

        host.tapId("filterContainer")
        shows("选择资料分类快速定位")
        host.tapId("sureBtn")
        shows("申论-归纳概括（1个）", "归纳概括讲义")
        assertFalse(host.shows().contains("申论真题汇编"))
        host.tapId("filterContainer")
        host.tapId("resetBtn")
        shows("全部资料（3个）")

        // a VIP item for a non-VIP user: the plan dialog, not the file
        tapCover("申论真题汇编")
        shows("这是为申论归纳讲义学习计划准备的专属资料", "制定计划")
        assertTrue(host.top() is ModulePDFActivity)
        host.back()

        tapCover("归纳概括讲义")
        assertTrue(host.top().toString(), host.top() is PdfPreviewActivity)
        shows("归纳概括讲义")
        assertTrue(DownloadUtils.isPdfFileExists(RuntimeEnvironment.getApplication(), "sl", "归纳概括讲义"))
    }

    /** The preview of a library item: favourite (stored, then listed in my PDFs), share, and the component finished. */
    @Test
    fun pdfPreviewFavouritesSharesAndFinishes() {
        store.removeWhere("favs") { J.i(it, "user_id") == 1 && J.s(it, "type") == "ware" }
        com.soldedor.sac.entry.MODULE_TYPE.jumpModule(com.soldedor.sac.entry.MODULE_TYPE.PDF, 105)
        host.settle()
        shows("共收藏0个")
        tapCover("大作文范文精选")
        assertTrue(host.top() is PdfPreviewActivity)
        assertNotNull(store.first("node_learn") { J.i(it, "user_id") == 1 && J.i(it, "node_id") == 1013 })

        host.tapId("collectBtn")
        assertEquals(listOf(1013), favs().map { J.i(it, "target_id") })
        host.tapId("shareBtn")

        host.tapId("btn_back")
        // the library opened again counts the favourite
        com.soldedor.sac.entry.MODULE_TYPE.jumpModule(com.soldedor.sac.entry.MODULE_TYPE.PDF, 105)
        host.settle()
        shows("共收藏1个")
        host.tapId("collectContainer")
        assertTrue(host.top() is MyPDFActivity)
        shows("全部资料（1个）", "申论-大作文（1个）", "大作文范文精选")
        host.tapId("filterContainer")
        shows("选择资料分类快速定位")
        host.tapId("sureBtn")
        shows("申论-大作文（1个）")

        // unfavourite from the preview opened from my PDFs
        host.tap("大作文范文精选")
        host.tapId("collectBtn")
        assertTrue(favs().isEmpty())
    }

    /** Home → 片段阅读入门 → the map's tool box → course wares: select all, batch download, then open one. */
    @Test
    fun courseWaresDownloadInABatchAndOpen() {
        for (t in listOf("主旨题讲义", "片段阅读真题")) DownloadUtils.getPdfFile(RuntimeEnvironment.getApplication(), "xc", t)?.delete()
        startLearning("片段阅读入门")
        host.tapId("rightBtn")
        host.tapId("btnPDF")
        assertTrue(host.top() is ModulePdfResourcesActivity)
        shows("主旨题讲义", "片段阅读真题", "2025-11-")
        assertFalse(host.shows().contains("已下载"))

        host.tapId("topDownloadBtn")
        host.tapId("selectAllBtn")
        shows("已选择2个文件")
        host.tapId("downloadBtn")
        // the downloads run beside the main thread (their callbacks are held weakly, so a collection may drop a
        // report to this list): wait for both files
        val app = RuntimeEnvironment.getApplication()
        val both = { listOf("主旨题讲义", "片段阅读真题").all { DownloadUtils.isPdfFileExists(app, "xc", it) } }
        for (i in 0 until 10) if (!both()) host.settle()
        assertTrue(both())

        // opened again, the list marks both and a downloaded ware opens its preview
        val list = host.top()!!.intent
        host.back()
        host.launch(list)
        assertEquals(host.shows(), 2, host.texts().count { it == "已下载" })
        host.tap("主旨题讲义")
        assertTrue(host.top() is PdfPreviewActivity)
        shows("主旨题讲义")
    }

    /** Home → 片段阅读入门 → the map's bottom bar → comments: list, post (listed again), delete. */
    @Test
    fun moduleCommentsPostAndDelete() {
        store.removeWhere("comments") { J.i(it, "user_id") == 1 && J.s(it, "type") == "module" }
        startLearning("片段阅读入门")
        host.tapId("commentBtn")
        shows("模块评价（2）", "讲得很清楚，主旨题终于会了。")
        assertFalse(host.byId("submitButton").isEnabled)

        host.tapId("goodButton")
        host.type("inputText", "例题讲解很细")
        host.tapId("submitButton")
        val mine = store.first("comments") { J.i(it, "user_id") == 1 && J.i(it, "target_id") == 101 }
        assertNotNull(mine)
        assertEquals(4, J.i(mine!!, "score"))
        shows("模块评价（3）", "例题讲解很细")

        host.tapId("delBtn")
        host.tapId("btnSure")
        assertNull(store.first("comments") { J.i(it, "user_id") == 1 && J.i(it, "target_id") == 101 })
        assertFalse(host.shows(), host.shows().contains("例题讲解很细"))
        shows("模块评价（2）")
    }

    /**
     * Home → 片段阅读入门 → the map; with every node learned, the completion screen hands the node ids back to
     * the map (singleTask), which asks for a rating, then offers the reward: a custom amount over the limit once,
     * then one within it goes to the pay screen, whose order stays unpaid.
     */
    @Test
    fun rewardFromTheCompletedModuleMapLeavesAnUnpaidOrder() {
        for (node in listOf(1001, 1091, 1003))
            if (store.first("node_learn") { J.i(it, "user_id") == 1 && J.i(it, "node_id") == node } == null)
                store.add("node_learn", J.obj("user_id", 1, "module_id", 101, "node_id", node, "trail_id", 0, "time", J.nowSec()))
        store.removeWhere("orders") { J.i(it, "user_id") == 1 && J.s(it, "kind") == "reward" }
        startLearning("片段阅读入门")
        // the last node is learned while the map shows; back from a video, the map finds it and shows the completion
        store.add("node_learn", J.obj("user_id", 1, "module_id", 101, "node_id", 1002, "trail_id", 0, "time", J.nowSec()))
        MMKV.defaultMMKV().putBoolean(com.soldedor.gzk.activity.GzkVideoActivity.GZK_VIDEO_GUIDE_FLAG, false)
        host.tap("转折与总结")
        host.tap("视频")
        host.back()
        host.tapId("ivClose")
        shows("完成了本模块的所有内容")
        host.tapId("goodButton")
        host.tapId("submitButton")
        shows("一杯咖啡", "自定义金额", "请输入")

        host.tap("请输入")
        host.type("editText", "500")
        host.tapId("rewardBtn")
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().any { d ->
            (d.findViewById<View>(com.soldedor.sac.baseres.R.id.textView) as? TextView)?.text == "打赏金额不可高于200元" })
        assertTrue(store.where("orders") { J.i(it, "user_id") == 1 && J.s(it, "kind") == "reward" }.isEmpty())
        host.type("editText", "8")
        host.tapId("rewardBtn")
        assertTrue(host.top().toString(), host.top() is ModuleRewardPayActivity)
        shows("确定微信支付¥8")
        val order = store.first("orders") { J.i(it, "user_id") == 1 && J.s(it, "kind") == "reward" }!!
        assertEquals(101, J.i(order, "module_id"))
        assertEquals(8.0, J.d(order, "price"), 0.001)

        host.tapId("payBtn")
        assertEquals(0, J.i(order, "status"))
        assertEquals(1, store.where("orders") { J.i(it, "user_id") == 1 && J.s(it, "kind") == "reward" }.size)
    }
}
