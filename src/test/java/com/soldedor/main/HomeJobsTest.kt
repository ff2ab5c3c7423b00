package com.soldedor.main

import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home tab's jobs, each walked from the main screen's first tab against the stand-in server,
 * as the seed user (id 1) who is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private lateinit var host: Host

    @Before
    fun signIn() {
        host = Host()
        val store = Host.server().store()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    private fun openHomeTab() {
        host.launch(MainActivity::class.java)
    }

    private fun shows(vararg texts: String) {
        val all = host.texts()
        for (t in texts) assertTrue("$t not in ${host.shows()}", all.any { it.contains(t) })
    }

    @Test
    fun homeFeedShowsSearchWordTilesSeriesTasksAndModules() {
        openHomeTab()
        shows("言语理解", "时政FM", "刷题训练", "言语理解从零开始", "登录领券", "国考", "片段阅读入门")
    }
}
