package com.payu.ui.view.activities

import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import app.main.MainActivity
import com.payu.ui.R
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest {
    private val sentToDart = mutableListOf<MethodCall>()

    /** Dart opens the checkout through the plug-in; the screen it started comes up. */
    private fun openCheckout(askBeforeExit: Boolean): CheckoutActivity {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = MethodChannel(app.flutterEngine.dartExecutor.dartMessenger, "payu_checkoutpro_flutter")
        // The layer's hash request for the payment details goes unanswered here.
        dart.setMethodCallHandler { call, result -> if (call.method != "generateHash") sentToDart.add(call); result.success(null) }
        dart.invokeMethod("openCheckoutScreen", mapOf(
            "payUPaymentParams" to mapOf("key" to "gtKFFx", "transactionId" to "txn-7", "amount" to "149.00", "productInfo" to "Mug",
                "firstName" to "Asha", "email" to "asha@example.com", "phone" to "9876543210", "environment" to "1",
                "android_surl" to "https://merchant.example/success", "android_furl" to "https://merchant.example/failure"),
            "payUCheckoutProConfig" to mapOf("merchantName" to "Mug Store", "showExitConfirmationOnCheckoutScreen" to askBeforeExit)))
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(app.application).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return checkout
    }

    private fun pressBack(checkout: CheckoutActivity) {
        checkout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirmation(checkout: CheckoutActivity) =
        checkout.supportFragmentManager.findFragmentByTag("bottomSheetFragment")?.view

    @Test
    fun backKeyAsksFirstThenCancelsToDart() {
        val checkout = openCheckout(askBeforeExit = true)
        pressBack(checkout)
        val sheet = confirmation(checkout)!!
        assertEquals("Do you want to cancel this payment?", sheet.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertTrue(sentToDart.isEmpty())
        sheet.findViewById<TextView>(R.id.tvYes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("onPaymentCancel", sentToDart.single().method)
        assertTrue(checkout.isFinishing)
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
}
