/*
 * Drives the study-plan tab and the screens it opens through Host, with the server store as the
 * thing checked. Before each test, signIn resets the server to its seed, removes user 1's plan,
 * coupon and order rows, and stores a token and id for user 1. A test may then seed rows with
 * planOf or store.add, and must do so before the tab opens, since the tab reads them as it comes
 * up. It then drives the screens by taps or ARouter paths and checks the shown texts, the top
 * activity and the rows written for user 1.
 */
package com.soldedor.plan

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.soldedor.plan.activity.PlanStageActivity
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.router.PlanService
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The study plan's jobs (tab 1 of the main screen and the screens it opens), each walked from the
 * main screen against the stand-in server as the signed-in seed user (id 1). Payment stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PlanJobsTest {
    /**
     * Made anew in signIn for each test, so no screen stack carries over from another test.
     */
    private lateinit var host: Host
    /**
     * A getter rather than a stored value: each read goes through Host.server(), which also points
     * sac.api.base at the current server again.
     */
    private val store get() = Host.server().store()

    @Before
    fun signIn() {
        // Host() resets the server to its seed, so the removals and the token below have to come
        // after it.
        host = Host()
        // Without this, any seeded plan, coupon or order of user 1 would change what the tab
        // shows; each test starts with no plan unless it adds one.
        for (coll in listOf("plan_users", "plan_coupons", "plan_orders")) {
            store.removeWhere(coll) { it.get("user_id").asInt == 1 }
        }
        // The token is issued for id 1 and the same id goes into USER_ID, so the app's requests
        // and the store's mine(…, 1) lookups refer to the same user.
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    /** Package 1 as the H5 questionnaire leaves it chosen (or a join leaves it joined) on the server. */
    private fun planOf(joined: Boolean) {
        // One plan_users row: package 1 at 2 hours a day. joined = false is the
        // chosen-but-not-joined state that the preview, coupon and buy tests start from.
        store.add("plan_users", JsonObject().apply {
            addProperty("user_id", 1); addProperty("package_id", 1)
            addProperty("joined", joined); addProperty("hours_per_day", 2)
        })
    }

    private fun openPlanTab() {
        host.launch(MainActivity::class.java)
        host.tapId("planTab")
    }

    /**
     * passTime(6), for example, moves the main looper clock 6 s at once, running every delayed
     * post due by then; settle then follows whatever those posts show or start.
     */
    private fun passTime(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        host.settle()
    }

    @Test
    fun withoutPlanTabShowsStartScreen() {
        openPlanTab()
        assertTrue(host.shows(), host.texts().contains("开始制定我的计划"))
    }

    @Test
    @Config(qualifiers = "h1200dp") // the "check all" row sits below today's tasks
    fun joinedPlanShowsTodayAndPastTasksAndOpensAllStages() {
        planOf(joined = true)
        openPlanTab()
        assertTrue(host.shows(), host.texts().contains("2027国考冲刺计划"))
        // today's must-learn task
        assertTrue(host.shows(), host.texts().contains("逻辑填空精讲"))
        // The past-tasks tab is checked, then today's tab is chosen again, because the check-all
        // row is tapped from today's view.
        host.tap("往期学习")
        assertTrue(host.shows(), host.texts().contains("工程问题"))
        host.tap("今日学习")
        host.tap("查看全部计划")
        assertTrue(host.shows(), host.top() is PlanStageActivity)
        assertTrue(host.shows(), host.texts().containsAll(listOf("第1阶段", "第2阶段", "言语理解入门")))
    }

    @Test
    fun previewReceivesCouponThenResetsPlan() {
        planOf(joined = false)
        // Stored false before the tab opens; the tap that follows depends on the coupon dialog
        // having appeared without any other tap.
        MMKV.defaultMMKV().putBoolean("PLAN_SHOW_COUPON_DIALOG", false)
        openPlanTab()
        // the coupon dialog pops up by itself the first time
        host.tap("立即领取")
        // A predicate of true counts every plan_coupons row of user 1; signIn cleared them, so
        // exactly one means the claim wrote one row.
        assertEquals(1, store.mine("plan_coupons", 1) { true }.size)
        host.tapId("closeBtn")
        assertTrue(host.shows(), host.shows().contains("￥349 立即开通"))
        host.tap("重置计划")
        host.tap("确定重置")
        // The reset deletes user 1's plan_users row on the server, and the tab goes back to the
        // start prompt that withoutPlanTabShowsStartScreen checks.
        assertTrue(store.mine("plan_users", 1) { true }.isEmpty())
        assertTrue(host.shows(), host.texts().contains("开始制定我的计划"))
    }

    @Test
    fun buyPlanCreatesUnpaidOrderAfterAgreementTimer() {
        planOf(joined = false)
        // An unused coupon worth 50 that expires 86400 s (one day) after now. With it applied the
        // button reads 349; with it dropped it reads 399, that is 349 + 50.
        store.add("plan_coupons", JsonObject().apply {
            addProperty("user_id", 1); addProperty("name", "学习计划优惠券"); addProperty("value", 50)
            addProperty("expire_time", System.currentTimeMillis() / 1000 + 86400); addProperty("used", false)
        })
        openPlanTab()
        // The buy flow is entered through the PlanService found at its route path, called on the
        // top activity with package 1. The settle after it follows the dialog it shows.
        val service = ARouter.getInstance().build("/plan/service").navigation() as PlanService
        service.buyPlan(host.top() as BaseActivity, 1)
        host.settle()
        assertTrue(host.shows(), host.shows().contains("北京国考"))
        host.tapId("sureBtn")
        assertTrue(host.shows(), host.shows().contains("立即支付￥349"))
        // drop the coupon in the coupon list: the dialog goes back to the full price
        host.tap("已使用1张优惠券")
        host.tap("学习计划优惠券")
        passTime(1)
        assertTrue(host.shows(), host.shows().contains("立即支付￥399"))
        host.tap("立即支付")
        // The first tap on the agreement button comes before its timer has run; after six more
        // seconds of clock the second tap is taken, and the pay button then creates the order.
        host.tap("阅读完毕并同意")
        passTime(6)
        host.tap("阅读完毕并同意")
        host.tap("立即支付")
        val orders = store.mine("plan_orders", 1) { true }
        assertEquals(1, orders.size)
        assertEquals("unpaid", orders[0].get("status").asString)
        // The total is 399 because the coupon was dropped, so the order keeps the full price.
        assertEquals(399, orders[0].get("total").asInt)
    }

    @Test
    fun packagePreviewJoinsPlan() {
        host.launch(MainActivity::class.java)
        // The preview opens by route over the main screen with package 1 and 2 hours a day. No
        // plan row exists yet, so the row read at the join check is the one the join wrote.
        ARouter.getInstance().build("/plan/preview").withInt("package_id", 1).withInt("hours_per_day", 2).navigation()
        host.settle()
        assertTrue(host.shows(), host.texts().containsAll(listOf("我的国考", "2027国考冲刺计划")))
        assertTrue(host.shows(), host.shows().contains("每天2小时"))
        host.tap("加入计划")
        assertTrue(store.mineFirst("plan_users", 1) { true }.get("joined").asBoolean)
        assertTrue(host.top() is MainActivity)
    }

    @Test
    fun packagePreviewQuitsFromTheExitDialog() {
        // Here an unjoined plan exists. Quitting through the back button and the exit dialog
        // deletes it and returns to the main screen.
        planOf(joined = false)
        host.launch(MainActivity::class.java)
        ARouter.getInstance().build("/plan/preview").withInt("package_id", 1).withInt("hours_per_day", 2).navigation()
        host.settle()
        host.tapId("btnBack")
        host.tapId("exitBtn")
        assertTrue(store.mine("plan_users", 1) { true }.isEmpty())
        assertTrue(host.top() is MainActivity)
    }

    @Test
    fun paySuccessShowsMiniProgram() {
        host.launch(MainActivity::class.java)
        ARouter.getInstance().build("/plan/pay/success").navigation()
        host.settle()
        assertTrue(host.shows(), host.texts().contains("添加学习顾问，领取学习资料"))
    }
}
