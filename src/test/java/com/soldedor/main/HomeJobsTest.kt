/*
 * Robolectric tests that walk the home tab's jobs as user 1. Each test gets a fresh Host, is
 * signed in through MMKV, launches the main screen and then taps views by text or id. It checks
 * both what the screen shows and the rows in the server store. Tests that toggle a favourite or a
 * booking read the row count before the tap and expect it flipped, so they pass from either
 * starting state. Tests that add or delete rows set up exactly what they assert on.
 */
package com.soldedor.main

import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.soldedor.main.activity.ModuleDetailActivity
import com.soldedor.order.activity.OrderActivity
import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.router.MainService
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
import org.robolectric.shadows.ShadowLog

/**
 * The home tab's jobs, each walked from the main screen's first tab against the stand-in server,
 * as the seed user (id 1) who is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Built anew in signIn before every test; every launch, tap, typed text and view lookup goes
     * through it.
     */
    private lateinit var host: Host
    /**
     * A getter, so each use calls Host.server().store() again rather than keeping a reference.
     */
    private val store get() = Host.server().store()

    @Before
    fun signIn() {
        // The token and user id must be in the default MMKV before any screen is launched, so the
        // first screen already sees a signed-in user.
        host = Host()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    /**
     * Only launches MainActivity; the tests rely on its first tab, home, being selected without a
     * tap.
     */
    private fun openHomeTab() {
        host.launch(MainActivity::class.java)
    }

    private fun shows(vararg texts: String) {
        // Unlike an exact contains on host.texts(), this matches substrings, so "人看过" is found
        // inside a longer view-count text; the failure message lists everything shown.
        val all = host.texts()
        for (t in texts) assertTrue("$t not in ${host.shows()}", all.any { it.contains(t) })
    }

    /**
     * Keeps only rows whose user_id is 1 and that also pass test; the favourite, booking and
     * comment checks below count through it.
     */
    private fun mine(coll: String, test: (JsonObject) -> Boolean) =
        store.where(coll) { it.get("user_id").asInt == 1 && test(it) }

    @Test
    fun homeFeedShowsSearchWordTilesSeriesTasksAndModules() {
        // The substring match lets one call cover the search word, tiles, series, new-user task
        // and module cards at once.
        openHomeTab()
        shows("言语理解", "时政FM", "刷题训练", "人看过", "言语理解从零开始", "登录领券", "国考", "片段阅读入门")
    }

    @Test
    fun newUserTaskClaimShowsCoupon() {
        openHomeTab()
        // Claiming the new-user task shows the coupon's page; after back, the task's button must
        // read as claimed.
        host.tap("领取")
        shows("登录领券", "￥10", "有效期7天")
        host.back()
        shows("已领取")
    }

    @Test
    fun catalogueFilterShowsOnlyTheChosenExam() {
        openHomeTab()
        host.tapId("filter")
        shows("考试", "全部", "国考", "省考")
        host.tap("省考")
        // btnCompleted applies the chosen exam; after it the catalogue keeps the 省考 module and
        // drops 片段阅读入门.
        host.tapId("btnCompleted")
        shows("申论归纳讲义")
        // An exact match on texts(), so only a view whose whole text is the title counts as still
        // shown.
        assertFalse(host.shows(), host.texts().contains("片段阅读入门"))
    }

    @Test
    fun searchFromSuggestionOpensModuleAndKeepsHistory() {
        openHomeTab()
        host.tapId("searchBtn")
        shows("热门搜索", "数量关系")
        // Tapping a hot-search suggestion runs the search for it directly, with the result header
        // counting one module.
        host.tap("数量关系")
        shows("数量关系相关模块（1）", "数量关系速算")
        // cleared, the same keyword searches again
        host.tapId("delBtn")
        host.type("searchText", "数量关系")
        host.tapId("searchBtn")
        shows("数量关系相关模块（1）", "数量关系速算")
        host.tap("数量关系速算")
        assertTrue(host.top() is ModuleDetailActivity)
        // Two backs leave the module detail and then the search page; opening search again must
        // list the keyword in its history.
        host.back()
        host.back()
        host.tapId("searchBtn")
        assertTrue(host.shows(), (host.byId("searchHistory") as ViewGroup).childCount > 0)
        // The history is persisted under the MMKV key module_search_history, not only kept in the
        // view.
        assertTrue(MMKV.defaultMMKV().getString("module_search_history", "")!!.contains("数量关系"))
    }

    @Test
    fun moduleDetailShowsIntroChaptersCommentsAndFavourites() {
        openHomeTab()
        host.tap("片段阅读入门")
        shows("刚开始备考的同学", "林老师", "第一章 主旨题", "主旨题的提问方式", "讲得很清楚", "开始学习")
        // Either 0 or 1, whatever an earlier run left.
        val before = mine("favs") { it.get("type").asString == "module" && it.get("target_id").asInt == 101 }.size
        host.tapId("collectContainer")
        val after = mine("favs") { it.get("type").asString == "module" && it.get("target_id").asInt == 101 }.size
        // 1 - before gives the flipped count: 0 before means 1 after, and 1 before means 0 after.
        assertEquals(1 - before, after)
        // The button's label must follow the new state.
        shows(if (after == 1) "已收藏" else "收藏模块")
    }

    @Test
    fun startLearningAsksForTheModuleScreen() {
        openHomeTab()
        host.tap("片段阅读入门")
        host.tapId("startLearn")
        // The course screen (/module/main) belongs to the gzk part; until it is routed the
        // request shows in the router's log.
        val top = host.top()!!
        // getIntExtra defaults to 0, so a top screen without module_id 101 passes only through the
        // logged route.
        assertTrue(
            top.intent.getIntExtra("module_id", 0) == 101 ||
                ShadowLog.getLogs().any { it.msg?.contains("/module/main") == true }
        )
    }

    @Test
    fun moduleWithoutRightOpensThePayPage() {
        openHomeTab()
        host.tap("数量关系速算")
        shows("开通会员学习")
        host.tapId("startLearn")
        // The pay page is found as a DialogWebView added as the last child of the decor view, on
        // top of the screen's content.
        val decor = host.top()!!.window.decorView as ViewGroup
        assertTrue(decor.getChildAt(decor.childCount - 1) is com.soldedor.sac.view.DialogWebView)
    }

    @Test
    fun seriesBrowserOpensALiveModuleToBook() {
        openHomeTab()
        host.tapId("more")
        host.tap("申论系列")
        shows("申论提分", "第2站 申论大作文直播")
        host.tap("预计用时90min")
        shows("预约学习")
        host.tapId("appointment")
        shows("已预约")
        // Booking adds exactly one subscribes row for module 106, and the second tap removes it
        // again; this needs no booking at the start.
        assertEquals(1, mine("subscribes") { it.get("module_id").asInt == 106 }.size)
        host.tapId("appointment")
        shows("预约学习")
        assertEquals(0, mine("subscribes") { it.get("module_id").asInt == 106 }.size)
    }

    @Test
    fun seriesCommentsAndRating() {
        openHomeTab()
        host.tap("言语理解从零开始")
        host.tapId("allComment")
        shows("系列评论", "系列安排合理，循序渐进。")
        host.tapId("inputComment")
        val stars = host.byId("starContainer") as ViewGroup
        // Child 3 is the fourth star, which gives the score of 4 checked below.
        stars.getChildAt(3).performClick()
        host.type("editText", "每一站都很扎实")
        host.tapId("submitBtn")
        val saved = mine("comments") { it.get("type").asString == "series" && it.get("target_id").asInt == 1 }
        assertTrue(saved.any { it.get("content").asString == "每一站都很扎实" && it.get("score").asInt == 4 })
    }

    @Test
    fun moduleCommentListDeletesOwnComment() {
        // A row owned by user 1 is what makes a delete button appear in the comment list;
        // create_at is in seconds.
        store.add("comments", JsonObject().apply {
            addProperty("type", "module"); addProperty("target_id", 101); addProperty("user_id", 1)
            addProperty("nick", "示例学员"); addProperty("avatar", "avatar1.png"); addProperty("score", 5)
            addProperty("difficulty", 2); addProperty("harvest", 2); addProperty("content", "我的一条评价")
            addProperty("create_at", System.currentTimeMillis() / 1000)
        })
        openHomeTab()
        host.tap("片段阅读入门")
        host.tapId("btnMore")
        shows("模块评价", "我的一条评价")
        host.tapId("delBtn")
        host.tapId("btnSure")
        // The row must be gone from the store, and its text gone from the screen as an exact
        // match.
        assertTrue(mine("comments") { it.get("content").asString == "我的一条评价" }.isEmpty())
        assertFalse(host.shows(), host.texts().contains("我的一条评价"))
    }

    @Test
    fun moduleCommentsInThreeTabs() {
        openHomeTab()
        // As the course screen's tool box opens it.
        ARouter.getInstance().build("/main/module/comment").withInt("id", 101).navigation()
        host.settle()
        // The header counts two seed comments, and the page shows the three tabs.
        shows("片段阅读入门", "2人参与评价", "综合", "夸奖", "吐槽", "讲得很清楚", "例题可以再多一些")
    }

    @Test
    fun sharePosterShowsModuleAndSavesToGallery() {
        openHomeTab()
        host.tap("片段阅读入门")
        host.tapId("btn_share")
        shows("片段阅读入门", "刚开始备考的同学", "掌握主旨题的基本读法")
        // The poster's QR code must have been drawn into its ImageView before saving.
        assertNotNull((host.byId("qrCode") as ImageView).drawable)
        host.tapId("downLoadBtn")
        // Robolectric's shadow content resolver records each insert; saving must insert an image
        // whose DISPLAY_NAME starts with "sac_".
        val inserted = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements
        assertTrue(inserted.any { it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME)?.startsWith("sac_") == true })
    }

    @Test
    fun starVideoFeedLikesAndComments() {
        openHomeTab()
        // The strip is a turning banner: open whichever star video it shows.
        host.tap("人看过")
        // The title on the opened video screen is the key for finding that video's dna_videos row,
        // since the banner may show any of them.
        val title = (host.byId("title") as android.widget.TextView).text.toString()
        val id = store.first("dna_videos") { it.get("name").asString == title }.get("id").asInt
        // Same toggle pattern as the module favourite: count the favourite before the tap and
        // expect 1 - count after.
        val liked = mine("favs") { it.get("type").asString == "dna" && it.get("target_id").asInt == id }.size
        host.tapId("favContainer")
        assertEquals(1 - liked, mine("favs") { it.get("type").asString == "dna" && it.get("target_id").asInt == id }.size)
        host.tapId("commentIcon")
        host.type("editText", "这招好用")
        host.tapId("sendBtn")
        // One stored comment with this text for the video, then the same text on the screen.
        assertEquals(1, store.where("dna_comments") { it.get("question_id").asInt == id && it.get("content").asString == "这招好用" }.size)
        shows("这招好用")
    }

    @Test
    fun vipPackageSheetLeadsToCheckout() {
        openHomeTab()
        // As the course part asks when a member module is opened without VIP.
        (ARouter.getInstance().build("/main/service").navigation() as MainService)
            .showVipPackageDialog(host.top() as ComponentActivity, "开通VIP，解锁全部模块")
        // settle lets the dialog shown by the service appear before its texts are read.
        host.settle()
        shows("开通VIP，解锁全部模块", "月度会员", "￥30")
        host.tapId("payBtn")
        assertTrue(host.top() is OrderActivity)
        // The monthly package's id is passed on to the order screen as the string "1".
        assertEquals("1", host.top()!!.intent.getStringExtra("vipId"))
    }

    @Test
    fun surveyOnSecondStartIsSaved() {
        // Privacy is already agreed and the start count is already 1, so this launch counts as the
        // second start named in the test.
        MMKV.defaultMMKV().encode("AGREE_PRIVACY_POLICY", true)
        MMKV.defaultMMKV().encode("IS_COLLECT_USER_PATH", true)
        MMKV.defaultMMKV().encode("START_APP_COUNT", 1)
        // Every survey answer is cleared so that single() below finds exactly this test's row.
        store.removeWhere("survey_answers") { true }
        host.launch(Host.launcher())
        // Child 4 of the first row is the fifth star, which gives rich_star 5; child 3 of the next
        // question gives efficient_star 4.
        shows("课程内容丰富")
        (host.byId("options1") as ViewGroup).getChildAt(4).performClick()
        host.settle()
        shows("学习效率")
        (host.byId("options1") as ViewGroup).getChildAt(3).performClick()
        host.settle()
        // Choosing options2_2 is stored as will_use_26 = true.
        host.tapId("options2_2")
        host.tapId("submitBtn")
        val answer = mine("survey_answers") { true }.single()
        assertEquals(5, answer.get("rich_star").asInt)
        assertEquals(4, answer.get("efficient_star").asInt)
        assertTrue(answer.get("will_use_26").asBoolean)
    }
}
