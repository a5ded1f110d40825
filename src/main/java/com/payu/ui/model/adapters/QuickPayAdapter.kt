package com.payu.ui.model.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentOption
import com.payu.ui.R

/**
 * The quick-pay list: one row per saved option, paying with it when tapped (its offer checked
 * first), then a last row that leads to the other payment options.
 */
class QuickPayAdapter(
    private val options: ArrayList<PaymentOption>,
    private val listener: OnQuickOptionAdapterListener
) : RecyclerView.Adapter<QuickPayAdapter.RowHolder>() {

    class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        /**
         * Positions below options.size are saved options; the one position after them is the extra
         * row. With 3 options, position 3 is that row.
         */
        if (position < options.size) {
            val option = options[position]
            holder.textView.text = option.bankName
            // The payer's offer is checked on the option first; the payment goes on either way.
            holder.textView.setOnClickListener { listener.validate(option) { listener.makePayment(option, position) } }
        } else {
            holder.textView.setText(R.string.payu_other_payment_options)
            holder.textView.setOnClickListener { listener.otherOptionClicked() }
        }
    }

    /**
     * The +1 is the trailing other-options row, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = options.size + 1
}
