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
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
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
    val results = mutableListOf<String>()

    override fun onPaymentVerify(orderId: String) {
        results += "verified $orderId"
    }

    override fun onPaymentFailure(errorResponse: CFErrorResponse, orderId: String) {
        results += "failed $orderId: ${errorResponse.message}"
    }

    /** The merchant's server creates the order; the app gets its id and payment session id. */
    fun createOrder(amount: Double): JSONObject {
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
        CFNativePaymentService.setCheckoutCallback(this)
        val session = CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.SANDBOX)
            .setPaymentSessionID(order.getString("payment_session_id")).setOrderId(order.getString("order_id")).build()
        CFNativePaymentService.doPayment(app, CFDropCheckoutPayment(session), CFTheme("#6A3FD3", "#FFFFFF", "#6A3FD3", "#FFFFFF", "#11385B"))
        return Robolectric.buildActivity(CashfreeNativeCheckoutActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    companion object {
        fun start(): CashfreeMerchant {
            // The device is online.
            val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
            val server = CashfreeServer("Mug Store")
            System.setProperty("cashfree.base.url", server.baseUrl())
            return CashfreeMerchant(server)
        }

        /** Lets the main thread and the clock run (5 s status polls) until the condition holds. */
        fun waitUntil(what: String, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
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
        logosAndACardHeldToThePhone(merchant)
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
        println("Bank page opened: " + com.cashfree.pg.core.api.persistence.CFPersistence.getInstance().url)
        merchant.server.payments.last().let { println("Stand-in holds ${it.paymentId} ${it.method} ${it.status}") }
        merchant.payerSubmitsBankPage()
        CashfreeMerchant.waitUntil("the merchant's callback") { merchant.results.isNotEmpty() }
        println("Merchant callback: ${merchant.results}")
        merchant.server.stop()
    }

    /**
     * A checkout of a merchant without a logo (the header shows its initial) shows the stand-in's bank,
     * wallet and pay-later logos; the payer opens the card form on an NFC phone and holds a card to it.
     */
    private fun logosAndACardHeldToThePhone(merchant: CashfreeMerchant) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        merchant.server.merchantLogo = "/checkout/icons/merchant/none.png"
        val checkout = merchant.pay(99.0)
        fun logos(view: android.view.View): List<com.cashfree.pg.core.api.view.CFNetworkImageView> = when (view) {
            checkout.headerView.b -> emptyList()
            is com.cashfree.pg.core.api.view.CFNetworkImageView -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { logos(view.getChildAt(it)) }
            else -> emptyList()
        }
        CashfreeMerchant.waitUntil("the logos") {
            checkout.headerView.a.visibility == android.view.View.VISIBLE &&
                logos(checkout.paymentModesContainer).let { it.isNotEmpty() && it.all { logo -> logo.drawable is android.graphics.drawable.BitmapDrawable } }
        }
        println("Logos the stand-in served: ${merchant.server.iconsServed}; " +
            logos(checkout.paymentModesContainer).map { (it.drawable as android.graphics.drawable.BitmapDrawable).bitmap.let { b -> "${b.width}x${b.height}" } })
        println("Merchant without a logo: its logo view is ${if (checkout.headerView.b.visibility == android.view.View.GONE) "gone" else "shown"}, " +
            "its initial '${checkout.headerView.b.contentDescription}' stands in")
        checkout.findViewById<android.view.View>(com.cashfree.pg.ui.ViewIds.rl_card_payment_mode).performClick()
        checkout.tapCard(nfc.card.ContactlessCard("A0000000031010", "VISA CREDIT", "4111111111111111", "3912", "ASHA RAO"))
        val card = checkout.cardPaymentView
        println("Card held to the phone: number '${card.cardNumberInput.text}', expiry '${card.expiryInput.text}', " +
            "name '${card.cardHolderInput.text}', CVV '${card.cvvInput.text}' (left to the payer)")
        checkout.finish()
        merchant.server.merchantLogo = "/checkout/icons/merchant/logo.png"
    }
}

/** The payer submits the bank's page that the checkout's web view opened. */
fun CashfreeMerchant.payerSubmitsBankPage() {
    val url = com.cashfree.pg.core.api.persistence.CFPersistence.getInstance().url
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.outputStream.use { it.write("otp=123456".toByteArray()) }
    println("Payer submits the bank page: HTTP ${connection.responseCode}")
}
