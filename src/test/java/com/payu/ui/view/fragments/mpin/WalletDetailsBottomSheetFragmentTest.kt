/*
 * Shows WalletDetailsBottomSheetFragment with wallet data and checks that the Proceed button
 * follows the top-up amount. The button is enabled when the sheet first shows and disabled after
 * 500 is typed. It is enabled again once the second amount chip is tapped and the field reads
 * ₹1,000.00.
 */
package com.payu.ui.view.fragments.mpin

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.payu.base.models.OlwPaymentOption
import com.payu.ui.ViewIds
import com.payu.ui.model.models.WalletCardData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J10 -- pending until ClickDispatcher (26) and CheckoutTextWatcher (kind 4) are in the build.
@RunWith(RobolectricTestRunner::class)
class WalletDetailsBottomSheetFragmentTest {

    @Test
    fun chipsAddAmountsAndProceedEnablesAtMinimum() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = WalletDetailsBottomSheetFragment()
        sheet.walletCardData = WalletCardData(
            "Wallet", 100.0, null, true, true, 1_000.0, "Proceed", OlwPaymentOption()
        )
        sheet.show(activity.supportFragmentManager, "walletDetails")
        shadowOf(Looper.getMainLooper()).idle()
        val view = sheet.requireView()
        val proceed = view.findViewById<Button>(ViewIds.btnAction)
        assertTrue(proceed.isEnabled)

        // setText fires the field's text listeners, so Proceed updates with no other event.
        sheet.topUpAmountInput!!.setText("500")
        assertFalse(proceed.isEnabled)

        // With 500 already typed, tapping the second chip leaves ₹1,000.00 in the field, with the
        // rupee sign, a thousands separator and two decimals.
        view.findViewById<TextView>(ViewIds.tvTopUp2).performClick()
        assertEquals("₹1,000.00", sheet.topUpAmountInput!!.text.toString())
        assertTrue(proceed.isEnabled)
    }
}
