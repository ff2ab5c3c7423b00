package com.soldedor.main

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.SacApplication
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The home tab's jobs, each walked from the home screen (/main/fragment) against the stand-in
 * server, as the seed user (id 1) who is signed in.
 */
@RunWith(RobolectricTestRunner::class)
// TEMP until the app's start chain (login provider, Splash, MainActivity) is in the build: a plain
// Application set up the way SacApplication sets itself up.
@Config(application = Application::class)
class HomeJobsTest {
    private lateinit var host: Host

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        SacApplication.app = app
        ARouter.init(app)
        MMKV.initialize(app)
        host = Host()
        val store = Host.server().store()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    private fun openHomeTab() {
        // TEMP until MainActivity compiles: the home tab's fragment, looked up by its route, in a
        // plain host screen.
        val a = host.launch(com.soldedor.mine.MineActivity::class.java) as FragmentActivity
        val f = ARouter.getInstance().build("/main/fragment").navigation() as Fragment
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        host.settle()
    }

    @Test
    fun homeFeedShowsSearchWordTilesSeriesTasksAndModules() {
        openHomeTab()
        val texts = host.texts()
        for (t in listOf("言语理解", "时政FM", "刷题训练", "言语理解从零开始", "登录领券", "国考", "片段阅读入门")) {
            assertTrue("$t not in ${host.shows()}", texts.any { it.contains(t) })
        }
    }
}
