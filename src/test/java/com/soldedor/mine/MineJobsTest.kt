/*
 * Robolectric tests that walk the Me tab's jobs as user 1. signIn puts back the seed user's
 * nickname and VIP expiry, clears their message reads and signs in through MMKV; each test then
 * opens the main screen and switches to the Me tab. The tests assert on shown text, MMKV flags,
 * toasts, fragments and store rows. Tests that add coupons, codes, courses, exports or config, or
 * change the avatar, remove or restore them at their end. withText and tapLinkIn reach things the
 * host cannot tap by text: links inside spanned text, and Material tabs.
 */
package com.soldedor.mine

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.soldedor.mine.activity.MessageInfoActivity
import com.soldedor.mine.activity.PermissionsSetActivity
import com.soldedor.mine.activity.PrivacySetActivity
import com.soldedor.mine.activity.RebackPrivacyActivity
import com.soldedor.mine.fragment.ActiveCodeFailFragment
import com.soldedor.mine.fragment.ActiveCodeSuccessFragment
import com.soldedor.sac.activity.H5Activity
import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.router.MineService
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.soldedor.sac.utils.Utils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import sacserver.J
import java.io.File

/**
 * The Me tab's jobs, each walked from the main screen's third tab against the stand-in server, as
 * the seed user (id 1) who is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    private lateinit var host: Host
    /**
     * The users row for id 1, taken from the store; tests write to it and also read back from it
     * the edits made in the app, as with the nickname below.
     */
    private lateinit var user: JsonObject
    private val store get() = Host.server().store()

    @Before
    fun signIn() {
        host = Host()
        user = store.get("users", 1)
        // The server lives for the whole run: put back what these tests change on the seed user.
        store.update {
            user.addProperty("nick", "示例学员")
            user.addProperty("vip_expire_time", 0)
        }
        // Without reads, the unread red point shows, and marking all as read counts from zero.
        store.removeWhere("message_reads") { it.get("user_id").asInt == 1 }
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    private fun openMeTab() {
        host.launch(MainActivity::class.java)
        // The Me tab is reached only by tapping mineTab after the main screen starts.
        host.tapId("mineTab")
    }

    /**
     * A depth-first search that stops at any view that isn't VISIBLE, so hidden subtrees are
     * skipped; it returns the first TextView whose text contains the given text.
     */
    private fun View.withText(text: String): TextView? {
        if (visibility != View.VISIBLE) return null
        if (this is TextView && this.text.toString().contains(text)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
        return null
    }

    /** Taps the link inside the shown text that contains [text]. */
    private fun tapLinkIn(text: String) {
        // The text must be Spanned and hold a ClickableSpan; the first span found is clicked, and
        // settle lets the screen it opens come up.
        val v = host.screen()!!.withText(text)!!
        (v.text as Spanned).getSpans(0, v.text.length, ClickableSpan::class.java)[0].onClick(v)
        host.settle()
    }

    @Test
    fun meTabShowsUserAndUnreadMessages() {
        openMeTab()
        assertTrue(host.shows(), host.texts().contains("示例学员"))
        // Shown because signIn cleared this user's message reads.
        assertTrue(host.byId("redPoint").isShown)
        assertFalse(Utils.isVipUser())
    }

    /** One student has bought VIP: the Me tab shows that one avatar, and it stays shown. */
    @Test
    fun aSingleBuyersAvatarShows() {
        // One paid order (status 1) from another user gives the count "1位同学已开通" and one avatar;
        // alpha above 0 means the avatar is not left faded out.
        store.add("orders", J.obj("user_id", 2, "status", 1))
        openMeTab()
        assertTrue(host.shows(), host.texts().contains("1位同学已开通"))
        val avatars = host.byId("vipAvatars") as ViewGroup
        assertEquals(1, avatars.childCount)
        assertTrue("alpha ${avatars.getChildAt(0).alpha}", avatars.getChildAt(0).alpha > 0f)
    }

    @Test
    fun userWhoseVipExpiredIsNotVip() {
        val now = System.currentTimeMillis() / 1000
        // Expired three days ago (3 × 86400 s) while the cached MMKV flag still says VIP; once the
        // tab has loaded, isVipUser must be false.
        user.addProperty("vip_expire_time", now - 3 * 86400)
        MMKV.defaultMMKV().putBoolean(MMKVKeys.USER_IS_VIP, true)
        openMeTab()
        assertFalse(Utils.isVipUser())
        // The VIP gate of the memory cards: the member deck opens the pay page instead of the cards.
        host.tap("记忆卡")
        host.tap("速算口诀卡")
        val decor = host.top()!!.window.decorView as ViewGroup
        assertTrue(decor.getChildAt(decor.childCount - 1) is com.soldedor.sac.view.DialogWebView)
    }

    @Test
    fun profileEditsNicknameSetsAvatarAndLogsOut() {
        openMeTab()
        host.tap("示例学员")
        host.tap("用户名")
        host.type("editText", "新同学")
        host.tap("确认")
        // The new nickname is found on the user row itself; signIn writes back the seed name for
        // later tests.
        assertEquals("新同学", user.get("nick").asString)
        host.back()

        host.tapId("avatar")
        assertTrue(host.shows(), host.shows().contains("学科头像"))
        val avatars = host.byId("recyclerView") as RecyclerView
        // The last avatar in the list is stored as avatar3.png after confirming.
        avatars.getChildAt(avatars.childCount - 1).performClick()
        host.tapId("btn")
        assertEquals("替换成功", ShadowToast.getTextOfLatestToast())
        assertEquals("avatar3.png", user.get("avatar").asString)

        host.tapId("loginOutBtn")
        assertFalse(Utils.isLogin())
        assertTrue(host.top() is MainActivity)
        // the main screen (singleTask) gets the logout in onNewIntent and goes to its home tab
        assertEquals(0, (host.byId("mainTabLayout") as com.soldedor.sac.view.MainTabLayout).getSelectPosition())
        // Puts back the seed avatar, which signIn does not reset.
        store.update { user.addProperty("avatar", "avatar1.png") }
    }

    @Test
    fun messagesOpenDetailAndMarkAllRead() {
        openMeTab()
        host.tapId("messageBtn")
        assertTrue(host.shows(), host.shows().contains("林老师"))
        tapLinkIn("论点清楚")
        assertTrue(host.top() is MessageInfoActivity)
        assertTrue(host.shows(), host.shows().contains("作文批改"))
        // Opening message 3 adds one read row for it.
        assertEquals(1, store.count("message_reads") { it.get("user_id").asInt == 1 && it.get("message_id").asInt == 3 })
        host.back()
        host.tap("一键已读")
        // Marking all as read leaves one row for each of the user's three messages.
        assertEquals(3, store.count("message_reads") { it.get("user_id").asInt == 1 })
    }

    @Test
    fun couponsListedByState() {
        // One coupon valid for a day more and one that expired a day ago; the default tab lists
        // only the valid 学习券, and the expired tab lists 新人券.
        store.removeWhere("user_coupons") { it.get("user_id").asInt == 1 }
        store.add("user_coupons", J.obj("user_id", 1, "coupon_id", 2, "status", 0, "expired_time", J.nowSec() + 86400))
        store.add("user_coupons", J.obj("user_id", 1, "coupon_id", 1, "status", 0, "expired_time", J.nowSec() - 86400))
        openMeTab()
        host.tap("我的优惠券")
        assertTrue(host.shows(), host.shows().contains("学习券"))
        assertFalse(host.shows(), host.shows().contains("新人券"))
        // a Material tab selects itself in performClick (no click listener for the host to find)
        (host.screen()!!.withText("已过期")!!.parent as View).performClick()
        host.settle()
        assertTrue(host.shows(), host.shows().contains("新人券"))
        store.removeWhere("user_coupons") { it.get("user_id").asInt == 1 }
    }

    @Test
    fun activationCodeFailsThenSucceeds() {
        // the seed holds no codes: this test issues one by its own call
        store.removeWhere("activation_codes") { it.get("code").asString == "DEMO2026" }
        // used_by 0 leaves the code unredeemed; it grants module 104 for 90 days.
        store.add("activation_codes", J.obj("code", "DEMO2026", "name", "图形推理卡片课程", "module_id", 104, "days", 90, "ico", "tile.png", "used_by", 0))
        openMeTab()
        host.tap("激活码兑换")
        host.type("activeCode", "NOPE")
        host.tapId("btn")
        val fm = (host.top() as FragmentActivity).supportFragmentManager
        // A wrong code leaves the failure fragment as the last one added; btnBack returns to the
        // entry form.
        assertTrue(fm.fragments.last() is ActiveCodeFailFragment)
        host.tapId("btnBack")
        host.type("activeCode", "DEMO2026")
        host.tapId("btn")
        assertTrue((host.top() as FragmentActivity).supportFragmentManager.fragments.last() is ActiveCodeSuccessFragment)
        assertTrue(host.shows(), host.shows().contains("图形推理卡片课程"))
        // Redeeming adds one user_courses row for module 104, which is removed again so a later
        // run can redeem the code afresh.
        assertEquals(1, store.count("user_courses") { it.get("user_id").asInt == 1 && it.get("module_id").asInt == 104 })
        store.removeWhere("user_courses") { it.get("user_id").asInt == 1 && it.get("module_id").asInt == 104 }
    }

    @Test
    fun settingsDialogToggleIsStored() {
        openMeTab()
        host.tapId("settingBtn")
        host.tapId("dialogSet")
        (host.byId("switchStartAd") as SwitchCompat).performClick()
        // decodeBool defaults to true, so this passes only if false was actually written.
        assertFalse(MMKV.defaultMMKV().decodeBool("START_AD_FLAG", true))
    }

    @Test
    fun settingsLegalPagePermissionsAndWithdrawnConsent() {
        openMeTab()
        host.tapId("settingBtn")
        host.tapId("permissionSet")
        assertTrue(host.top() is PermissionsSetActivity)
        assertTrue(host.shows(), host.shows().contains("相机权限"))
        host.back()
        host.tapId("userProtocol")
        assertTrue(host.top() is H5Activity)
        assertTrue(host.top()!!.intent.getStringExtra("url")!!.endsWith("userAgreement.html"))
        // Back on a web page asks the page's script, which answers "null" here (no such function): no history, it closes.
        host.back()
        host.tapId("rebackPrivacy")
        assertTrue(host.top() is RebackPrivacyActivity)
        host.tapId("checkBoxContainer")
        // Withdrawing consent clears AGREE_PRIVACY_POLICY, signs the user out and returns to the
        // main screen.
        host.tapId("ensureBtn")
        assertFalse(MMKV.defaultMMKV().decodeBool("AGREE_PRIVACY_POLICY", true))
        assertFalse(Utils.isLogin())
        assertTrue(host.top() is MainActivity)
    }

    @Test
    fun aboutShowsVersionAndOffersTheUpdate() {
        // A newer version with release notes is set so that About offers the update; finally
        // resets both keys even when an assertion fails.
        store.setConfig("latest_version", "9.9.9")
        store.setConfig("upgrade_content", "新版本：错题本更好用")
        try {
            openMeTab()
            host.tap("关于")
            // The version is shown as "V" followed by the app's own version name.
            assertTrue(host.shows(), host.texts().contains("V" + Utils.getVersionName()))
            host.tap("立即更新")
            assertTrue(host.shows(), host.shows().contains("新版本：错题本更好用"))
        } finally {
            store.setConfig("latest_version", null)
            store.setConfig("upgrade_content", null)
        }
    }

    @Test
    fun downloadsListOpenAndDelete() {
        // A local file in the app's download/pdf/xc folder under the external cache, holding only
        // a PDF header, makes one row for the downloads list.
        val dir = File(RuntimeEnvironment.getApplication().externalCacheDir, "download/pdf/xc")
        dir.mkdirs()
        val pdf = File(dir, "言语讲义.pdf")
        pdf.writeText("%PDF-1.4")
        store.removeWhere("exports") { it.get("user_id").asInt == 1 }
        // One server export of kind choice with an empty url, listed under the paper downloads.
        store.add("exports", J.obj("user_id", 1, "kind", "choice", "target_id", 2, "url", "", "create_at", J.nowSec()))
        openMeTab()
        host.tap("我的下载")
        assertTrue(host.shows(), host.shows().contains("言语讲义"))
        // manage: select the local file and delete it
        host.tap("管理")
        host.tap("言语讲义")
        host.tapId("deleteBtn")
        // deleteBtn is tapped twice, and the file must be gone only after the second tap.
        host.tapId("deleteBtn")
        assertFalse(pdf.exists())
        // the server's export: opening it downloads the paper, after which the row shows its size
        host.tap("试题下载")
        assertTrue(host.shows(), host.shows().contains("实词辨析与速算练习"))
        host.tap("实词辨析与速算练习")
        // the downloaded paper opens in the PDF preview; back on the list
        assertTrue(host.top() is com.soldedor.gzk.activity.PdfPreviewActivity)
        host.back()
        // Back on the list, the downloaded paper's row shows a size in KB.
        assertTrue(host.shows(), host.shows().contains("KB"))
        store.removeWhere("exports") { it.get("user_id").asInt == 1 }
    }

    @Test
    fun cardsListDecks() {
        openMeTab()
        host.tap("记忆卡")
        assertTrue(host.shows(), host.shows().contains("数量类规律"))
        // a free deck opens its cards through the module service
        host.tap("数量类规律")
        assertTrue(host.top() is com.soldedor.gzk.activity.ModuleCardRememberActivity)
    }

    @Test
    fun coursesAndPlanHistory() {
        openMeTab()
        host.tap("我的课程")
        assertTrue(host.shows(), host.shows().contains("片段阅读入门"))
        // is_plan = true makes the same course screen show plan history.
        host.launch(Intent(RuntimeEnvironment.getApplication(), com.soldedor.mine.activity.MyCourseActivity::class.java)
            .putExtra("is_plan", true))
        assertTrue(host.shows(), host.shows().contains("历史计划"))
    }

    @Test
    fun mineServiceGivesTheUserIdAndOpensTheMineScreen() {
        val page = host.launch(MainActivity::class.java)
        val service = ARouter.getInstance().build("/mine/service").navigation() as MineService
        var id = 0
        // The user id arrives in a callback; settle lets it run before the check.
        service.requestUserId(page) { id = it }
        host.settle()
        assertEquals(1, id)
        // jump opens MineActivity, from this test's own package.
        service.jump()
        host.settle()
        assertTrue(host.top() is MineActivity)
    }

    /** Nothing in the app opens this screen; it is started directly. */
    @Test
    fun privacySetTogglesAreStored() {
        host.launch(PrivacySetActivity::class.java)
        // The switch starts checked, and after the click the stored flag must be false;
        // decodeBool's default of true means the value must have been written.
        assertTrue((host.byId("switchSearchModule") as SwitchCompat).isChecked)
        (host.byId("switchSearchModule") as SwitchCompat).performClick()
        assertFalse(MMKV.defaultMMKV().decodeBool("OPEN_SEARCH_MODULE", true))
    }
}
