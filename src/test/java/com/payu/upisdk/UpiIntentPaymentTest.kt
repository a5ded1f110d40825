package com.payu.upisdk

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.payu.CheckoutHarness
import com.payu.base.models.PaymentType
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.view.fragments.PaymentOptionFragment
import io.flutter.plugin.common.MethodCall
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import upi.app.UpiAppActivity

/** Dart pays through the checkout's UPI list with the UPI apps on the device (the UPI app stand-in). */
@RunWith(RobolectricTestRunner::class)
class UpiIntentPaymentTest : CheckoutHarness() {
    /**
     * The main looper's shadow, idled after the L1 tap so the list fragment is attached before its
     * rows are read.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @Before
    fun installUpiApps() {
        for (upiApp in listOf("com.google.android.apps.nbu.paisa.user", "com.phonepe.app", "com.samsung.android.spay")) {
            val component = ComponentName(upiApp, UpiAppActivity::class.java.name)
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = upiApp; applicationInfo = ApplicationInfo().apply { packageName = upiApp } })
            shadowOf(app.packageManager).addActivityIfNotPresent(component)
            shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("upi") })
        }
    }

    /**
     * Dart opens the checkout; the user taps UPI, then the app, and in the app Pay or Decline (turning the phone
     * meanwhile, when asked, which makes the module's screen anew). The last call to Dart is returned.
     */
    private fun pay(txnid: String, appName: String, approve: Boolean, turned: Boolean = false): MethodCall {
        val checkout = openAndTap(txnid, "149.00", PaymentType.UPI, appName)
        // The SDK either starts an activity, or the checkout finishes by itself, as it does when
        // the app is missing. In the second case nextStartedActivity is null and the block below
        // is skipped.
        waitFor { shadowOf(app.application).peekNextStartedActivity() != null || checkout.isFinishing }
        shadowOf(app.application).nextStartedActivity?.let { started ->
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup()
            var module = controller.get()
            // The module's start is on the same record as the app's; the app's intent is the upi:// one.
            var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            // Drains the module's started-for-result records until the one with the upi scheme
            // appears, keeping it in found; any other records taken on the way are dropped.
            waitFor { generateSequence { shadowOf(module).nextStartedActivityForResult }.firstOrNull { it.intent.data?.scheme == "upi" }?.also { found = it } != null }
            val upi = found!!
            // The app screen gets a copy of the upi intent; the result code and intent it sets
            // become the module's activity result.
            val appScreen = Robolectric.buildActivity(UpiAppActivity::class.java, Intent(upi.intent)).setup().get()
            (if (approve) appScreen.pay else appScreen.decline).performClick()
            // recreate builds a new instance of the module, as turning the phone does, and the
            // result is delivered to that new instance.
            if (turned) module = controller.recreate().get()
            shadowOf(module).callOnActivityResult(upi.requestCode, shadowOf(appScreen).resultCode, shadowOf(appScreen).resultIntent)
            waitFor { checkout.isFinishing }
            // Empties the started-activity queue so the next pay does not pick up an intent left
            // over from this one.
            while (shadowOf(app.application).nextStartedActivity != null) continue
        }
        return sentToDart.last()
    }

    /** Dart opens the checkout for the amount; the user taps Wallets, then the wallet. The last call to Dart is returned. */
    private fun payByWallet(txnid: String, amount: String, wallet: String): MethodCall {
        // Counts the calls already sent, so the wait looks only at new ones; a generateHash call
        // alone does not end it.
        val calls = sentToDart.size
        openAndTap(txnid, amount, PaymentType.WALLET, wallet)
        waitFor { sentToDart.drop(calls).any { it.method != "generateHash" } }
        return sentToDart.last()
    }

    /** Dart opens the checkout for the amount; the user taps the mode on L1, then the named row of its list. */
    private fun openAndTap(txnid: String, amount: String, mode: PaymentType, name: String): CheckoutActivity {
        val checkout = dartOpensCheckout(txnid, amount)
        val l1 = checkout.supportFragmentManager.fragments.first() as PaymentOptionFragment
        waitFor { l1.otherOptionsRecycler!!.childCount > 0 }
        l1.otherOptionsRecycler!!.getChildAt(l1.otherOptionList.indexOfFirst { it.type == mode }).performClick()
        // Idling lets the tap's fragment transaction run, so the NetBankingFragment below can be
        // found.
        main.idle()
        val rows = (checkout.supportFragmentManager.fragments.last { it is NetBankingFragment } as NetBankingFragment).recyclerView!!
        (0 until rows.childCount).map { rows.getChildAt(it) as ViewGroup }.first { (it.getChildAt(0) as TextView).text == name }.performClick()
        return checkout
    }

    /**
     * UPI payment responses nest their fields under "result"; the wallet test reads bankcode from
     * the top level instead.
     */
    private fun payuResponse(call: MethodCall) = JSONObject(call.argument<String>("payuResponse")!!).getJSONObject("result")

    @Test
    fun googlePayPaysAndADeclineFails() {
        val paid = pay("txn-1", "Google Pay", true)
        assertEquals("onPaymentSuccess", paid.method)
        assertEquals("success", payuResponse(paid).getString("status"))
        assertEquals("txn-1", payuResponse(paid).getString("txnid"))
        val declined = pay("txn-2", "Google Pay", false)
        assertEquals("onPaymentFailure", declined.method)
        // The declined Google Pay payment still reports that app's bank code, TEZ, in its
        // response.
        assertEquals("TEZ", payuResponse(declined).getString("bankcode"))
    }

    @Test
    fun phonePeAndSamsungPayPayThroughTheirModules() {
        val phonePe = pay("txn-3", "PhonePe", true)
        assertEquals("onPaymentSuccess", phonePe.method)
        assertEquals("PPINTENT", payuResponse(phonePe).getString("bankcode"))
        val turned = pay("txn-6", "PhonePe", true, turned = true)
        assertEquals("onPaymentSuccess", turned.method)
        // Even with the module recreated before the result, the server counts exactly one payment
        // post for txn-6.
        assertEquals(1, server.paymentPosts["txn-6"])
        val samsung = pay("txn-4", "Samsung Pay", true)
        assertEquals("onPaymentSuccess", samsung.method)
        assertEquals("SAMPAY", payuResponse(samsung).getString("bankcode"))
    }

    @Test
    fun anAppNotInstalledFailsWithTheSdksError() {
        // With PhonePe removed, the SDK fails before starting any app, and payuResponse is a plain
        // message rather than JSON.
        shadowOf(app.packageManager).deletePackage("com.phonepe.app")
        val failed = pay("txn-5", "PhonePe", true)
        assertEquals("onPaymentFailure", failed.method)
        assertEquals("PPINTENT app not installed", failed.argument<String>("payuResponse"))
    }

    @Test
    fun olaMoneyPaysOnceThePayerIsEligible() {
        val paid = payByWallet("txn-6", "149.00", "Ola Money")
        assertEquals("onPaymentSuccess", paid.method)
        assertEquals("OLAM", JSONObject(paid.argument<String>("payuResponse")!!).getString("bankcode"))
        // The same wallet for 1499.00 is refused: the call to Dart is onError, carrying errorMsg
        // instead of a payment response.
        val refused = payByWallet("txn-7", "1499.00", "Ola Money")
        assertEquals("onError", refused.method)
        assertEquals("The payer is not eligible for Ola Money", refused.argument<String>("errorMsg"))
    }
}
