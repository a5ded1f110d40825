package com.cashfree.pg.ui.api

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.RuntimeEnvironment
import cashfree.server.CashfreeServer
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil
import com.cashfree.pg.core.api.utils.CFSubscriptionResponse
import com.cashfree.pg.core.api.subscription.CFSubscriptionElementPaymentJSInterfaceImpl
import com.cashfree.pg.core.api.subscription.CFSubscriptionPaymentService
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpiPayment
import com.cashfree.pg.core.api.ui.CFSubsCoreModalActivity
import com.cashfree.pg.core.api.ui.CFSubsCoreUpiPaymentActivity
import com.cashfree.pg.core.api.ui.CashfreeSubscriptionVerificationActivity
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import upi.app.UpiAppActivity
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The merchant app's part of a Cashfree native checkout: its callback, the order its server creates
 * (at the Cashfree stand-in), the session, and the one call that opens the checkout.
 */
class CashfreeMerchant(val server: CashfreeServer) : CFCheckoutResponseCallback {
    /**
     * Results are appended in callback order; tests wait on the count to know a callback arrived.
     */
    val results = mutableListOf<String>()

    override fun onPaymentVerify(orderId: String) {
        results += "verified $orderId"
    }

    override fun onPaymentFailure(errorResponse: CFErrorResponse, orderId: String) {
        results += "failed $orderId: ${errorResponse.message}"
    }

