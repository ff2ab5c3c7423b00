package com.soldedor.sac.activity

import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sacserver.J

/**
 * The invitation-code dialog over the main screen, as a caller would show it: asking how to get a code
 * makes the server issue one; that code activates once and leads to sign-in, then it and a code never
 * issued are refused.
 */
@RunWith(RobolectricTestRunner::class)
class InvitationJobsTest {
    private val store get() = Host.server().store()

    @Test
    fun issuedCodeActivatesOnceOthersAreRefused() {
        val host = Host()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
        host.launch(MainActivity::class.java)
        fun showDialog() {
            InvitationDialog(host.top()).show()
            host.settle()
        }

        showDialog()
        assertFalse(host.byId("btn").isEnabled)
        host.tapId("content")
        host.tapId("closeBtn")
        val code = J.s(store.all("invite_codes").last(), "code")
        host.type("editText", code)
        host.tapId("btn")
        assertTrue(host.shows(), host.shows().contains("激活成功"))
        assertTrue(MMKV.defaultMMKV().getBoolean(MMKVKeys.INVITATION_VERIFY, false))
        assertTrue(J.b(store.first("invite_codes") { J.s(it, "code") == code }, "used"))
        // once activated the dialog closes and the app asks the user to sign in
        host.settle()
        assertTrue(host.shows(), host.shows().contains("验证码登录"))

        for (other in listOf(code, "NOCODE")) {
            showDialog()
            host.type("editText", other)
            host.tapId("btn")
            assertTrue(host.shows(), host.shows().contains("激活失败") && host.shows().contains("邀请码无效或已使用"))
        }
        assertEquals(1, store.count("invite_codes") { J.b(it, "used") })
    }
}
