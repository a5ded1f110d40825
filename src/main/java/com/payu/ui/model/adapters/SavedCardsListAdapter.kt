/*
 * Shows saved cards from a private copy of the given list, where null becomes an empty list, so
 * later changes to the caller's list leave the rows alone. A tap on a row resolves its card by
 * adapter position at tap time, then updates the payment state with a model built from the card
 * and a toolbar built from its additional charge. The delete icon's listener is attached again on
 * each bind with the bound position and card. Neither setter notifies the adapter, so the caller
 * must refresh it afterwards for the rows to change.
 */
package com.payu.ui.model.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.ui.hidden.checkout.dialog.DialogClickListener
import com.cashfree.pg.ui.hidden.checkout.subview.payment.ClickDispatcher
import com.payu.base.models.CardOption
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

/**
 * The saved cards: bank and masked number per row; the delete icon shows only while the full list
 * is open, and a tap on it hands the card to the listener.
 */
class SavedCardsListAdapter(
    savedCards: ArrayList<PaymentOption>?,
    @JvmField val listener: SavedCardsListener
) : RecyclerView.Adapter<SavedCardsListAdapter.ViewHolder>() {

    interface SavedCardsListener {
        /**
         * cardPosition is the position the row had when it was last bound, not looked up at tap
         * time.
         */
        fun onDeleteClicked(cardPosition: Int, selectedOption: PaymentOption)
    }

    /**
     * Copied, so items the caller later adds or removes do not reach getItemCount.
     */
    private var cards: ArrayList<PaymentOption> = ArrayList(savedCards ?: arrayListOf())
    /**
     * False at first, so delete icons stay hidden until setShowDeleteIcon(true) is called and the
     * rows are rebound.
     */
    private var showDeleteIcon = false

    fun setSavedCardsList(list: ArrayList<PaymentOption>?) {
        cards = ArrayList(list ?: arrayListOf())
    }

    fun setShowDeleteIcon(show: Boolean) {
        showDeleteIcon = show
    }

    /**
     * Returns null for -1 or any index past the end, which lets the row-tap handler return
     * quietly.
     */
    fun getCard(position: Int): PaymentOption? = cards.getOrNull(position)

    class ViewHolder(root: LinearLayout, @JvmField val cardText: TextView, @JvmField val deleteIcon: ImageView) :
        RecyclerView.ViewHolder(root) {
        companion object {
            /** A tap on a row (ClickDispatcher 7) pays with that card. */
            @JvmStatic
            fun handleSavedCardItemClick(adapter: SavedCardsListAdapter, holder: ViewHolder, view: View?) {
                val card = adapter.getCard(holder.adapterPosition) ?: return
                // Nothing happens while apiLayer is null.
                SdkUiInitializer.apiLayer?.updatePaymentState(
                    Utils.getPaymentModel(card, null),
                    ViewUtils.getToolbar(holder.itemView.context, card.additionalCharge)
                )
            }

            /** The delete icon of a row (DialogClickListener 1). */
            @JvmStatic
            fun a(adapter: SavedCardsListAdapter, position: Int, holder: ViewHolder, option: PaymentOption, view: View?) {
                // Position and option come from the bind, not from the holder.
                adapter.listener.onDeleteClicked(position, option)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LinearLayout(parent.context)
        val text = TextView(parent.context)
        val delete = ImageView(parent.context).apply { setImageResource(R.drawable.payu_error) }
        root.addView(text)
        root.addView(delete)
        val holder = ViewHolder(root, text, delete)
        // Attached once to the whole row, unlike the delete icon, which gets its listener in
        // onBindViewHolder.
        root.setOnClickListener(ClickDispatcher(7, this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = cards[position]
        // A card shows its bank name and number; for a non-card option or a null number the
        // trailing space is trimmed, so "X Bank" stays "X Bank".
        holder.cardText.text = "${card.bankName} ${(card as? CardOption)?.cardNumber ?: ""}".trim()
        // Set on every bind, because recycled holders keep the visibility from their last row.
        holder.deleteIcon.visibility = if (showDeleteIcon) View.VISIBLE else View.GONE
        holder.deleteIcon.setOnClickListener(DialogClickListener(this, position, holder, card, 1))
    }

    override fun getItemCount(): Int = cards.size
}
