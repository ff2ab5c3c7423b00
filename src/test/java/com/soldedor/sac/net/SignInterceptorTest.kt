/*
 * Starts a JDK HttpServer on a free localhost port that records four request headers and answers a
 * success envelope. The test points sac.api.base at it, makes one addFav call through
 * repository.executeHttp, and compares each header with the value Utils reports.
 */
package com.soldedor.sac.net

import com.rensalia.net.ApiSuccessResponse
import com.sun.net.httpserver.HttpServer
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.Application
import com.soldedor.sac.SacApplication
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * Every request of the app's clients carries what the app has stored: the login token, the device
 * id, the app version and the channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInterceptorTest {

    @Before
    fun app() {
        SacApplication.app = RuntimeEnvironment.getApplication()
    }

    @Test
    fun requestsCarryTheStoredSession() {
        val seen = mutableMapOf<String, String?>()
        // Port 0 lets the system pick a free port; it is read back from server.address when the
        // base URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            for (name in listOf("token", "device", "version", "channel")) {
                // The headers are recorded before the response is sent, so they are in place once
                // the blocking call returns.
                seen[name] = exchange.requestHeaders.getFirst(name)
            }
            // Code OK with data true is the envelope that executeHttp turns into an
            // ApiSuccessResponse.
            val body = """{"code":"OK","message":"","data":true}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val base = System.getProperty("sac.api.base")
        System.setProperty("sac.api.base", "http://127.0.0.1:${server.address.port}/")
        try {
            Utils.setAuthToken("token-1")
            val response = runBlocking { repository.executeHttp { ApiService.get().addFav(1, "module") } }
            assertTrue(response is ApiSuccessResponse)
            assertEquals("token-1", seen["token"])
            assertEquals(Utils.getDeviceToken(), seen["device"])
            // Checked as well, so two empty device ids would not pass as equal.
            assertTrue(seen["device"]!!.isNotEmpty())
            assertEquals(Utils.getVersionName(), seen["version"])
            assertEquals(Utils.getChannel(), seen["channel"])
        } finally {
            // Host.server() is never called in this class, so the property may have been unset; it
            // is then cleared rather than set. stop(0) closes the server at once.
            if (base == null) System.clearProperty("sac.api.base") else System.setProperty("sac.api.base", base)
            server.stop(0)
        }
    }
}
