package com.payu.otpassist

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.payu.ui.view.fragments.PaymentOptionFragment
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import com.payu.CheckoutHarness
import com.payu.CheckoutHarness.Companion.sha512
import com.payu.otpassist.apis.TxnStatusApi
import com.payu.otpassist.listeners.PayUHashGenerationListener
import com.payu.otpassist.listeners.PayUOtpAssistCallback
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.viewmodel.OtpAssistViewModel
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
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

    private val app = RuntimeEnvironment.getApplication()
    // The checkout's host app is started only by the test that opens the checkout.
    private val harness = CheckoutHarness()
    private val server = harness.server
    private val salt = harness.salt
    private val results = LinkedBlockingQueue<String>()

    private fun waitFor(seconds: Int = 10, what: () -> Boolean) = harness.waitFor(seconds, what)

    /** The merchant app opens OTP assist for a card payment; its callback hashes with its salt and records the outcome. */
    private fun pay(txnid: String, card: String, bankPage: Boolean = false): PayUOtpAssistActivity {
        val post = "key=gtKFFx&txnid=$txnid&amount=149.00&productinfo=Mug&firstname=Asha&email=asha%40example.com&phone=9876543210" +
            "&surl=https%3A%2F%2Fm.example%2Fs&furl=https%3A%2F%2Fm.example%2Ff&pg=CC&ccnum=$card&ccexpmon=12&ccexpyr=2030&ccvv=123" +
            "&hash=" + sha512("gtKFFx|$txnid|149.00|Mug|Asha|asha@example.com|||||||||||$salt")
        PayUOtpAssistActivity.open(app, object : PayUOtpAssistCallback {
            override fun generateHash(map: HashMap<String, String>, hashGenerationListener: PayUHashGenerationListener) =
                hashGenerationListener.onHashGenerated(hashMapOf(map["hashName"]!! to sha512(map["hashString"] + salt)))
            override fun onPaymentInitiate(response: String?) {}
            override fun onPaymentSuccess(merchantResponse: String?, payUResponse: String?) { results.add("success $payUResponse") }
            override fun onPaymentFailure(merchantResponse: String?, payUResponse: String?) { results.add("failure $payUResponse") }
            override fun onError(errorCode: String?, errorMessage: String?) { results.add("error $errorCode") }
            override fun shouldHandleFallback(payUAcsRequest: PayUAcsRequest): Boolean? = true
        }, PayUOtpAssistConfig(post, server.baseUrl() + "/_payment/", false, bankPage))
        val screen = Robolectric.buildActivity(PayUOtpAssistActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { screen.viewModel.submitUrl != null || screen.viewModel.acsUrl != "" }
        return screen
    }

    @After
    fun tearDown() {
        TxnStatusApi.timer?.cancel()
        System.clearProperty("payu.status.url")
        harness.stopServer()
    }

    /** Dart opens the checkout; the user taps the saved card, which the checkout sends to OTP assist. */
    private fun payWithSavedCard(dart: MethodChannel, txnid: String): PayUOtpAssistActivity {
        val checkout = harness.dartOpensCheckout(txnid, payer = true)
        val l1 = checkout.supportFragmentManager.fragments.first() as PaymentOptionFragment
        val quick = l1.quickOptionsRecycler!!
        waitFor { quick.childCount > 0 }
        l1.viewAllButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (0 until quick.childCount).map { quick.getChildAt(it) as TextView }.first { it.text == "Visa 1111" }.performClick()
        var otpScreen: Intent? = null
        waitFor { otpScreen = shadowOf(app).nextStartedActivity; otpScreen != null }
        val screen = Robolectric.buildActivity(PayUOtpAssistActivity::class.java, otpScreen).setup().get()
        waitFor { screen.viewModel.submitUrl != null }
        return screen
    }

    @Test
    fun savedCardPaysThroughOtpAssistToDartAfterAWrongOtpAndAResend() {
        harness.startApp()
        val dart = harness.dart
        val sentToDart = harness.sentToDart
        val screen = payWithSavedCard(dart, "txn-1")
        screen.otpField.setText("000000")
        screen.submitButton.performClick()
        waitFor { screen.errorText.text.isNotEmpty() }
        assertEquals("Incorrect OTP, 2 attempts left", screen.errorText.text.toString())
        assertEquals(true, screen.viewModel.showRetry.value)

        val first = server.lastSms("9876543210")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16))
        screen.resendButton.performClick()
        waitFor { server.lastSms("9876543210") != first }
        screen.otpField.setText(server.lastSms("9876543210"))
        screen.submitButton.performClick()
        waitFor { sentToDart.any { it.method == "onPaymentSuccess" } }
        val success = JSONObject(sentToDart.single { it.method == "onPaymentSuccess" }.argument<String>("payuResponse")!!)
        assertEquals("txn-1", success.getJSONObject("result").getString("txnid"))
        assertTrue(screen.isFinishing)

        val cancelled = payWithSavedCard(dart, "txn-2")
        cancelled.cancelButton.performClick()
        waitFor { sentToDart.any { it.method == "onPaymentFailure" } }
        val failure = JSONObject(sentToDart.single { it.method == "onPaymentFailure" }.argument<String>("payuResponse")!!)
        assertEquals("1004", failure.getString("errorCode"))
    }

    @Test
    fun statusServicePollsTheStandInUntilTheBankPageIsPaid() {
        System.setProperty("payu.status.url", server.baseUrl() + "/")
        val screen = pay("txn-3", "5105105105105100", bankPage = true)
        val bankPage = shadowOf(screen.webView).lastLoadedUrl
        assertTrue(bankPage, bankPage.startsWith(server.baseUrl() + "/_payment/acs/"))
        val start = shadowOf(app).nextStartedService
        assertEquals("com.payu.otpassist.START_API_CALL", start.action)
        Robolectric.buildService(CheckTxnStatusForegroundService::class.java, start).create().startCommand(0, 1)

        // The payer types the bank's SMS OTP on its page.
        val page = URL(bankPage).openConnection() as HttpURLConnection
        page.doOutput = true
        page.outputStream.use { it.write("otp=${server.lastSms("9876543210")}".toByteArray()) }
        assertTrue(page.inputStream.readBytes().decodeToString().contains("Payment successful"))
        waitFor(30) { results.isNotEmpty() }
        val result = results.poll()!!
        assertTrue(result, result.startsWith("success") && result.contains("\"txnid\":\"txn-3\""))
    }

    @Test
    fun sdkLessReplyGivesTheUmrnAndPostDataIsEncodedOnce() {
        // An SDK-less initiate reply carries the UMRN and no fee block.
        val requests = LinkedBlockingQueue<String>()
        val standIn = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        standIn.createContext("/") { ex ->
            requests.add(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            val body = """{"metaData":{"referenceId":"ref-1","statusCode":"pending"},"result":{"umrn":"UMRN-7"}}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        standIn.start()
        try {
            val postData = "key=K1&txnid=T1&email=a%40b.in"
            android.support.v4.media.session.a.b_2 = PayUOtpAssistConfig(postData, "http://127.0.0.1:${standIn.address.port}/", isSdkLessFlow = true)
            val viewModel = OtpAssistViewModel(app, PayUAnalytics(app))
            viewModel.startPayment(postData)
            val request = requests.poll(10, TimeUnit.SECONDS)!!
            assertTrue(request, request.contains("email=a%40b.in"))
            waitFor { viewModel.sdkPaymentData.value != null || viewModel.errorMessage.value != null }
            assertEquals(null, viewModel.errorMessage.value)
            assertEquals("UMRN-7", viewModel.sdkPaymentData.value?.a)
        } finally {
            standIn.stop(0)
            android.support.v4.media.session.a.b_2 = null
        }
    }
}
