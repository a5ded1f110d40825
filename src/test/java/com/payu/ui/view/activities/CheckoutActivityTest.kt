/*
 * Checks how the checkout activity handles the back key. Back either cancels to Dart at once, asks
 * first when the config flag is set, or steps back from a sub-screen to the options list. Each
 * test opens a checkout through the harness and inspects the calls the plug-in sent to Dart,
 * leaving out the hash requests.
 */
package com.payu.ui.view.activities

import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import com.payu.CheckoutHarness
import com.payu.ui.R
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.view.fragments.PaymentOptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest : CheckoutHarness() {
    // What the plug-in sent to Dart, other than the hash requests Dart answers.
    private val calls get() = sentToDart.filter { it.method != "generateHash" }

    /** Dart opens the checkout through the plug-in; the screen it started lists the merchant's options. */
    private fun openCheckout(askBeforeExit: Boolean): CheckoutActivity {
        // The flag goes into the checkout config and decides whether back first shows a
        // confirmation sheet.
        val checkout = dartOpensCheckout("txn-7", config = mapOf("showExitConfirmationOnCheckoutScreen" to askBeforeExit))
        val l1 = checkout.supportFragmentManager.fragments.first() as PaymentOptionFragment
        // Waits for the options list so back is pressed on a fully loaded screen.
        waitFor { l1.otherOptionsRecycler!!.childCount > 0 }
        return checkout
    }

    private fun pressBack(checkout: CheckoutActivity) {
        checkout.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Runs the work the key posted, such as showing the sheet or popping a fragment.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Finds the confirmation sheet by its tag, and gives null when the sheet isn't showing.
     */
    private fun confirmation(checkout: CheckoutActivity) =
        checkout.supportFragmentManager.findFragmentByTag("bottomSheetFragment")?.view

    @Test
    fun backKeyEndsInOnPaymentCancelToDartAskingFirstWhenTheConfigSaysSo() {
        val checkout = openCheckout(askBeforeExit = false)
        pressBack(checkout)
        assertEquals(listOf("onPaymentCancel"), calls.map { it.method })
        assertTrue(checkout.isFinishing)

        // Clears the first checkout's calls so the second part counts only its own.
        sentToDart.clear()
        val asking = openCheckout(askBeforeExit = true)
        pressBack(asking)
        val sheet = confirmation(asking)!!
        assertEquals("Do you want to cancel this payment?", sheet.findViewById<TextView>(R.id.tvMessage).text.toString())
        // Nothing goes to Dart while the sheet is up; only Yes sends the cancel.
        assertTrue(calls.isEmpty())
        sheet.findViewById<TextView>(R.id.tvYes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onPaymentCancel"), calls.map { it.method })
        assertTrue(asking.isFinishing)
    }

    @Test
    fun noOnTheConfirmationKeepsTheCheckoutOpen() {
        val checkout = openCheckout(askBeforeExit = true)
        pressBack(checkout)
        confirmation(checkout)!!.findViewById<TextView>(R.id.btnNo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No dismisses the sheet without sending anything or closing the activity.
        assertEquals(null, confirmation(checkout))
        assertTrue(calls.isEmpty())
        assertFalse(checkout.isFinishing)
    }

    @Test
    fun backOnTheBankListGoesBackToTheOptions() {
        val checkout = openCheckout(askBeforeExit = false)
        val l1 = checkout.supportFragmentManager.fragments.first() as PaymentOptionFragment
        // Row 1 opens the bank list, which the assertion below expects to hold four banks.
        l1.otherOptionsRecycler!!.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val banks = checkout.supportFragmentManager.fragments.last() as NetBankingFragment
        assertEquals(4, banks.netBankingAdapter.itemCount)
        pressBack(checkout)
        // Back pops only the bank list and leaves the options fragment in place.
        assertEquals(listOf(l1), checkout.supportFragmentManager.fragments)
        assertTrue(calls.isEmpty())
        assertFalse(checkout.isFinishing)
    }
}
