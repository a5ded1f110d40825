package com.payu.ui.model.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d0
import com.cashfree.pg.ui.hidden.checkout.dialog.WalletActionListener
import com.payu.base.models.PaymentOption

/**
 * The UPI apps the payer can pay with, one row each (name and a radio button); tapping a row
 * selects that app alone and tells the listener which app was chosen.
 */
class UpiIntentAdapter(
    private val apps: List<PaymentOption>,
    private val onAppSelected: (PaymentOption) -> Unit
) : RecyclerView.Adapter<d0>() {

    /**
     * NO_POSITION (-1) means no radio button is checked.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount(): Int = apps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): d0 {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Not clickable, so the button does not consume the tap and the row's listener handles
            // it.
            addView(RadioButton(parent.context).apply { isClickable = false })
            addView(TextView(parent.context))
        }
        return object : d0(row) {}
    }

    override fun onBindViewHolder(holder: d0, position: Int) {
        val row = holder.itemView as LinearLayout
        val radio = row.getChildAt(0) as RadioButton
        (row.getChildAt(1) as TextView).text = apps[position].bankName
        // Set on every bind; recycled rows would otherwise keep another row's check state.
        radio.isChecked = position == selectedPosition
        // position is captured at bind time.
        row.setOnClickListener(WalletActionListener(this, position, 2, radio))
    }

    /** The horizontal (tile) form of the app rows. */
    class HorizontalViewHolder(itemView: View) : d0(itemView) {
        companion object {
            /** A tile was tapped: its app becomes the only one selected and goes to the listener. */
            @JvmStatic
            fun a(adapter: UpiIntentAdapter, position: Int, view: View) {
                // The selection is stored before the rebind, so only this position comes back
                // checked.
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                // position must still index apps; it is not checked here.
                adapter.onAppSelected(adapter.apps[position])
            }
        }
    }

    companion object {
        /** A row was tapped: its radio button is checked, the other rows are rebound unchecked. */
        @JvmStatic
        fun a(adapter: UpiIntentAdapter, selectionView: View, position: Int, view: View) {
            (selectionView as RadioButton).isChecked = true
            // The radio button was checked at once; the rebind then unchecks every other row.
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            // position must still index apps; it is not checked here.
            adapter.onAppSelected(adapter.apps[position])
        }
    }
}
