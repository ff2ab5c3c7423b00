/*
 * Runs the request DSL through each of its four handlers against Host's server. outcome registers
 * every handler to write a label, then pumps the main looper until one is written or 10 s pass.
 * The single test goes from an expired token to a fresh one to an unreachable address, so the
 * order of its steps matters.
 */
package com.soldedor.sac.net

import android.os.Looper
import androidx.activity.ComponentActivity
import com.rensalia.net.ApiResponse
import com.soldedor.sac.testing.Host
import com.soldedor.sac.utils.Utils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.app.Application
import com.soldedor.sac.SacApplication
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * A screen's request against the stand-in server: the envelope's "OK" with data reaches success,
 * "OK" without data reaches empty, any other code reaches fail ("NeedLogin" also drops the stored
 * user), and an unreachable server reaches exception.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestBranchesTest {

    @Before
    fun app() {
        // The app class is plain Application, so SacApplication's static app is set by hand before
        // any request reads it.
        SacApplication.app = RuntimeEnvironment.getApplication()
    }

    private inline fun <reified T> outcome(activity: ComponentActivity, noinline call: suspend () -> ApiResponse<T>): String {
        var outcome = ""
        activity.request<T> {
            async { call() }
            success { outcome = "success:$it" }
            empty { outcome = "empty" }
            fail { code, _ -> outcome = "fail:$code" }
            exception { outcome = "exception" }
        }
        // idle runs the main-thread posts where the handlers run, and the sleep lets the network
        // call progress. After 10 s the empty label comes back and the assert shows it.
        val end = System.currentTimeMillis() + 10_000
        while (outcome.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return outcome
    }

    @Test
    fun eachBranchReachesItsHandler() {
        val server = Host.server()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        Utils.setAuthToken("expired")
        MMKV.defaultMMKV().putInt("USER_ID", 900)
        assertEquals("fail:NeedLogin", outcome(activity) { ApiService.get().getUserInfo() })
        assertFalse(Utils.isLogin())
        // The NeedLogin failure has cleared the stored login, so user 900 reads back as 0.
        assertEquals(0, Utils.getUserId())

        Utils.setAuthToken(server.store().newToken(900))
        assertEquals("success:true", outcome(activity) { ApiService.get().addFav(101, "module") })
        // This call goes through com.soldedor.sac.ApiService, a different class from this
        // package's ApiService.
        assertEquals("empty", outcome(activity) { com.soldedor.sac.ApiService.get().submitUserSource(1) })

        // Host.server() above has set this property, so it can be restored as it was. Port 1 on
        // localhost is used here so the call fails to connect.
        val base = System.getProperty("sac.api.base")
        System.setProperty("sac.api.base", "http://127.0.0.1:1/")
        try {
            assertEquals("exception", outcome(activity) { ApiService.get().getUserInfo() })
        } finally {
            System.setProperty("sac.api.base", base)
        }
    }
}
