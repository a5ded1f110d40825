package com.payu.checkoutpro.layers

import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.payu.CheckoutHarness
import com.payu.ui.model.managers.CFManager
import com.payu.ui.view.fragments.PaymentOptionFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutProApiLayerTest : CheckoutHarness() {
    /** Dart opens the checkout as the plug-in's caller does; the L1 screen it started waits for PayU's answer. */
    private fun openCheckout(amount: String): PaymentOptionFragment {
        val l1 = dartOpensCheckout("txn-9", amount, payer = true).supportFragmentManager.fragments.first() as PaymentOptionFragment
        waitFor { l1.otherOptionsRecycler!!.childCount > 0 || sentToDart.any { it.method == "onError" } }
        return l1
    }

    @Test
    fun l1ListsTheMerchantsOptionsWithLogosAndTheFeesOfTheAmount() {
        val l1 = openCheckout("149.00")
        // Each row is a ViewGroup with the logo at child 0 and the title at child 1, as the checks
        // below read them.
        val rows = (0 until l1.otherOptionsRecycler!!.childCount).map { l1.otherOptionsRecycler!!.getChildAt(it) as ViewGroup }
        assertEquals(listOf("Cards (Credit/Debit)", "Net Banking", "Wallets", "UPI", "EMI"), rows.map { (it.getChildAt(1) as TextView).text.toString() })
        rows.forEach { assertNotNull((it.getChildAt(0) as ImageView).drawable) }
        // Index 1 is Net Banking in the order above. The fee check below works out as 149.00 ×
        // 1.2% = 1.788, rounded to 1.79, and 18% of that, about 0.322, to 0.32.
        assertEquals(listOf("HDFC Bank", "ICICI Bank", "State Bank of India", "Axis Bank"), l1.otherOptionList[1].optionDetail!!.map { it.bankName })
        // 1.2% of 149.00 and 18% GST on it, as the screens look them up by bank code.
        assertEquals(Pair(1.79, 0.32), CFManager.getCFandTaxAmount("HDFB"))
        // Loading sends only one call to Dart, the hash request; there is no error and no result
        // yet.
        assertEquals(listOf("generateHash"), sentToDart.map { it.method })
    }

    /** The user taps a saved option of L1; the checkout pays and closes. */
    private fun payWithSavedOption(l1: PaymentOptionFragment, name: String) {
        val quick = l1.quickOptionsRecycler!!
        (0 until quick.childCount).map { quick.getChildAt(it) as TextView }.first { it.text == name }.performClick()
        // Taken before the tap's payment finishes the activity, because requireActivity throws
        // once the fragment is no longer attached.
        val checkout = l1.requireActivity()
        waitFor { checkout.isFinishing }
        // Runs the work posted while the activity finishes before the test reads sentToDart.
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
        // single holds because the first payment produced onPaymentSuccess; each kind of result
        // appears once across the two payments.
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
        // No rows are shown: openCheckout's wait ended on onError.
        assertEquals(0, l1.otherOptionsRecycler!!.childCount)
    }
}
