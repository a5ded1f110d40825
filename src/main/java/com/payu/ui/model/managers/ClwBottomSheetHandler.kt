package com.payu.ui.model.managers

import android.content.Context
import android.view.View
import android.widget.TextView
import com.payu.ui.R
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

/**
 * The "load and pay" sheet of a closed-loop wallet whose balance is short of the amount: it names
 * the wallet, its balance and the amount; "load and pay" closes the sheet and runs the callback,
 * the close icon only closes it.
 */
class ClwBottomSheetHandler(
    private val context: Context?,
    private val loadAndPayCallback: () -> Unit,
    private val bankName: String?,
    private val balance: String,
    private val amount: String
) : RoundedCornerBottomSheet.OnBottomSheetListener {

    override fun getInflatedView(view: View, roundedCornerBottomSheet: RoundedCornerBottomSheet) {
        // With no context given, the sheet's own view supplies one for formatting.
        val ctx = context ?: view.context
        // A view missing from the layout is null, and ?. then skips that field.
        view.findViewById<TextView>(R.id.tvClwBankName)?.text = bankName
        // Text that is not a number becomes null before formatting: "250.50" gives 250.5, "n/a"
        // gives null.
        view.findViewById<TextView>(R.id.tvClwBalance)?.text = Utils.getFormattedAmount(balance.toDoubleOrNull(), ctx)
        view.findViewById<TextView>(R.id.tvClwAmount)?.text = Utils.getFormattedAmount(amount.toDoubleOrNull(), ctx)
        // The sheet is dismissed first, then the callback runs.
        view.findViewById<View>(R.id.btnLoadAndPay)?.setOnClickListener {
            roundedCornerBottomSheet.dismiss()
            loadAndPayCallback()
        }
        view.findViewById<View>(R.id.ivClose)?.setOnClickListener { roundedCornerBottomSheet.dismiss() }
    }

    override fun handleBottomSheetClose() {
        // A close by the payer leaves the payment where it was.
    }

    override fun bottomSheetAttach() {
        // The sheet is filled in getInflatedView.
    }

    override fun bottomSheetDetach() {
        // Nothing is held beyond the sheet's life.
    }
}