    /** The merchant's server creates the order; the app gets its id and payment session id. */
    fun createOrder(amount: Double): JSONObject {
        // Posts the order the way the merchant's backend would; the reply carries order_id and
        // payment_session_id, which pay() reads.
        val connection = URL(server.baseUrl() + "/pg/orders").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            it.write("""{"order_amount":$amount,"order_currency":"INR","customer_details":{"customer_id":"c-7","customer_phone":"9876543210"}}""".toByteArray())
        }
        return JSONObject(connection.inputStream.readBytes().decodeToString())
    }

    /** Pays a new order: registers the callback and opens the checkout; returns the checkout screen. */
    fun pay(amount: Double): CashfreeNativeCheckoutActivity {
        val order = createOrder(amount)
        val app = RuntimeEnvironment.getApplication()
        // Registered before the checkout opens; analyticsAndCrash replaces it afterwards with a
        // throwing callback.
        CFNativePaymentService.setCheckoutCallback(this)
        val session = CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.SANDBOX)
            .setPaymentSessionID(order.getString("payment_session_id")).setOrderId(order.getString("order_id")).build()
        CFNativePaymentService.doPayment(app, CFDropCheckoutPayment(session), CFTheme("#6A3FD3", "#FFFFFF", "#6A3FD3", "#FFFFFF", "#11385B"))
        // doPayment only records the started intent; the activity is built from it here, as
        // Android would create it.
        return Robolectric.buildActivity(CashfreeNativeCheckoutActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    companion object {
        fun start(): CashfreeMerchant {
            // The device is online.
            val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
            // The app's runtime: Android's default handler of uncaught exceptions (it ends the app).
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                // Only set when none exists, so a handler already installed is kept; this one
                // prints instead of ending the process.
                Thread.setDefaultUncaughtExceptionHandler { t, e ->
                    println("(Android ends the app: ${e.javaClass.simpleName} in thread ${t.name})")
                    e.printStackTrace()
                }
            }
            val server = CashfreeServer("Mug Store")
            // Set before the merchant is returned, so the property already holds the server's URL
            // when any checkout starts.
            System.setProperty("cashfree.base.url", server.baseUrl())
            return CashfreeMerchant(server)
        }

        /** Waits (the main thread held) until the stand-in took an upload of the named event or crash. */
        fun awaitUpload(server: CashfreeServer, name: String): JSONObject {
            // Polls every 20 ms for at most 15 s without running the main looper, unlike
            // waitUntil.
            val end = System.currentTimeMillis() + 15_000
            while (true) {
                // Matches the first param's name; an upload with an empty params array throws
                // here.
                server.analyticsUploads.firstOrNull { it.getJSONArray("params").getJSONObject(0).getString("name") == name }?.let { return it }
                check(System.currentTimeMillis() < end) { "timed out waiting for the upload of $name" }
                Thread.sleep(20)
            }
        }

        /** Lets the main thread and the clock run (5 s status polls) until the condition holds. */
        fun waitUntil(what: String, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            // The condition is checked first, so one that already holds returns without running
            // the looper.
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                // Each round advances the looper clock 500 ms but sleeps only 20 ms, so a 5 s poll
                // comes due after ten rounds.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(20)
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class CashfreeCheckoutExample {
    @Test
    @org.robolectric.annotation.Config(shadows = [CardAtThePhone::class])
    fun payByCard() {
        val merchant = CashfreeMerchant.start()
        // Runs first: it switches NFC on and changes merchantLogo, which it sets back at its end.
        logosAndACardHeldToThePhone(merchant)
        // A wrong OTP on the bank's page, then a new payment with the SMS's.
        for (wrong in listOf(true, false)) {
            val checkout = merchant.pay(149.0)
            CashfreeMerchant.waitUntil("the checkout's sections") { checkout.cardPaymentView != null }
            println("Checkout: ${checkout.headerView.e.text} ${checkout.headerView.f.text}; sections: " +
                (0 until checkout.paymentModesContainer.childCount).map { checkout.paymentModesContainer.getChildAt(it).javaClass.simpleName })
            val card = checkout.cardPaymentView
            card.cardHolderInput.setText("Asha Rao")
            card.cardNumberInput.setText("4111111111111111")
            card.expiryInput.setText("12/39")
            card.cvvInput.setText("123")
            card.payButton.performClick()
            CashfreeMerchant.waitUntil("the bank page") { checkout.paymentDialog != null }
            // The bank page's web view is the first child of the dialog's content view.
            val web = org.robolectric.shadow.api.Shadow.extract<shadow.webview.ShadowHttpWebView>(
                checkout.paymentDialog!!.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
            CashfreeMerchant.waitUntil("the page") { web.page != null }
            println("Bank page shows: ${web.page}")
            merchant.payerSubmitsBankPage(wrong)
            // results accumulates across both passes, so the wait is on the total count, 1 then 2.
            CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.size == (if (wrong) 1 else 2) }
            println("Merchant callback: ${merchant.results.last()}")
        }
        // Both reuse this server and its records, so the server is stopped only after them.
        analyticsAndCrash(merchant)
        subscribe(SubscriptionMerchant(merchant.server))
        merchant.server.stop()
    }

    /**
     * A checkout of a merchant without a logo (the header shows its initial) shows the stand-in's bank,
     * wallet and pay-later logos; the payer opens the card form on an NFC phone and holds a card to it.
     */
    private fun logosAndACardHeldToThePhone(merchant: CashfreeMerchant) {
        val app = RuntimeEnvironment.getApplication()
        // NFC must be present and enabled; tapCard only delivers when the checkout holds the
        // foreground dispatch.
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        // A logo path without a logo makes the header show the initial; reset at the end for later
        // checkouts.
        merchant.server.merchantLogo = "/checkout/icons/merchant/none.png"
        val checkout = merchant.pay(99.0)
        // Gathers the image views under a view, leaving out headerView.b, for the wait and print
        // below.
        fun logos(view: android.view.View): List<com.cashfree.pg.core.api.view.CFNetworkImageView> = when (view) {
            checkout.headerView.b -> emptyList()
            is com.cashfree.pg.core.api.view.CFNetworkImageView -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { logos(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Holds until headerView.a is visible and every gathered view has a bitmap; an empty list
        // keeps it waiting.
        CashfreeMerchant.waitUntil("the logos") {
            checkout.headerView.a.visibility == android.view.View.VISIBLE &&
                logos(checkout.paymentModesContainer).let { it.isNotEmpty() && it.all { logo -> logo.drawable is android.graphics.drawable.BitmapDrawable } }
        }
        println("Logos the stand-in served: ${merchant.server.iconsServed}; " +
            logos(checkout.paymentModesContainer).map { (it.drawable as android.graphics.drawable.BitmapDrawable).bitmap.let { b -> "${b.width}x${b.height}" } })
        println("Merchant without a logo: its logo view is ${if (checkout.headerView.b.visibility == android.view.View.GONE) "gone" else "shown"}, " +
            "its initial '${checkout.headerView.b.contentDescription}' stands in")
        // The card mode is opened before the tap; the print after it shows what the tap put in the
        // form.
        checkout.findViewById<android.view.View>(com.cashfree.pg.ui.ViewIds.rl_card_payment_mode).performClick()
        checkout.tapCard(nfc.card.ContactlessCard("A0000000031010", "VISA CREDIT", "4111111111111111", "3912", "ASHA RAO"))
        val card = checkout.cardPaymentView
        println("Card held to the phone: number '${card.cardNumberInput.text}', expiry '${card.expiryInput.text}', " +
            "name '${card.cardHolderInput.text}', CVV '${card.cvvInput.text}' (left to the payer)")
        checkout.finish()
        merchant.server.merchantLogo = "/checkout/icons/merchant/logo.png"
    }

    /**
     * The checkout's analytics events reach the stand-in once it ended. Then a crash on the checkout's
     * main thread: the payer closes the next checkout with Back and the merchant app's callback throws
     * while the checkout hands it the cancel; the crash handler stores the report, and the checkout
     * after it uploads it when it starts.
     */
    private fun analyticsAndCrash(merchant: CashfreeMerchant) {
        // Waiting for cfevent_payment_started ensures at least that upload arrived before the list
        // is printed.
        CashfreeMerchant.awaitUpload(merchant.server, "cfevent_payment_started")
        for (upload in merchant.server.analyticsUploads) {
            val event = upload.getJSONArray("params").getJSONObject(0)
            println("Stand-in analytics (session ${upload.getString("payment_session_id")}): ${event.getString("name")} ${event.getJSONObject("values").optString("params")}")
        }
        val crashing = object : CFCheckoutResponseCallback {
            override fun onPaymentVerify(orderId: String) {}
            override fun onPaymentFailure(errorResponse: CFErrorResponse, orderId: String) = throw UnsupportedOperationException("no screen for ${errorResponse.message}")
        }
        val second = merchant.pay(99.0)
        // Swapped in after pay() registered the merchant, so the second checkout's cancel reaches
        // the throwing callback.
        CFNativePaymentService.setCheckoutCallback(crashing)
        CashfreeMerchant.waitUntil("the second checkout's sections") { second.cardPaymentView != null }
        println("(the payer taps Back on the second checkout; the merchant app's callback has a bug)")
        // Back cancels; the cancel goes to onPaymentFailure, which throws on the main looper.
        second.onBackPressedDispatcher.onBackPressed()
        CashfreeMerchant.awaitUpload(merchant.server, "cfevent_checkout_close").let {
            println("Stand-in analytics (session ${it.getString("payment_session_id")}): cfevent_checkout_close, breadcrumbs in ${it.getString("metadata")}")
        }
        // The throw surfaces while waitUntil idles the main looper; the condition is never true,
        // so only it, or the timeout, ends the wait.
        val crash = try {
            CashfreeMerchant.waitUntil("the merchant's callback") { false }
            null
        } catch (e: UnsupportedOperationException) {
            e
        }!!
        println("(the main thread's exception goes to the default handler, as Android's looper does)")
        // Robolectric rethrows into the test instead, so the default handler is called here with
        // the main thread.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Looper.getMainLooper().thread, crash)
        println("Stand-in crash reports so far: ${merchant.server.analyticsUploads.count { it.getJSONArray("params").getJSONObject(0).getString("name") == "crash" }}")
        println("(the app starts again; the merchant opens the next checkout)")
        merchant.pay(49.0)
        val upload = CashfreeMerchant.awaitUpload(merchant.server, "crash")
        val report = upload.getJSONArray("params").getJSONObject(0).getJSONObject("values")
        // The last entry of the exceptions array is the one whose type and value are printed.
        val exception = JSONArray(report.getString("exceptions")).let { it.getJSONObject(it.length() - 1) }
        println("Stand-in crash report (session ${upload.getString("payment_session_id")}): ${report.getString("level")} ${exception.optString("type")}: ${exception.optString("value")}, culprit ${report.getString("culprit")}; metadata ${upload.getString("metadata")}")
    }

    /** Subscriptions (UPI mandates): by UPI intent in PRODUCTION, on the mandate page in SANDBOX, by UPI collect, and one the stand-in refuses. */
    private fun subscribe(merchant: SubscriptionMerchant) {
        // Each flow adds one result, so every wait checks the running count, 1 through 4.
        merchant.installUpiApp("com.google.android.apps.nbu.paisa.user")
        val byIntent = merchant.subscribe(CFSession.Environment.PRODUCTION, "com.google.android.apps.nbu.paisa.user")
        merchant.payerApprovesInTheUpiApp()
        CashfreeMerchant.waitUntil("the subscription's verify") { merchant.results.size == 1 }
        println("Subscription ${byIntent.getString("subscription_id")} by UPI intent; merchant's callback: ${merchant.results}")
        CashfreeMerchant.waitUntil("its analytics") { merchant.server.analyticsUploads.any { it.getString("payment_session_id") == byIntent.getString("subscription_session_id") } }
        println("Stand-in analytics of it: " + merchant.server.analyticsUploads.filter { it.getString("payment_session_id") == byIntent.getString("subscription_session_id") }
            .map { it.getJSONArray("params").getJSONObject(0).getString("name") })
        val byPage = merchant.subscribe(CFSession.Environment.SANDBOX, "com.google.android.apps.nbu.paisa.user")
        merchant.payerAuthorisesOnThePage()
        CashfreeMerchant.waitUntil("the subscription's verify") { merchant.results.size == 2 }
        println("Subscription ${byPage.getString("subscription_id")} on the mandate page; merchant's callback: ${merchant.results.last()}")
        merchant.server.openUpiAccount("asha@okbank")
        val byCollect = merchant.subscribe(CFSession.Environment.SANDBOX, "asha@okbank", collect = true)
        merchant.payerApprovesTheCollect("asha@okbank")
        CashfreeMerchant.waitUntil("the subscription's verify") { merchant.results.size == 3 }
        println("Subscription ${byCollect.getString("subscription_id")} by UPI collect (the sheet polled it); merchant's callback: ${merchant.results.last()}")
        // Passing byIntent reuses its ids; it is authorised by now, so the fourth result is a
        // failure.
        merchant.subscribe(CFSession.Environment.PRODUCTION, "com.google.android.apps.nbu.paisa.user", byIntent)
        CashfreeMerchant.waitUntil("the subscription's failure") { merchant.results.size == 4 }
        println("The authorised subscription ${byIntent.getString("subscription_id")} again; merchant's callback: ${merchant.results.last()}")
    }
}

/**
 * The merchant app's part of a Cashfree subscription: its callback, the subscription its server
 * creates (at the Cashfree stand-in) and the one call that starts the mandate's authorisation.
 */
class SubscriptionMerchant(val server: CashfreeServer) : CFSubscriptionCallbackUtil.CFSubscriptionResponseCallback {
    val results = mutableListOf<String>()
    private val app = RuntimeEnvironment.getApplication()

    override fun onSubscriptionVerify(response: CFSubscriptionResponse) {
        results += "verified ${response.subscriptionId}"
    }

    override fun onSubscriptionFailure(errorResponse: CFErrorResponse) {
        results += "failed: ${errorResponse.message}"
    }

    /** The merchant's server creates the subscription with keys of that environment. */
    fun createSubscription(environment: CFSession.Environment): JSONObject {
        val connection = URL(server.baseUrl() + "/pg/subscriptions").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            // The environment enum's name goes in the body, so the subscription is made for that
            // environment.
            it.write("""{"subscription_amount":99,"environment":"$environment","customer_details":{"customer_id":"c-7","customer_phone":"9876543210"}}""".toByteArray())
        }
        return JSONObject(connection.inputStream.readBytes().decodeToString())
    }

    val theme = CFTheme("#6A3FD3", "#FFFFFF", "#6A3FD3", "#FFFFFF", "#11385B")

    /** The subscription's session; the callback is registered for it. */
    fun session(environment: CFSession.Environment, subscription: JSONObject): CFSession {
        // Every session built here registers this merchant again, so the latest subscribe's
        // results land here.
        CFSubscriptionPaymentService.setSubscriptionCallback(this)
        return CFSession.CFSessionBuilder().setEnvironment(environment)
            .setPaymentSessionID(subscription.getString("subscription_session_id")).setOrderId(subscription.getString("subscription_id")).build()
    }

    /** Starts a new (or the given) subscription's mandate by UPI intent with that app, or by collect to that UPI id. */
    fun subscribe(environment: CFSession.Environment, upi: String, subscription: JSONObject = createSubscription(environment),
                  collect: Boolean = false): JSONObject {
        val payment = CFSubsUpiPayment(session(environment, subscription), CFSubsUpi(upi), "android")
        if (collect) CFSubscriptionPaymentService.doSubscriptionCollectPayment(app, payment, theme)
        else CFSubscriptionPaymentService.doSubscriptionPayment(app, payment, theme)
        return subscription
    }

    /** The UPI app stand-in, installed as that package for upi:// intents. */
    fun installUpiApp(packageName: String) {
        val packages = shadowOf(app.packageManager)
        val component = ComponentName(packageName, UpiAppActivity::class.java.name)
        packages.installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = ApplicationInfo().apply { this.packageName = packageName } })
        packages.addActivityIfNotPresent(component)
        packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("upi") })
    }

    /**
     * Intents already drained from Robolectric but not yet asked for, so a later call can still
     * find them.
     */
    private val startedIntents = mutableListOf<Intent>()

    /** An intent the SDK started for that screen (Robolectric hands the latest out first, so they are kept here). */
    fun startedIntent(type: Class<*>, which: (Intent) -> Boolean = { true }): Intent {
        var intent: Intent? = null
        CashfreeMerchant.waitUntil("the SDK's ${type.simpleName}") {
            // Drains every pending started intent into the list; the first match is removed, so
            // each is returned once.
            startedIntents += generateSequence { shadowOf(app).nextStartedActivity }
            intent = startedIntents.firstOrNull { it.component?.className == type.name && which(it) }?.also { startedIntents.remove(it) }
            intent != null
        }
        return intent!!
    }

    /** The screen the SDK started (Android creates it); for the sheet, its first start. */
    fun <T : Activity> started(type: Class<T>): org.robolectric.android.controller.ActivityController<T> =
        Robolectric.buildActivity(type, startedIntent(type) { !it.hasExtra("verify_collect") && !it.hasExtra("api_error_data") }).setup()

    /** The UPI app opens with the mandate; the payer taps Pay and the UPI network tells Cashfree. */
    fun payerApprovesInTheUpiApp() {
        val screen = started(CFSubsCoreUpiPaymentActivity::class.java).get()
        // The SDK screen opened the UPI app for a result; its intent builds the app's screen
        // below.
        val upi = shadowOf(screen).nextStartedActivityForResult
        val appScreen = Robolectric.buildActivity(UpiAppActivity::class.java, Intent(upi.intent)).setup().get()
        println("The UPI app ${upi.intent.`package`} shows: ${appScreen.payment.text}; the payer taps Pay")
        appScreen.pay.performClick()
        // The tr query parameter of the upi URI names the transaction the server approves.
        server.approveUpi(Uri.parse(upi.intent.dataString).getQueryParameter("tr")!!)
        // Returns the app's result code and intent to the SDK screen, as Android does when the app
        // finishes.
        shadowOf(screen).receiveResult(upi.intent, shadowOf(appScreen).resultCode, shadowOf(appScreen).resultIntent)
    }

    /** The verification sheet opens; Android hands it the SDK's next start, and the payer approves the collect in the UPI app. */
    fun payerApprovesTheCollect(vpa: String) {
        // started() skips intents with verify_collect or api_error_data; the sheet's next start is
        // then handed in as a new intent.
        val sheet = started(CFSubsCoreModalActivity::class.java)
        sheet.newIntent(startedIntent(CFSubsCoreModalActivity::class.java))
        // The payer approves only once the collect request for that VPA reached the server.
        CashfreeMerchant.waitUntil("the collect request") { server.payments.any { it.detail == vpa } }
        server.approveUpi(vpa)
    }

    /**
     * The mandate page opens in the SDK's web view; the payer submits it, and the page's script
     * calls its "Android" bridge (Robolectric's web view runs no script, so it is done here).
     */
    fun payerAuthorisesOnThePage() {
        val screen = started(CashfreeSubscriptionVerificationActivity::class.java).get()
        val webView = screen.findViewById<android.webkit.WebView>(com.cashfree.pg.core.R.id.cf_subscription_web_view)
        val url = shadowOf(webView).lastLoadedUrl
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The OTP is the last SMS the server sent to the customer phone given at creation.
        connection.outputStream.use { it.write("otp=${server.lastSms("9876543210")}".toByteArray()) }
        val page = connection.inputStream.readBytes().decodeToString()
        println("The payer submits the mandate page $url: $page")
        // The argument the page's script would pass to Android.onResponse; a page without such a
        // call throws at the !!.
        val call = Regex("Android\\.onResponse\\('([^']*)'\\)").find(page)!!.groupValues[1]
        (shadowOf(webView).getJavascriptInterface("Android") as CFSubscriptionElementPaymentJSInterfaceImpl).onResponse(call)
    }
}

/** The payer types the stand-in's SMS OTP (or a wrong one) on the bank's page that the checkout's web view opened and submits it. */
fun CashfreeMerchant.payerSubmitsBankPage(wrong: Boolean = false) {
    // "000000" counts as the wrong OTP; otherwise the last SMS to the customer phone.
    val otp = if (wrong) "000000" else server.lastSms("9876543210")
    val url = com.cashfree.pg.core.api.persistence.CFPersistence.getInstance().url
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.outputStream.use { it.write("otp=$otp".toByteArray()) }
    println("Payer submits the bank page with $otp: ${connection.inputStream.readBytes().decodeToString()}")
}
