package com.soldedor.gzk

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.soldedor.gzk.activity.ModuleCardRememberActivity
import com.soldedor.sac.entry.MODULE_TYPE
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
import sacserver.J

/**
 * Memory cards (module 104, deck node 1006 with cards 1-4) and the violation report, against the
 * stand-in server as the seed user (id 1) signed in.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleCardJobsTest {
    private lateinit var host: Host

    @Before
    fun signIn() {
        host = Host()
        val store = Host.server().store()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
        store.removeWhere("card_marks") { J.i(it, "user_id") == 1 }
    }

    private fun mark(cardId: Int): JsonObject? =
        Host.server().store().first("card_marks") { J.i(it, "user_id") == 1 && J.i(it, "card_id") == cardId }

    /** The card module's deck list, a deck's description, then its cards: turn one over, mark two. */
    @Test
    fun deckOpensFromTheCardModuleAndMarksCards() {
        MODULE_TYPE.jumpModule(MODULE_TYPE.CARD, 104, "图形推理卡片")
        host.settle()
        assertTrue(host.shows(), host.shows().contains("0/4"))
        host.tap("数量类规律")
        assertTrue(host.shows(), host.shows().contains("第一章 规律"))
        host.tap("开始记忆")
        assertTrue(host.shows(), host.shows().contains("1/4"))
        assertTrue(host.shows().contains("数量类规律"))
        assertFalse(host.shows().contains("数点、数线、数面、数笔画。"))

        host.tap("翻看答案")
        assertTrue(host.shows(), host.shows().contains("数点、数线、数面、数笔画。"))

        host.tapId("btnRemember")
        assertTrue(host.shows(), host.shows().contains("2/4"))
        host.tapId("btnUnRemember")
        assertTrue(host.shows(), host.shows().contains("3/4"))
        assertTrue(J.b(mark(1)!!, "remember"))
        assertFalse(J.b(mark(2)!!, "remember"))
        assertEquals(1006, J.i(mark(2)!!, "component_id"))
    }

    /** Opened as ModuleService.jumpModuleCard opens it; the card list moves to a picked card, and the deck ends in a summary. */
    @Test
    fun cardListMovesToAPickedCard() {
        // from a screen, as the my-cards list calls it (its item context)
        MODULE_TYPE.jumpModule(MODULE_TYPE.CARD, 104, "图形推理卡片")
        host.settle()
        ModuleCardRememberActivity.launchModuleCard(host.top()!!, 104, 1006, "1,2,3,4", "", "数量类规律")
        host.settle()
        assertTrue(host.shows(), host.shows().contains("1/4"))
        host.tapId("btnRemember")

        host.tapId("btnClose")
        val list = host.shows()
        assertTrue(list, list.contains("数量类规律（4）"))
        assertTrue(list, list.contains("1 | 记住了 | 数量类规律"))
        host.tap("属性类规律")
        assertTrue(host.shows(), host.shows().contains("4/4"))

        host.tapId("btnRemember")
        assertTrue(host.shows(), host.shows().contains("你记住了2张卡片"))
        assertFalse(host.byId("btnClose").isShown)
        assertNotNull(mark(4))
    }

    /** The module's count of cards not remembered opens just those cards. */
    @Test
    fun notRememberedCardsOpenFromTheCardModule() {
        Host.server().store().add("card_marks", J.obj("user_id", 1, "card_id", 2, "remember", false, "module_id", 104, "component_id", 1006, "time", 0))
        MODULE_TYPE.jumpModule(MODULE_TYPE.CARD, 104, "图形推理卡片")
        host.settle()
        host.tap("1张卡片未记住")
        assertTrue(host.shows(), host.shows().contains("1/1"))
        assertTrue(host.shows().contains("位置类规律"))
        host.tapId("btnClose")
        assertTrue(host.shows(), host.shows().contains("我没记住的卡片（1）"))
    }

    /** Settings' violation report: pick a kind, write, submit; the server keeps the report. */
    @Test
    fun violationReportIsSubmitted() {
        ARouter.getInstance().build("/module/violation").navigation()
        host.settle()
        assertFalse(host.byId("submitBtn").isEnabled)
        host.tapId("funcReport")
        host.type("editText", "课程评论区有广告")
        host.tapId("submitBtn")
        val report = Host.server().store().first("error_reports") { J.s(it, "content") == "课程评论区有广告" }
        assertNotNull(report)
        assertEquals("5", J.s(report!!, "type"))
    }
}
