package com.soldedor.gzk

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.soldedor.gzk.activity.MatchPaperActivity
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
import org.robolectric.Robolectric

/**
 * A matching paper (node 1071 of module 102, match paper 1) opened as the module's resource router
 * opens it, as the seed user (id 1) signed in. Question 1 pairs 果断-决然, 谨慎-小心, 勤奋-刻苦;
 * question 2 pairs 简陋-粗糙, 繁华-热闹.
 */
@RunWith(RobolectricTestRunner::class)
class MatchPaperJobsTest {
    private lateinit var host: Host

    @Before
    fun signIn() {
        host = Host()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, Host.server().store().newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
        // a first visit to the paper: no guide seen, nothing learned
        MMKV.defaultMMKV().removeValueForKey("SHOW_MATCH_PAPER_GUIDE")
        Host.server().store().removeWhere("node_learn") { it.get("user_id").asInt == 1 && it.get("node_id").asInt == 1071 }
    }

    /** Opened from a screen, with the extras the module's resource router passes. */
    private fun open() {
        MatchPaperActivity.launch(Robolectric.buildActivity(Activity::class.java).setup().get(), 1071, 1)
        host.settle()
    }

    private fun pair(left: String, right: String) {
        host.tap(left)
        host.tap(right)
    }

    private fun learned(): Int = Host.server().store().count("node_learn") {
        it.get("user_id").asInt == 1 && it.get("node_id").asInt == 1071 && it.get("trail_id").asInt == 1
    }

    @Test
    fun matchingEveryPairOfEachQuestionFinishesThePaper() {
        open()
        // the first visit shows the guide until its button is tapped
        assertTrue(host.shows(), host.shows().contains("匹配题怎么做"))
        host.tap("我知道了")
        assertFalse(MMKV.defaultMMKV().getBoolean("SHOW_MATCH_PAPER_GUIDE", true))
        assertTrue(host.shows(), host.shows().contains("将左侧词语与右侧意思相近的词语配对"))
        assertTrue(host.shows(), host.shows().contains("1/2"))

        // a wrong pair joins nothing
        pair("果断", "小心")
        assertFalse(host.shows().contains("下一题"))
        pair("果断", "决然")
        pair("谨慎", "小心")
        assertFalse(host.shows().contains("下一题"))
        pair("勤奋", "刻苦")
        assertTrue(host.shows(), host.shows().contains("下一题"))
        assertEquals(0, learned())

        host.tap("下一题")
        assertTrue(host.shows(), host.shows().contains("2/2"))
        pair("繁华", "热闹")
        pair("简陋", "粗糙")
        // the last question's button leads home, and the paper is reported finished
        assertTrue(host.shows(), host.shows().contains("返回首页"))
        assertEquals(1, learned())
        host.tap("返回首页")
        assertTrue(host.top() == null || host.top() !is MatchPaperActivity)
    }

    @Test
    fun redoClearsTheQuestionAndTheCardJumpsToAnotherQuestion() {
        MMKV.defaultMMKV().putBoolean("SHOW_MATCH_PAPER_GUIDE", false)
        open()
        assertFalse(host.shows().contains("匹配题怎么做"))
        pair("果断", "决然")
        pair("谨慎", "小心")
        pair("勤奋", "刻苦")
        val option = { text: String ->
            ArrayList<View>().also { host.top()!!.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }[0] as TextView
        }
        assertEquals(0xFF313E4F.toInt(), option("果断").currentTextColor)

        host.tap("重做")
        assertFalse(host.shows().contains("下一题"))
        assertEquals(0xCCFFFFFF.toInt(), option("果断").currentTextColor)

        host.tapId("cardBtn")
        assertTrue(host.shows(), host.shows().contains("答题卡"))
        host.tap("2")
        assertTrue(host.shows(), host.shows().contains("2/2"))
        assertTrue(host.shows(), host.shows().contains("简陋"))
    }
}
