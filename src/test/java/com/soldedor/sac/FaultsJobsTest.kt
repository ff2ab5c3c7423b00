package com.soldedor.sac

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.fm.activity.FmPlayerActivity
import com.soldedor.gzk.activity.GzkVideoActivity
import com.soldedor.gzk.activity.LiveTasksActivity
import com.soldedor.gzk.activity.ReportErrorActivity
import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.activity.UserPathActivity
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import net.torlevo.danmaku.danmaku.model.BaseDanmaku
import net.torlevo.danmaku.ui.widget.DanmakuView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * Faults of built parts met when they were used from the program's start, each walked as a user
 * does against the stand-in server, as the seed user (id 1) signed in unless a guest is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class FaultsJobsTest {
    private lateinit var host: Host
    private val store get() = Host.server().store()

    @Before
    fun signIn() {
        host = Host()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    @After
    fun unpause() {
        ShadowChoreographer.setPaused(false)
    }

    private fun shows(vararg texts: String) {
        for (t in texts) assertTrue("$t not in ${host.shows()}", host.texts().any { it.contains(t) })
    }

    /** The error report opens from the settings' row, and sends what a paper question's report button names. */
    @Test
    fun errorReportOpensAndSendsWhatAQuestionReportsOn() {
        host.launch(MainActivity::class.java)
        host.tapId("mineTab")
        host.tapId("settingBtn")
        host.tap("报错反馈")
        assertTrue(host.top() is ReportErrorActivity)
        shows("内容错误", "功能异常", "改进建议")
        host.back()
        // as the objective paper's report button opens it on its question
        ARouter.getInstance().build("/module/report").withString("group", "choice").withString("target_id", "5").navigation()
        host.settle()
        host.tap("内容错误")
        host.type("editText", "选项有错字")
        host.tap("提交")
        val report = store.first("error_reports") { it.get("content").asString == "选项有错字" }
        assertEquals("choice", report.get("group").asString)
        assertEquals("5", report.get("target_id").asString)
        assertEquals("1", report.get("type").asString)
    }

    /** The home's live/welfare strip shows each of its tiles; its live tile opens the live plan, here with no lives. */
    @Test
    fun welfareStripShowsEveryTileAndTheLivePlanOpensWithNoLives() {
        val lives = store.all("lives")
        val times = lives.map { it.get("start_time").asLong to it.get("end_time").asLong }
        val later = System.currentTimeMillis() / 1000 + 30 * 86400
        store.update { lives.forEach { it.addProperty("start_time", later); it.addProperty("end_time", later + 3600) } }
        try {
            host.launch(MainActivity::class.java)
            assertEquals(3, (host.byId("rvWelfare") as RecyclerView).childCount)
            shows("刷题训练", "申论大作文直播", "备考资料包")
            host.tap("申论大作文直播")
            assertTrue(host.top() is LiveTasksActivity)
            shows("直播回放")
        } finally {
            store.update { lives.forEachIndexed { i, l -> l.addProperty("start_time", times[i].first); l.addProperty("end_time", times[i].second) } }
        }
    }

    /** A series' rating page shows the difficulty and harvest tags, and the chosen ones are stored. */
    @Test
    fun commentTagsShowAndAreSent() {
        host.launch(MainActivity::class.java)
        host.tap("言语理解从零开始")
        host.tapId("allComment")
        host.tapId("inputComment")
        shows("简单", "适中", "偏难", "收获一般", "有收获", "收获很大")
        (host.byId("starContainer") as ViewGroup).getChildAt(4).performClick()
        host.tap("偏难")
        host.tap("有收获")
        host.type("editText", "难度正合适")
        host.tapId("submitBtn")
        val saved = store.first("comments") { it.get("content").asString == "难度正合适" }
        assertEquals(3, saved.get("difficulty").asInt)
        assertEquals(2, saved.get("harvest").asInt)
    }

    /** The FM player's playlist lists the tracks of its tabs. */
    @Test
    fun fmPlaylistListsTracks() {
        ShadowChoreographer.setPaused(true)
        host.launch(MainActivity::class.java)
        host.tap("时政FM")
        host.tap("本周时政速览")
        assertTrue(host.top() is FmPlayerActivity)
        host.tapId("playList")
        shows("本周时政速览", "基层治理素材", "会员时评精讲")
        host.tap("常识频道")
        shows("宪法基本原则")
    }

    /** A guest (login skipped) answers the persona questions and goes on to the home; the answers are kept by device. */
    @Test
    fun guestPersonaAnswersReachTheHome() {
        MMKV.defaultMMKV().clearAll()
        store.removeWhere("persona_answers") { it.get("user_id").asInt == 0 }
        host.launch(Host.launcher())
        host.tapId("btnOk")
        host.tap("跳过")
        assertTrue(host.top() is UserPathActivity)
        host.tap("省考")
        host.tap("一到两次")
        host.tapId("submitBtn")
        assertTrue(host.top() is MainActivity)
        val saved = store.first("persona_answers") { it.get("user_id").asInt == 0 }
        assertEquals(2, saved.get("exam_status").asInt)
        assertTrue(saved.get("device").asString.isNotEmpty())
    }

    /** A danmaku sent from a video lesson is stored by the server and loaded with the video when it opens again. */
    @Test
    fun danmakuIsSentAndLoadedWithTheVideo() {
        MMKV.defaultMMKV().putBoolean(GzkVideoActivity.GZK_VIDEO_GUIDE_FLAG, false)
        val lesson = Intent(RuntimeEnvironment.getApplication(), GzkVideoActivity::class.java)
            .putExtra("title", "转折与总结").putExtra("resource_id", 1002).putExtra("video_id", 1002)
        host.launch(lesson)
        host.tapId("clickInputView")
        host.type("editText", "讲得真清楚")
        host.tapId("sendBtn")
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
        val sent = store.first("danmakus") { it.get("msg").asString == "讲得真清楚" }
        assertEquals("vid_demo_2", sent.get("vid").asString)
        assertEquals(1, sent.get("userId").asInt)
        host.back()
        host.launch(lesson)
        val view = host.byId("danmakuView") as DanmakuView
        @Suppress("UNCHECKED_CAST")
        val loaded = DanmakuView::class.java.getDeclaredField("danmakus").apply { isAccessible = true }.get(view) as List<BaseDanmaku>
        assertTrue(loaded.any { it.text == "讲得真清楚" })
    }
}
