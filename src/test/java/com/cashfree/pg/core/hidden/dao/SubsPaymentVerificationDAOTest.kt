package com.cashfree.pg.core.hidden.dao

import android.os.Looper
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.network.NetworkRequest
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SubsPaymentVerificationDAOTest {

    private lateinit var server: HttpServer
    @Volatile private var status = "PENDING"
    private val hits = CopyOnWriteArrayList<Pair<String, String?>>()
    private val session = CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.SANDBOX)
        .setPaymentSessionID("sub_session_1").setOrderId("sub_1").build()
    private val dao = SubsPaymentVerificationDAO(Executors.newSingleThreadExecutor()) { true }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            hits.add(exchange.requestURI.path to exchange.requestHeaders.getFirst("x-request-id"))
            val body = """{"transactionToken":"t","transactionId":"1","paymentMode":"UPI","transactionStatus":"$status"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty(NetworkRequest.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        System.clearProperty(NetworkRequest.BASE_URL_PROPERTY)
        server.stop(0)
    }

    private fun listener(results: MutableCollection<String>) = object : SubsPaymentVerificationDAO.PollingListener {
        override fun onComplete() { results.add("complete") }
        override fun onFail() { results.add("fail") }
        override fun onPending() { results.add("pending") }
    }

    private fun pollOnce(serverStatus: String): String? {
        status = serverStatus
        val results = LinkedBlockingQueue<String>()
        dao.getSubsReconData(session, listener(results))
        return results.poll(5, TimeUnit.SECONDS)
    }

    private fun waitFor(count: Int, list: List<*>) {
        val deadline = System.currentTimeMillis() + 5000
        while (list.size < count && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun reconResponseMapsToCompletePendingOrFail() {
        assertEquals("complete", pollOnce("SUCCESS"))
        assertEquals("pending", pollOnce("PENDING"))
        assertEquals("fail", pollOnce("FAILED"))
        val (path, requestId) = hits.first()
        assertEquals("/pg/sdk/subscriptions/payments/reconciliations/app/$requestId", path)
    }

    @Test
    fun aPollWithoutNetworkReportsFail() {
        val results = LinkedBlockingQueue<String>()
        SubsPaymentVerificationDAO(Executors.newSingleThreadExecutor()) { false }.getSubsReconData(session, listener(results))
        assertEquals("fail", results.poll(5, TimeUnit.SECONDS))
        assertEquals(0, hits.size)
    }

    @Test
    fun timerPollsEveryFiveSecondsUntilComplete() {
        val results = CopyOnWriteArrayList<String>()
        dao.startSubsRecon(session, 1, listener(results)).start()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        waitFor(1, results)
        looper.idleFor(Duration.ofSeconds(4))
        Thread.sleep(200)
        assertEquals(1, hits.size)
        looper.idleFor(Duration.ofSeconds(1))
        waitFor(2, results)
        status = "SUCCESS"
        looper.idleFor(Duration.ofSeconds(5))
        waitFor(3, results)
        looper.idleFor(Duration.ofSeconds(10))
        Thread.sleep(200)
        assertEquals(3, hits.size)
        assertEquals(listOf("pending", "pending", "complete"), results)
    }
}
