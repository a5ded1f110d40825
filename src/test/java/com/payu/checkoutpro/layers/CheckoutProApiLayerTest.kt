package com.payu.checkoutpro.layers

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.main.MainActivity
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.PaymentOptionFragment
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class CheckoutProApiLayerTest {
    private lateinit var server: PayUServer
    private lateinit var app: MainActivity
    private lateinit var dart: MethodChannel
    private val sentToDart = mutableListOf<MethodCall>()
    // The merchant's salt as Dart knows it.
    private var salt = "sTnd1nS4ltForMugStore"

    @Before
    fun startApp() {
        // ViewUtils keeps the spinner of the screen that showed it last, which may be a screen of an earlier test.
        ViewUtils::class.java.getDeclaredField("progressDialog").apply { isAccessible = true }.set(null, null)
        server = PayUServer.start()
        app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("payu_web_service_url", server.baseUrl()); putString("payu_payment_url", server.baseUrl()) }
        dart = MethodChannel(app.flutterEngine.dartExecutor.dartMessenger, "payu_checkoutpro_flutter")
        dart.setMethodCallHandler { call, result ->
            sentToDart.add(call)
            result.success(null)
            if (call.method == "generateHash") {
                val hash = MessageDigest.getInstance("SHA-512").digest((call.argument<String>("hashString") + salt).toByteArray())
                    .joinToString("") { "%02x".format(it) }
                dart.invokeMethod("hashGenerated", mapOf(call.argument<String>("hashName")!! to hash))
            }
        }
    }

    @After
    fun stopServer() = server.stop()

    /** Dart opens the checkout as the plug-in's caller does; the L1 screen it started waits for PayU's answer. */
    private fun openCheckout(amount: String): PaymentOptionFragment {
        dart.invokeMethod("openCheckoutScreen", mapOf(
            "payUPaymentParams" to mapOf("key" to "gtKFFx", "transactionId" to "txn-9", "amount" to amount, "productInfo" to "Mug",
                "firstName" to "Asha", "email" to "asha@example.com", "phone" to "9876543210", "environment" to "1",
                "userCredential" to "gtKFFx:asha@example.com",
                "android_surl" to "https://merchant.example/success", "android_furl" to "https://merchant.example/failure"),
            "payUCheckoutProConfig" to mapOf("merchantName" to "Mug Store")))
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(app.application).nextStartedActivity).setup().get()
        val l1 = checkout.supportFragmentManager.fragments.first() as PaymentOptionFragment
        for (wait in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (l1.otherOptionsRecycler!!.childCount > 0 || sentToDart.any { it.method == "onError" }) break
            Thread.sleep(25)
        }
        return l1
    }

    @Test
    fun l1ListsTheMerchantsOptionsWithLogosAndTheFeesOfTheAmount() {
        val l1 = openCheckout("149.00")
        val rows = (0 until l1.otherOptionsRecycler!!.childCount).map { l1.otherOptionsRecycler!!.getChildAt(it) as ViewGroup }
        assertEquals(listOf("Cards (Credit/Debit)", "Net Banking", "Wallets", "UPI", "EMI"), rows.map { (it.getChildAt(1) as TextView).text.toString() })
        rows.forEach { assertNotNull((it.getChildAt(0) as ImageView).drawable) }
        assertEquals(listOf("HDFC Bank", "ICICI Bank", "State Bank of India", "Axis Bank"), l1.otherOptionList[1].optionDetail!!.map { it.bankName })
        // 1.2% of 149.00 and 18% GST on it, as the screens look them up by bank code.
        assertEquals(Pair(1.79, 0.32), CFManager.getCFandTaxAmount("HDFB"))
        assertEquals(listOf("generateHash"), sentToDart.map { it.method })
    }

    /** The user taps a saved option of L1; the checkout pays and closes. */
    private fun payWithSavedOption(l1: PaymentOptionFragment, name: String) {
        val quick = l1.quickOptionsRecycler!!
        (0 until quick.childCount).map { quick.getChildAt(it) as TextView }.first { it.text == name }.performClick()
        val checkout = l1.requireActivity()
        for (wait in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (checkout.isFinishing) break
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun paymentsWithSavedBanksEndInDartWithTheServersResult() {
        payWithSavedOption(openCheckout("149.00"), "HDFC Bank")
        val success = JSONObject(sentToDart.single { it.method == "onPaymentSuccess" }.argument<String>("payuResponse")!!)
        assertEquals(listOf("txn-9", "149.00", "success"), listOf(success["txnid"], success["amount"], success["status"]))
        assertTrue(success.getString("mihpayid").isNotEmpty())
        // A second payment in the same run, with the bank the stand-in's data marks down.
        payWithSavedOption(openCheckout("149.00"), "Axis Bank")
        val failure = JSONObject(sentToDart.single { it.method == "onPaymentFailure" }.argument<String>("payuResponse")!!)
        assertEquals("Bank is down", failure["error_Message"])
        assertTrue(failure.getString("mihpayid") != success.getString("mihpayid"))
    }

    @Test
    fun aHashDartGetsWrongEndsInOnError() {
        salt = "not-the-salt"
        val l1 = openCheckout("149.00")
        val error = sentToDart.single { it.method == "onError" }
        assertEquals("Invalid Hash", error.argument<String>("errorMsg"))
        assertEquals(0, l1.otherOptionsRecycler!!.childCount)
    }
}
