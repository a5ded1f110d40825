package com.payu.otpassist

import android.content.Intent
import android.os.Looper
import com.payu.otpassist.apis.TxnStatusApi
import com.payu.otpassist.listeners.PayUHashGenerationListener
import com.payu.otpassist.listeners.PayUOtpAssistCallback
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.viewmodel.OtpAssistViewModel
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtpAssistTest {

    private val requests = LinkedBlockingQueue<String>()
    private lateinit var server: HttpServer

    /** The PayU server stand-in on this machine: records each request and answers with the reply. */
    private fun standIn(reply: String): String {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            requests.add("${ex.requestURI.path} ${ex.requestHeaders.getFirst("authorization")} ${ex.requestBody.readBytes().toString(Charsets.UTF_8)}")
            val body = reply.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    /** What the merchant starts OTP assist with: its config and its callback, which answers the hash request. */
    private fun merchant(config: PayUOtpAssistConfig) {
        android.support.v4.media.session.a.b_2 = config
        android.support.v4.media.session.a.a_3 = object : PayUOtpAssistCallback {
            override fun generateHash(map: HashMap<String, String>, hashGenerationListener: PayUHashGenerationListener) {
                hashGenerationListener.onHashGenerated(hashMapOf("check_secure_txn_status" to "HASH-1"))
            }
            override fun onPaymentInitiate(response: String?) {}
            override fun onPaymentSuccess(merchantResponse: String?, payUResponse: String?) {}
            override fun onPaymentFailure(merchantResponse: String?, payUResponse: String?) {}
            override fun onError(errorCode: String?, errorMessage: String?) {}
            override fun shouldHandleFallback(payUAcsRequest: PayUAcsRequest): Boolean? = false
        }
    }

    @After
    fun tearDown() {
        TxnStatusApi.timer?.cancel()
        System.clearProperty("payu.status.url")
        server.stop(0)
        android.support.v4.media.session.a.a_3 = null
        android.support.v4.media.session.a.b_2 = null
    }

    @Test
    fun sdkLessReplyGivesTheUmrnAndPostDataIsEncodedOnce() {
        // An SDK-less initiate reply carries the UMRN and no fee block.
        val url = standIn("""{"metaData":{"referenceId":"ref-1","statusCode":"pending"},"result":{"umrn":"UMRN-7"}}""")
        val postData = "key=K1&txnid=T1&email=a%40b.in"
        merchant(PayUOtpAssistConfig(postData, url, isSdkLessFlow = true))
        val app = RuntimeEnvironment.getApplication()
        val viewModel = OtpAssistViewModel(app, PayUAnalytics(app))

        viewModel.startPayment(postData)
        val request = requests.poll(10, TimeUnit.SECONDS)!!
        assertTrue(request, request.contains("email=a%40b.in"))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.sdkPaymentData.value == null && viewModel.errorMessage.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(null, viewModel.errorMessage.value)
        assertEquals("UMRN-7", viewModel.sdkPaymentData.value?.a)
    }

    @Test
    fun statusPollGoesToTheHostTheSettingNames() {
        System.setProperty("payu.status.url", standIn("""{"result":[{"status":"pending"}]}"""))
        merchant(PayUOtpAssistConfig("key=K1&txnid=T1", "http://127.0.0.1:1/"))
        TxnStatusApi.instance.buildStatusRequest()

        Robolectric.buildService(CheckTxnStatusForegroundService::class.java, Intent("com.payu.otpassist.START_API_CALL")).create().startCommand(0, 1)

        val poll = requests.poll(20, TimeUnit.SECONDS)
        assertTrue(poll, poll!!.startsWith("/sdk/transaction "))
        assertTrue(poll, poll.contains("signature=\"HASH-1\""))
        assertTrue(poll, poll.endsWith("""{"txnId":["T1"]}"""))
    }
}
