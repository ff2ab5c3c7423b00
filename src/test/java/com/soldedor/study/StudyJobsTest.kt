/*
 * Mounts the study fragment by hand in the main screen's container and checks its favourites and
 * learning-history tabs for user 1. Each test seeds rows into the server store first. openStudy
 * then launches MainActivity, adds the routed fragment, sends the message that builds the tabs,
 * and settles. @Before signs in through MMKV keys, so the session is in place before any screen
 * loads.
 */
package com.soldedor.study

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.soldedor.main.MainFragment
import com.soldedor.main.activity.ModuleDetailActivity
import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "My study": nothing in the app mounts it; the code offers it under /mystudy/fragment and builds
 * its tabs on the home feed's PLAN_TITLE_NAME message. Shown here in the main screen's container
 * as that route gives it, for the seed user (id 1).
 */
@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {
    private lateinit var host: Host
    /**
     * A getter, so each use reads the store of the current server.
     */
    private val store get() = Host.server().store()

    @Before
    fun signIn() {
        host = Host()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    /**
     * Builds a store row from pairs. Numbers stay JSON numbers; anything else is stored as its
     * string.
     */
    private fun row(vararg kv: Pair<String, Any>) = JsonObject().apply {
        for ((k, v) in kv) if (v is Number) addProperty(k, v) else addProperty(k, v.toString())
    }

    private fun openStudy() {
        val main = host.launch(MainActivity::class.java) as FragmentActivity
        val study = ARouter.getInstance().build("/mystudy/fragment").navigation() as Fragment
        // commitNow attaches the fragment at once, so it is in place before the message below is
        // sent.
        main.supportFragmentManager.beginTransaction().add(com.soldedor.sac.R.id.fragmentContainer, study).commitNow()
        // The home feed's message, as MainFragment sends it after its load (no plan package).
        EventBusUtils.sendMessage(MainFragment(), "PLAN_TITLE_NAME") { putString("package_name", "") }
        host.settle()
    }

    @Test
    fun collectionListsFavouritesAndOpensModule() {
        store.removeWhere("favs") { it.get("user_id").asInt == 1 }
        // Removing user 1's favourites first leaves only these two rows. The module row is the one
        // tapped later.
        store.add("favs", row("user_id" to 1, "type" to "module", "target_id" to 101, "create_at" to 1765000000))
        store.add("favs", row("user_id" to 1, "type" to "series", "target_id" to 1, "create_at" to 1765000000))
        openStudy()
        val texts = host.texts()
        // Each check uses contains, because a shown text may carry more around the label.
        for (t in listOf("我的收藏", "学习记录", "言语", "片段阅读入门")) assertTrue("$t not in ${host.shows()}", texts.any { it.contains(t) })
        host.tap("片段阅读入门")
        assertTrue(host.top() is ModuleDetailActivity)
    }

    @Test
    fun historyListsLearnedNodes() {
        // Time is in seconds; using the current time places the node in today's group.
        store.add("node_learn", row("user_id" to 1, "module_id" to 101, "node_id" to 1002, "time" to System.currentTimeMillis() / 1000))
        openStudy()
        host.tap("学习记录")
        assertTrue(host.shows(), host.texts().any { it.contains("转折与总结") })
    }

    @Test
    fun historyWithNothingTodayListsYesterdayAndEarlier() {
        val now = System.currentTimeMillis() / 1000
        // One row is one day back and one is three days back (86400 s a day), so nothing falls on
        // today.
        store.add("node_learn", row("user_id" to 1, "module_id" to 101, "node_id" to 1002, "time" to now - 86400))
        store.add("node_learn", row("user_id" to 1, "module_id" to 103, "node_id" to 1005, "time" to now - 3 * 86400))
        openStudy()
        host.tap("学习记录")
        for (t in listOf("转折与总结", "尾数法")) assertTrue("$t not in ${host.shows()}", host.texts().contains(t))
    }
}
