/*
 * Lists the payer's saved options, labelled by type, each with a delete icon. The list is held as
 * given, not copied. Only the icon gets a click listener, attached once per holder, so each tap
 * looks up its row and option at the moment it happens.
 */
package com.payu.ui.model.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.ui.hidden.checkout.subview.payment.ClickDispatcher
import com.payu.base.models.CardOption
import com.payu.base.models.PaymentOption
import com.payu.base.models.UPIOption
import com.payu.ui.R

/**
 * The saved options of the payer, one row each with a delete icon; a tap on the icon hands the
 * row's position and option to the listener.
 */
class SavedOptionsListAdapter(
    @JvmField val savedOptions: ArrayList<PaymentOption>,
    @JvmField val listener: SavedOptionsListener
) : RecyclerView.Adapter<SavedOptionsListAdapter.ViewHolder>() {

    interface SavedOptionsListener {
        fun onDeleteClicked(cardPosition: Int, selectedOption: PaymentOption)
    }

    class ViewHolder(root: LinearLayout, @JvmField val nameText: TextView, @JvmField val deleteIcon: ImageView) :
        RecyclerView.ViewHolder(root) {
        companion object {
            /** The delete icon of a row (ClickDispatcher 8). */
            @JvmStatic
            fun handleViewHolderClick(adapter: SavedOptionsListAdapter, holder: ViewHolder, view: View?) {
                val position = holder.adapterPosition
                // Stops both -1 (holder not bound) and a position left stale after the list
                // shrank, for example 2 when only two options remain.
                if (position < 0 || position >= adapter.savedOptions.size) return
                // Passes the current position and the option read again from the list, so a
                // recycled holder reports its present row.
                adapter.listener.onDeleteClicked(position, adapter.savedOptions[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LinearLayout(parent.context)
        val name = TextView(parent.context)
        val delete = ImageView(parent.context).apply { setImageResource(R.drawable.payu_error) }
        root.addView(name)
        root.addView(delete)
        val holder = ViewHolder(root, name, delete)
        // The row itself has no listener; only the icon responds to taps.
        delete.setOnClickListener(ClickDispatcher(8, this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = savedOptions[position]
        // Cards show bank and number, UPI options their VPA, and every other option its bank name.
        holder.nameText.text = when (option) {
            is CardOption -> "${option.bankName} ${option.cardNumber ?: ""}".trim()
            is UPIOption -> option.vpa
            else -> option.bankName
        }
    }

    override fun getItemCount(): Int = savedOptions.size
}
