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
import java.time.Duration

/**
 * The study plan's jobs (tab 1 of the main screen and the screens it opens), each walked from the
 * main screen against the stand-in server as the signed-in seed user (id 1). Payment stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PlanJobsTest {
    private lateinit var host: Host
    private val store get() = Host.server().store()

    @Before
    fun signIn() {
        host = Host()
        for (coll in listOf("plan_users", "plan_coupons", "plan_orders")) {
            store.removeWhere(coll) { it.get("user_id").asInt == 1 }
        }
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    /** Package 1 as the H5 questionnaire leaves it chosen (or a join leaves it joined) on the server. */
    private fun planOf(joined: Boolean) {
        store.add("plan_users", JsonObject().apply {
            addProperty("user_id", 1); addProperty("package_id", 1)
            addProperty("joined", joined); addProperty("hours_per_day", 2)
        })
    }

    private fun openPlanTab() {
        host.launch(MainActivity::class.java)
        host.tapId("planTab")
    }

    private fun passTime(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        host.settle()
    }

    @Test
    fun packagePreviewJoinsPlan() {
        host.launch(MainActivity::class.java)
        ARouter.getInstance().build("/plan/preview").withInt("package_id", 1).withInt("hours_per_day", 2).navigation()
        host.settle()
        assertTrue(host.shows(), host.texts().containsAll(listOf("我的国考", "2027国考冲刺计划")))
        assertTrue(host.shows(), host.shows().contains("每天2小时"))
        host.tap("加入计划")
        assertTrue(store.mineFirst("plan_users", 1) { true }.get("joined").asBoolean)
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
