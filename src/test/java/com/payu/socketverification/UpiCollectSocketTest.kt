package com.payu.socketverification

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.payu.CheckoutHarness
import com.payu.base.models.PaymentType
import com.payu.ui.ViewIds
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.view.fragments.PaymentOptionFragment
import com.payu.upisdk.upiintent.PaymentResponseUpiSdkFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Dart pays by UPI collect from the checkout; the payment's status comes over the PayU stand-in's socket. */
@RunWith(RobolectricTestRunner::class)
class UpiCollectSocketTest : CheckoutHarness() {
    /**
     * The main looper's shadow, idled between taps so fragment changes take effect.
     */
    private val main = shadowOf(Looper.getMainLooper())

    @Test
    fun aLostSocketSessionIsReconnectedAndTheStatusStillArrives() {
        server.socketDrops.set(1)
        payByCollect()
        // Two sessions in all means the app reconnected once after the drop and still received the
        // status.
        assertEquals(2, server.socketSessions.get())
    }

    @Test
    fun aDeclinedCollectEndsInDartsOnPaymentFailure() {
        // All the checks are in payByCollect; a decline must end in onPaymentFailure.
        payByCollect(approve = false)
    }

    /** Dart opens the checkout; the user pays by UPI ID, approves (or declines) the collect, and Dart gets the status that came over the socket. */
    private fun payByCollect(approve: Boolean = true) {
        val checkout = dartOpensCheckout("txn-c1")
        val l1 = checkout.supportFragmentManager.fragments.first() as PaymentOptionFragment
        waitFor { l1.otherOptionsRecycler!!.childCount > 0 }
        // Rows follow the order of otherOptionList, so the UPI entry's index picks its view.
        l1.otherOptionsRecycler!!.getChildAt(l1.otherOptionList.indexOfFirst { it.type == PaymentType.UPI }).performClick()
        main.idle()
        // The UPI screen: the apps' rows, then the row of paying by UPI ID.
        val rows = (checkout.supportFragmentManager.findFragmentByTag("UPI") as NetBankingFragment).recyclerView!!
        // The last row is paying by UPI ID.
        rows.getChildAt(rows.childCount - 1).performClick()
        waitFor { checkout.supportFragmentManager.findFragmentByTag("WalletFragment")?.view != null }
        val vpaScreen = checkout.supportFragmentManager.findFragmentByTag("WalletFragment")!!.requireView()
        // The UPI ID is typed into the screen's etPhone field.
        vpaScreen.findViewById<EditText>(ViewIds.etPhone).setText("asha@okicici")
        vpaScreen.findViewById<View>(ViewIds.tvVerifyNumber).performClick()
        // Waits until verifying the ID has enabled the Pay button.
        waitFor { vpaScreen.findViewById<View>(ViewIds.btnPay).isEnabled }
        vpaScreen.findViewById<View>(ViewIds.btnPay).performClick()
        assertTrue(waitFor { server.answerCollect("asha@okicici", approve) })
        waitFor { checkout.isFinishing }
        // The UPI response fragment must have been shown on the checkout before it finished.
        assertNotNull(checkout.supportFragmentManager.findFragmentByTag("PaymentResponseUpiSdkFragment") as PaymentResponseUpiSdkFragment?)
        // The payment status is the last call sent to Dart.
        val paid = sentToDart.last()
        assertEquals(if (approve) "onPaymentSuccess" else "onPaymentFailure", paid.method)
        val result = JSONObject(paid.argument<String>("payuResponse")!!).getJSONObject("result")
        assertEquals("txn-c1", result.getString("txnid"))
        assertEquals("asha@okicici", result.getString("vpa"))
    }
}
