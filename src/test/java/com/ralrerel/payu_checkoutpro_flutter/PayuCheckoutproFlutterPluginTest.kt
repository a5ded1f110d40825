package com.ralrerel.payu_checkoutpro_flutter

import android.os.Looper
import app.main.MainActivity
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.ui.SdkUiInitializer
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayuCheckoutproFlutterPluginTest {
    // The Dart side of the plug-in's channel, and what the plug-in sent to it.
    private lateinit var dart: MethodChannel
    private val sentToDart = mutableListOf<MethodCall>()

    @Before
    fun startApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dart = MethodChannel(activity.flutterEngine.dartExecutor.dartMessenger, "payu_checkoutpro_flutter")
        dart.setMethodCallHandler { call, result -> sentToDart.add(call); result.success(null) }
    }

    private fun openCheckout() {
        val params = mapOf(
            "key" to "gtKFFx", "transactionId" to "txn-42", "amount" to "149.00", "productInfo" to "Mug",
            "firstName" to "Asha", "email" to "asha@example.com", "phone" to "9876543210",
            "android_surl" to "https://merchant.example/success", "android_furl" to "https://merchant.example/failure",
            "environment" to "1"
        )
        dart.invokeMethod("openCheckoutScreen", mapOf("payUPaymentParams" to params, "payUCheckoutProConfig" to mapOf("merchantName" to "Mug Store")))
    }

    @Test
    fun openCheckoutHandsDartParametersToTheSdkEntry() {
        openCheckout()
        val params = PayUCheckoutPro.payUPaymentParams!!
        assertEquals("gtKFFx", params.key)
        assertEquals("txn-42", params.transactionId)
        assertEquals("149.00", params.amount)
        assertEquals("https://merchant.example/success", params.surl)
        assertEquals(1, params.environment)
        assertEquals("Mug Store", PayUCheckoutPro.config!!.merchantName)
        assertTrue(SdkUiInitializer.checkoutProListener is `PayuCheckoutproFlutterPlugin$openCheckoutScreen$1$1`)
    }

    @Test
    fun checkoutEventReachesDartUnderItsName() {
        openCheckout()
        SdkUiInitializer.checkoutProListener!!.onPaymentSuccess(hashMapOf("payuResponse" to "{\"status\":\"success\"}", "merchantResponse" to "ok"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("{\"status\":\"success\"}", sentToDart.single { it.method == "onPaymentSuccess" }.argument<String>("payuResponse"))
    }

    @Test
    fun failedChannelCallComesBackAsError101() {
        openCheckout()
        // The codec cannot carry an arbitrary object, so the onPaymentFailure call fails.
        SdkUiInitializer.checkoutProListener!!.onPaymentFailure(hashMapOf("payuResponse" to Any()))
        shadowOf(Looper.getMainLooper()).idle()
        val error = sentToDart.single { it.method == "onError" }
        assertEquals(101, error.argument<Int>("errorCode"))
        assertEquals("Invalid method name", error.argument<String>("errorMsg"))
        assertTrue(sentToDart.none { it.method == "onPaymentFailure" })
    }
}
