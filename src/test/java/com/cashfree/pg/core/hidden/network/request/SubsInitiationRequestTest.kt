package com.cashfree.pg.core.hidden.network.request

import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.network.request.INetworkDetails
import com.cashfree.pg.core.api.persistence.CFPersistence
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest
import com.cashfree.pg.core.hidden.payment.model.request.SubsCardPaymentRequest
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiIntentPaymentRequest
import com.cashfree.pg.network.NetworkRequest
import com.cashfree.pg.network.NetworkResponseListener
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SubsInitiationRequestTest {

    private class Call(val method: String, val path: String, val sessionId: String?, val apiVersion: String?, val body: String)

    private lateinit var server: HttpServer
    @Volatile private var statusCode = 200
    private val calls = CopyOnWriteArrayList<Call>()
    private val session = CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.SANDBOX)
        .setPaymentSessionID("sub_session_9").setOrderId("sub_9").build()
    private val details = object : INetworkDetails {
        override fun getDefaultHeaders(): MutableMap<String, String> = mutableMapOf("x-request-id" to "r1")
        override fun isNetworkConnected() = true
    }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val headers = exchange.requestHeaders
            calls.add(Call(exchange.requestMethod, exchange.requestURI.path, headers.getFirst("x-sub-session-id"),
                headers.getFirst("x-api-version"), exchange.requestBody.readBytes().decodeToString()))
            exchange.sendResponseHeaders(statusCode, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        System.setProperty(NetworkRequest.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        CFPersistence.getInstance().setSession(session, null)
    }

    @After
    fun stopServer() {
        System.clearProperty(NetworkRequest.BASE_URL_PROPERTY)
        server.stop(0)
    }

    private fun finished(latch: CountDownLatch) = object : NetworkResponseListener {
        override fun onStart() {}
        override fun onResponse(responseData: ByteArray?) {}
        override fun onError(errorData: ByteArray?) {}
        override fun onErrorAfterRetry() {}
        override fun onRequestCancelled() {}
        override fun onNetworkNotConnected() {}
        override fun onFinish() = latch.countDown()
    }

    @Test
    fun upiIntentRequestSendsBodyAndSubscriptionHeaders() {
        val latch = CountDownLatch(1)
        SubsUpiIntentNetworkRequest(Executors.newSingleThreadExecutor()).execute(
            InitiateSubsPaymentRequest(session, SubsUpiIntentPaymentRequest(CFSubsUpi("com.upi.app")), "android"),
            details, finished(latch))
        latch.await(5, TimeUnit.SECONDS)
        val call = calls.single()
        assertEquals("POST", call.method)
        assertEquals("/pg/sdk/subscriptions/payment/app", call.path)
        assertEquals("sub_session_9", call.sessionId)
        assertEquals("2025-01-01", call.apiVersion)
        assertEquals("link", JSONObject(call.body).getJSONObject("payment_method").getJSONObject("upi").getString("channel"))
    }

    @Test
    fun serverErrorIsRetriedForUpiButNotForCard() {
        statusCode = 503
        val upiDone = CountDownLatch(1)
        SubsUpiIntentNetworkRequest(Executors.newSingleThreadExecutor()).execute(
            InitiateSubsPaymentRequest(session, SubsUpiIntentPaymentRequest(CFSubsUpi("com.upi.app")), "android"),
            details, finished(upiDone))
        upiDone.await(5, TimeUnit.SECONDS)
        assertEquals(3, calls.size)
        calls.clear()
        val cardDone = CountDownLatch(1)
        SubsCardNetworkRequest(Executors.newSingleThreadExecutor()).execute(
            InitiateSubsPaymentRequest(session, SubsCardPaymentRequest("4111111111111111", "Asha Rao", "12", "30", "123"), "android"),
            details, finished(cardDone))
        cardDone.await(5, TimeUnit.SECONDS)
        assertEquals(1, calls.size)
        assertEquals("4111111111111111", JSONObject(calls.single().body).getJSONObject("payment_method").getJSONObject("card").getString("card_number"))
    }
}
