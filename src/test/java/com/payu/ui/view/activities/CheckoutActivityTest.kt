package com.payu.ui.view.activities

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import app.main.MainActivity
import com.payu.ui.R
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.view.fragments.PaymentOptionFragment
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payu.server.PayUServer
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest {
    private lateinit var server: PayUServer
    private lateinit var app: MainActivity
    private lateinit var dart: MethodChannel
    // What the plug-in sent to Dart, other than the hash requests Dart answers.
    private val sentToDart = mutableListOf<MethodCall>()

    @Before
    fun startApp() {
        server = PayUServer.start()
        app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("payu_web_service_url", server.baseUrl()); putString("payu_payment_url", server.baseUrl()) }
        dart = MethodChannel(app.flutterEngine.dartExecutor.dartMessenger, "payu_checkoutpro_flutter")
        dart.setMethodCallHandler { call, result ->
            result.success(null)
            if (call.method != "generateHash") sentToDart.add(call) else {
                val hash = MessageDigest.getInstance("SHA-512").digest((call.argument<String>("hashString") + "sTnd1nS4ltForMugStore").toByteArray())
                    .joinToString("") { "%02x".format(it) }
                dart.invokeMethod("hashGenerated", mapOf(call.argument<String>("hashName")!! to hash))
            }
        }
    }

    @After
    fun stopServer() = server.stop()

    /** Dart opens the checkout through the plug-in; the screen it started lists the merchant's options. */
    private fun openCheckout(askBeforeExit: Boolean): CheckoutActivity {
        dart.invokeMethod("openCheckoutScreen", mapOf(
            "payUPaymentParams" to mapOf("key" to "gtKFFx", "transactionId" to "txn-7", "amount" to "149.00", "productInfo" to "Mug",
                "firstName" to "Asha", "email" to "asha@example.com", "phone" to "9876543210", "environment" to "1",
                "android_surl" to "https://merchant.example/success", "android_furl" to "https://merchant.example/failure"),
            "payUCheckoutProConfig" to mapOf("merchantName" to "Mug Store", "showExitConfirmationOnCheckoutScreen" to askBeforeExit)))
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(app.application).nextStartedActivity).setup().get()
        val l1 = checkout.supportFragmentManager.fragments.first() as PaymentOptionFragment
        for (wait in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (l1.otherOptionsRecycler!!.childCount > 0) break
            Thread.sleep(25)
        }
        return checkout
    }

    private fun pressBack(checkout: CheckoutActivity) {
        checkout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirmation(checkout: CheckoutActivity) =
        checkout.supportFragmentManager.findFragmentByTag("bottomSheetFragment")?.view

    @Test
    fun backKeyEndsInOnPaymentCancelToDartAskingFirstWhenTheConfigSaysSo() {
        val checkout = openCheckout(askBeforeExit = false)
        pressBack(checkout)
        assertEquals(listOf("onPaymentCancel"), sentToDart.map { it.method })
        assertTrue(checkout.isFinishing)

        sentToDart.clear()
        val asking = openCheckout(askBeforeExit = true)
        pressBack(asking)
        val sheet = confirmation(asking)!!
        assertEquals("Do you want to cancel this payment?", sheet.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertTrue(sentToDart.isEmpty())
        sheet.findViewById<TextView>(R.id.tvYes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onPaymentCancel"), sentToDart.map { it.method })
        assertTrue(asking.isFinishing)
    }

    @Test
    fun noOnTheConfirmationKeepsTheCheckoutOpen() {
        val checkout = openCheckout(askBeforeExit = true)
        pressBack(checkout)
        confirmation(checkout)!!.findViewById<TextView>(R.id.btnNo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, confirmation(checkout))
        assertTrue(sentToDart.isEmpty())
        assertFalse(checkout.isFinishing)
    }

    @Test
    fun backOnTheBankListGoesBackToTheOptions() {
        val checkout = openCheckout(askBeforeExit = false)
        val l1 = checkout.supportFragmentManager.fragments.first() as PaymentOptionFragment
        l1.otherOptionsRecycler!!.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val banks = checkout.supportFragmentManager.fragments.last() as NetBankingFragment
        assertEquals(4, banks.netBankingAdapter.itemCount)
        pressBack(checkout)
        assertEquals(listOf(l1), checkout.supportFragmentManager.fragments)
        assertTrue(sentToDart.isEmpty())
        assertFalse(checkout.isFinishing)
    }
}
