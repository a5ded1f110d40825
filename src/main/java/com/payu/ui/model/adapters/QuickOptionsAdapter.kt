package com.payu.ui.model.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentMode

/**
 * The quick (saved) options of the L1 screen, one row per mode; a tap hands the mode to the
 * listener. The list is swapped in place when the screen collapses or expands it.
 */
class QuickOptionsAdapter(
    quickOptions: ArrayList<PaymentMode?>,
    private val listener: OnQuickOptionAdapterListener
) : RecyclerView.Adapter<QuickOptionsAdapter.RowHolder>() {

    /**
     * Inside this class the name resolves to this nested interface, not to the package-level
     * listener of the same name.
     */
    interface OnQuickOptionAdapterListener {
        fun onItemClick(paymentOption: PaymentMode?)
    }

    class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private var options: ArrayList<PaymentMode?> = quickOptions

    /**
     * The list is kept by reference, not copied; every row is rebound.
     */
    fun setQuickOptionList(quickOptions: ArrayList<PaymentMode?>) {
        options = quickOptions
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val mode = options[position]
        // A null mode shows an empty row, and a tap hands null to the listener.
        holder.textView.text = mode?.name
        holder.textView.setOnClickListener { listener.onItemClick(mode) }
    }

    override fun getItemCount(): Int = options.size
}
