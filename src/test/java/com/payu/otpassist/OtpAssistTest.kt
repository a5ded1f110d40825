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
import java.net.HttpURLConnection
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class OtpAssistTest {

    private val app = RuntimeEnvironment.getApplication()
    // The checkout's host app is started only by the test that opens the checkout.
    private val harness = CheckoutHarness()
    private val server = harness.server
    /**
     * Copied once when the test is built, so a later change to harness.salt does not reach this
     * value.
     */
    private val salt = harness.salt
    /**
     * A thread-safe queue. The callbacks add outcome strings prefixed success, failure or error,
     * and the tests poll it.
     */
    private val results = LinkedBlockingQueue<String>()
    /**
     * Added to every hash the callback returns; the crash test sets it to a line break.
     */
    private var hashEnd = ""

    private fun waitFor(seconds: Int = 10, what: () -> Boolean) = harness.waitFor(seconds, what)

    /** The merchant app opens OTP assist for a card payment; its callback hashes with its salt and records the outcome. */
    private fun pay(txnid: String, card: String, bankPage: Boolean = false): ActivityController<PayUOtpAssistActivity> {
        // The post string carries the card form. Its hash is SHA-512 of key, txnid, amount,
        // productinfo, firstname and email, then the empty pipe-separated fields and the salt.
        val post = "key=gtKFFx&txnid=$txnid&amount=149.00&productinfo=Mug&firstname=Asha&email=asha%40example.com&phone=9876543210" +
            "&surl=https%3A%2F%2Fm.example%2Fs&furl=https%3A%2F%2Fm.example%2Ff&pg=CC&ccnum=$card&ccexpmon=12&ccexpyr=2030&ccvv=123" +
            "&hash=" + sha512("gtKFFx|$txnid|149.00|Mug|Asha|asha@example.com|||||||||||$salt")
        PayUOtpAssistActivity.open(app, object : PayUOtpAssistCallback {
            override fun generateHash(map: HashMap<String, String>, hashGenerationListener: PayUHashGenerationListener) =
                hashGenerationListener.onHashGenerated(hashMapOf(map["hashName"]!! to sha512(map["hashString"] + salt) + hashEnd))
            override fun onPaymentInitiate(response: String?) {}
            override fun onPaymentSuccess(merchantResponse: String?, payUResponse: String?) { results.add("success $payUResponse") }
            override fun onPaymentFailure(merchantResponse: String?, payUResponse: String?) { results.add("failure $payUResponse") }
            override fun onError(errorCode: String?, errorMessage: String?) { results.add("error $errorCode") }
            override fun shouldHandleFallback(payUAcsRequest: PayUAcsRequest): Boolean? = true
        }, PayUOtpAssistConfig(post, server.baseUrl() + "/_payment/", false, bankPage))
        // Robolectric only records the intent that open starts, so the test builds the screen from
        // that intent.
        val screen = Robolectric.buildActivity(PayUOtpAssistActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Ready once the view model has a submit URL (the OTP form) or a non-empty ACS URL (the
        // bank page).
        waitFor { screen.get().viewModel.submitUrl != null || screen.get().viewModel.acsUrl != "" }
        return screen
    }

    @After
    fun tearDown() {
        // The timer is held on TxnStatusApi itself, not on the test, so it has to be cancelled
        // here or it keeps running.
        TxnStatusApi.timer?.cancel()
        System.clearProperty("payu.status.url")
        harness.stopServer()
    }

    /** Dart opens the checkout; the user taps the saved card, which the checkout sends to OTP assist. */
    private fun payWithSavedCard(dart: MethodChannel, txnid: String): PayUOtpAssistActivity {
        val checkout = harness.dartOpensCheckout(txnid, payer = true)
        val l1 = checkout.supportFragmentManager.fragments.first() as PaymentOptionFragment
        val quick = l1.quickOptionsRecycler!!
        // Waits for the saved options, then taps View all so the saved card row is listed.
        waitFor { quick.childCount > 0 }
        l1.viewAllButton!!.performClick()
        // Lets the expanded list lay out before the Visa 1111 row is searched for.
        shadowOf(Looper.getMainLooper()).idle()
        (0 until quick.childCount).map { quick.getChildAt(it) as TextView }.first { it.text == "Visa 1111" }.performClick()
        var otpScreen: Intent? = null
        // The checkout starts OTP assist itself after an answer from the server, so the recorded
        // start is polled until it appears.
        waitFor { otpScreen = shadowOf(app).nextStartedActivity; otpScreen != null }
        val screen = Robolectric.buildActivity(PayUOtpAssistActivity::class.java, otpScreen).setup().get()
        waitFor { screen.viewModel.submitUrl != null }
        return screen
    }

    @Test
    fun savedCardPaysThroughOtpAssistToDartAfterAWrongOtpAndAResend() {
        // The harness is a field here, so its @Before never ran; this test starts the Flutter host
        // itself.
        harness.startApp()
        val dart = harness.dart
        val sentToDart = harness.sentToDart
        val screen = payWithSavedCard(dart, "txn-1")
        screen.otpField.setText("000000")
        screen.submitButton.performClick()
        waitFor { screen.errorText.text.isNotEmpty() }
        // One wrong try leaves 2, so three attempts are allowed in all.
        assertEquals("Incorrect OTP, 2 attempts left", screen.errorText.text.toString())
        assertEquals(true, screen.viewModel.showRetry.value)

        val first = server.lastSms("9876543210")
        // Moves the main looper's clock on 16 seconds, so any resend timer of up to that length
        // has run out before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16))
        screen.resendButton.performClick()
        waitFor { server.lastSms("9876543210") != first }
        screen.otpField.setText(server.lastSms("9876543210"))
        screen.submitButton.performClick()
        waitFor { sentToDart.any { it.method == "onPaymentSuccess" } }
        val success = JSONObject(sentToDart.single { it.method == "onPaymentSuccess" }.argument<String>("payuResponse")!!)
        // The response Dart receives holds PayU's answer under result.
        assertEquals("txn-1", success.getJSONObject("result").getString("txnid"))
        assertTrue(screen.isFinishing)

        // A second payment on the same Dart channel. Cancelling on the OTP screen is expected to
        // reach Dart as onPaymentFailure with code 1004.
        val cancelled = payWithSavedCard(dart, "txn-2")
        cancelled.cancelButton.performClick()
        waitFor { sentToDart.any { it.method == "onPaymentFailure" } }
        val failure = JSONObject(sentToDart.single { it.method == "onPaymentFailure" }.argument<String>("payuResponse")!!)
        assertEquals("1004", failure.getString("errorCode"))
    }

    @Test
    fun aScreenRecreatedWhileTheOtpIsAwaitedKeepsItsPaymentAndTakesItsOtp() {
        val screen = pay("txn-7", "4111111111111111")
        val otp = server.lastSms("9876543210")
        // The payer turns the phone: the screen is made anew and must not start the payment again.
        val turned = screen.recreate().get()
        turned.otpField.setText(otp)
        turned.submitButton.performClick()
        waitFor { results.isNotEmpty() }
        val result = results.poll().toString()
        assertTrue(result, result.startsWith("success") && result.contains("\"txnid\":\"txn-7\""))
        // The SMS is unchanged, so no second OTP was sent: the recreated screen kept the payment
        // it had.
        assertEquals(otp, server.lastSms("9876543210"))
    }

    @Test
    fun statusServicePollsTheStandInUntilTheBankPageIsPaid() {
        System.setProperty("payu.status.url", server.baseUrl() + "/")
        val screen = pay("txn-3", "5105105105105100", bankPage = true).get()
        val bankPage = shadowOf(screen.webView).lastLoadedUrl
        assertTrue(bankPage, bankPage.startsWith(server.baseUrl() + "/_payment/acs/"))
        // Robolectric only records the service start, so the test builds the service from that
        // intent and runs its start command by hand.
        val start = shadowOf(app).nextStartedService
        assertEquals("com.payu.otpassist.START_API_CALL", start.action)
        Robolectric.buildService(CheckTxnStatusForegroundService::class.java, start).create().startCommand(0, 1)

        // The payer types the bank's SMS OTP on its page.
        val page = URL(bankPage).openConnection() as HttpURLConnection
        // Posts the OTP to the bank page as a browser form would.
        page.doOutput = true
        page.outputStream.use { it.write("otp=${server.lastSms("9876543210")}".toByteArray()) }
        assertTrue(page.inputStream.readBytes().decodeToString().contains("Payment successful"))
        // Allows up to 30 seconds for the status polling to see the payment and call back.
        waitFor(30) { results.isNotEmpty() }
        val result = results.poll()!!
        assertTrue(result, result.startsWith("success") && result.contains("\"txnid\":\"txn-3\""))
    }

    @Test
    fun aStatusPollThatCrashesOnTheMerchantsHashReachesTheCrashCollectorWhenDartOpensTheCheckoutAgain() {
        // A fresh process: its crash-log store and handler are made anew, over Android's default handler.
        com.google.android.material.internal.q.sharedInstance = null
        com.payu.crashlogger.CrashManager::class.java.getDeclaredField("installedHandler").apply { isAccessible = true }.set(null, null)
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        val ended = LinkedBlockingQueue<Throwable>()
        // Crashes that reach the process default handler are collected here, so they do not end
        // the test run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> ended.add(e) }
        try {
            harness.startApp()
            // The collector URL is set after startApp and before any checkout opens.
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
                .putString("payu_crash_collector_url", server.baseUrl() + "/crash")
            harness.dartOpensCheckout("txn-4").finish()
            System.setProperty("payu.status.url", server.baseUrl() + "/")
            // The merchant's hash server ends its answer with a line break, which no HTTP header may carry.
            hashEnd = "\n"
            pay("txn-5", "5105105105105100", bankPage = true)
            // Skips services started earlier until it finds the status poll's start intent.
            val poll = generateSequence { shadowOf(app).nextStartedService }.first { it.action == "com.payu.otpassist.START_API_CALL" }
            Robolectric.buildService(CheckTxnStatusForegroundService::class.java, poll).create().startCommand(0, 1)
            // The poll's crash reaches the default handler set above, within 30 seconds.
            assertEquals("IllegalArgumentException", ended.poll(30, TimeUnit.SECONDS)!!.javaClass.simpleName)
            // Nothing is uploaded when the crash happens; the report is expected only after the
            // next checkout opens.
            assertEquals(0, server.crashReports().size)

            harness.dartOpensCheckout("txn-6").finish()
            waitFor { server.crashReports().isNotEmpty() }
            // single: exactly one report, the poll's crash.
            val report = JSONObject(server.crashReports().single())
            assertEquals("IllegalArgumentException", report.getJSONObject("exception").getJSONArray("values").getJSONObject(0).getString("type"))
            assertEquals("com.payu.otpassist", report.getJSONObject("tags").getString("source.sdk"))
        } finally {
            // Puts the original default handler back whether the test passed or failed.
            Thread.setDefaultUncaughtExceptionHandler(installed)
        }
    }
}
