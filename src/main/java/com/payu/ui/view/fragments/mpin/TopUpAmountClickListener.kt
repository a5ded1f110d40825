/*
 * Adds a fixed step to the amount in the wallet sheet's top-up field when a quick-amount chip is
 * tapped, then writes the formatted sum back into that field.
 */
package com.payu.ui.view.fragments.mpin

import android.view.View
import com.payu.ui.model.utils.Utils

internal class TopUpAmountClickListener(
    private val fragment: WalletDetailsBottomSheetFragment,
    private val fallbackAmount: String,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Removes the rupee prefix and the commas before parsing, so "₹1,200" becomes 1200.0
        // before the step is added.
        val amount = Utils.toDoubleOrZero(
            Utils.removeRupeeSymbolFromPrefix(
                fragment.topUpAmountInput?.text.toString()
            )?.replace(",", "")
        )

        // Each quick top-up chip adds a fixed step to the entered amount
        val updated = when (action) {
            // For example, 1200 with action 0 becomes 1450, formatted. If formatting returns null,
            // the field is reset to the fallback (the sheet's seeded minimum) instead of keeping
            // the sum.
            0 -> Utils.getFormattedAmount(amount + 250.0, fragment.requireContext())
                ?: fallbackAmount

            1 -> Utils.getFormattedAmount(amount + 500.0, fragment.requireContext())
                ?: fallbackAmount

            2 -> Utils.getFormattedAmount(amount + 1000.0, fragment.requireContext())
                ?: fallbackAmount

            else -> Utils.getFormattedAmount(amount + 2000.0, fragment.requireContext())
                ?: fallbackAmount
        }

        // Setting the text fires the text watcher the sheet attached to this field.
        fragment.topUpAmountInput?.setText(updated)
    }
}
