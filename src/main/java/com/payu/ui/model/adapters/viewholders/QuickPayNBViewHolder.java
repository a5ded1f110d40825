/*
 * Keeps the quick-pay listener of a saved net-banking row so the static handler, given the holder,
 * can pay with the tapped option.
 */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.model.adapters.OnQuickOptionAdapterListener;

/**
 * A saved net-banking option of the quick-pay list; a tap pays with it.
 */
public class QuickPayNBViewHolder extends RecyclerView.ViewHolder {
    public final OnQuickOptionAdapterListener listener;

    public QuickPayNBViewHolder(View itemView, OnQuickOptionAdapterListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * The adapter position is RecyclerView.NO_POSITION (-1) when the holder is no longer bound to
     * a row.
     */
    public static void handleViewHolderClick(com.payu.base.models.PaymentOption option, QuickPayNBViewHolder holder, View view) {
        holder.listener.makePayment(option, holder.getAdapterPosition());
    }
}
