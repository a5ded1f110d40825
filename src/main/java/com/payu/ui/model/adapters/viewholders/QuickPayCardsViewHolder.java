/*
 * Holds the quick-pay listener for a saved-card row; the static handler reads it from the given
 * holder and pays with the card.
 */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.OnQuickOptionAdapterListener;

/**
 * A saved card of the quick-pay list; a tap pays with it.
 */
public class QuickPayCardsViewHolder extends RecyclerView.ViewHolder {
    public final OnQuickOptionAdapterListener listener;

    public QuickPayCardsViewHolder(View itemView, OnQuickOptionAdapterListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * The position is read at tap time, so it follows rows that moved after binding.
     */
    public static void handleSavedCardItemClick(com.payu.base.models.SavedCardOption card, QuickPayCardsViewHolder holder, View view) {
        holder.listener.makePayment(card, holder.getAdapterPosition());
    }
}
