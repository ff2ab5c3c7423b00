package com.soldedor.sac

import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.activity.MainActivity
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.MMKVKeys
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class FaultsJobsTest {
    private lateinit var host: Host
    private val store get() = Host.server().store()

    @Before
    fun signIn() {
        host = Host()
        MMKV.defaultMMKV().putString(MMKVKeys.AuthToken, store.newToken(1))
        MMKV.defaultMMKV().putInt(MMKVKeys.USER_ID, 1)
    }

    @After
    fun unpause() {
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun probeFm() {
        host.launch(MainActivity::class.java)
        host.tap("时政FM")
        host.tap("本周时政速览")
        host.tapId("playList")
        println("FMPROBE " + host.shows())
        fun dump(v: android.view.View, d: String) {
            println("FMPROBE " + d + v.javaClass.simpleName + " " + v.width + "x" + v.height + " vis=" + v.visibility + (if (v is android.widget.TextView) " '" + v.text + "'" else ""))
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + "  ")
        }
        dump(host.screen()!!, "")
        val fa = host.top() as androidx.fragment.app.FragmentActivity
        println("FMPROBE frags " + fa.supportFragmentManager.fragments.map { it.javaClass.simpleName + ":" + it.isAdded + ":" + (it.view != null) })
    }

    @org.junit.Ignore @Test
    fun probeComment() {
        host.launch(MainActivity::class.java)
        ARouter.getInstance().build("/main/submit/comment").withInt("id", 101).withString("type", "module").navigation()
        host.settle()
        println("COMMENTPROBE " + host.shows())
        val rv = host.byId("rvDiff") as androidx.recyclerview.widget.RecyclerView
        println("COMMENTPROBE rv " + rv.adapter?.itemCount + " children " + rv.childCount + " h " + rv.height + " shown " + rv.isShown)
        var v: android.view.View? = rv
        while (v != null) { println("COMMENTPROBE up " + v.javaClass.simpleName + " " + v.width + "x" + v.height + " lr=" + v.isLayoutRequested); v = v.parent as? android.view.View }
        val root = rv.parent as android.view.ViewGroup
        for (i in 0 until root.childCount) { val c = root.getChildAt(i); println("COMMENTPROBE child " + c.javaClass.simpleName + " " + c.width + "x" + c.height + " top " + c.top) }
    }
}
