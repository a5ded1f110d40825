package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.OnQuickOptionAdapterListener;

/**
 * A closed-loop wallet (Sodexo) card of the quick-pay list; a tap pays with it.
 */
public class ClosedLoopWalletViewHolder extends RecyclerView.ViewHolder {
    public final OnQuickOptionAdapterListener listener;

    public ClosedLoopWalletViewHolder(View itemView, OnQuickOptionAdapterListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public static void handleSodexoCardClick(com.payu.base.models.SodexoCardOption card, ClosedLoopWalletViewHolder holder, View view) {
        // getAdapterPosition() can be -1 when the holder is unbound, and it is passed unchecked.
        holder.listener.makePayment(card, holder.getAdapterPosition());
    }

    /** The same tap from the wallet mode row, where the row may not be bound to a holder yet. */
    public static void b(com.payu.base.models.SodexoCardOption card, ClosedLoopWalletViewHolder holder, com.payu.base.models.PaymentMode mode, View view) {
        // With no holder the tap is dropped, because the listener lives on the holder.
        if (holder != null) {
            holder.listener.makePayment(card, holder.getAdapterPosition());
        }
    }
}
