/*
 * Robolectric test that runs the analytics uploader against a local HttpServer and checks that
 * each stored PaymentEventRecord is posted in its own request. The handler queues each request's
 * payment_session_id header with its body. The test points the cashfree.base.url system property
 * at the server, gives the active network INTERNET so the connectivity check passes, hands the two
 * events over and reads back two posts.
 */
package androidx.compose.runtime.snapshots

import com.cashfree.pg.cf_analytics.NetworkConnectivityCheck
import com.cashfree.pg.cf_analytics.database.PaymentEventRecord
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GAnalyticsUploadTest {

    @Test
    fun eachStoredEventIsPostedWithItsSession() {
        val received = LinkedBlockingQueue<Pair<String?, String>>()
        // Port 0 takes any free port; the real one is read from server.address when the property
        // is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received.add(exchange.requestHeaders.getFirst("payment_session_id") to exchange.requestBody.readBytes().decodeToString())
            // A length of -1 sends the 200 with no body, and close then ends the exchange.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        System.setProperty("cashfree.base.url", "http://127.0.0.1:" + server.address.port)
        try {
            val context = RuntimeEnvironment.getApplication()
            // Robolectric's default network lacks INTERNET, which the connectivity check asks for.
            val cm = context.getSystemService(ConnectivityManager::class.java)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            val executors = com.bumptech.glide.load.resource.bitmap.z(0, null, Executors.newSingleThreadExecutor())
            val uploader = com.cashfree.pg.cf_analytics.d(context, executors, NetworkConnectivityCheck(context, 0))
            val events = arrayListOf(
                PaymentEventRecord("e1", "SANDBOX", "2.1", "checkout", "r1", "1.0", "{}", 10L, ArrayList<Any>()).apply { metadata = mapOf("payment_session_id" to "session-1") },
                PaymentEventRecord("e2", "SANDBOX", "2.1", "checkout", "r2", "1.0", "{}", 20L, ArrayList<Any>()).apply { metadata = mapOf("payment_session_id" to "session-2") })
            g(uploader, 0).b(events)
            // Each poll waits up to 10 s, and !! fails the test if a post never came; sorting by
            // the session header makes the check independent of which post arrives first.
            val posted = listOf(received.poll(10, TimeUnit.SECONDS)!!, received.poll(10, TimeUnit.SECONDS)!!).sortedBy { it.first }
            assertEquals(listOf("session-1", "session-2"), posted.map { it.first })
            // After sorting, posted[0] is session-1's post, so its body must be e1's JSON.
            assertEquals("e1", JSONObject(posted[0].second).getString("id"))
        } finally {
            // Cleared and stopped in finally, so a failed assertion leaves no property or open
            // port for later tests.
            System.clearProperty("cashfree.base.url")
            server.stop(0)
        }
    }
}
