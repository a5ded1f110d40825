package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.OnQuickOptionAdapterListener;
import com.payu.ui.model.adapters.QuickOptionsAdapter;

/**
 * A pay-later (BNPL) row of the quick-pay list: a tap on one of its options pays with it, a tap
 * on the row itself opens the pay-later mode.
 */
public class QuickPayBNPLViewHolder extends RecyclerView.ViewHolder {
    /**
     * listener takes the option to pay with; modeListener takes the pay-later mode when the row
     * itself is tapped.
     */
    public final OnQuickOptionAdapterListener listener;
    public final QuickOptionsAdapter.OnQuickOptionAdapterListener modeListener;

    public QuickPayBNPLViewHolder(View itemView, OnQuickOptionAdapterListener listener,
                                  QuickOptionsAdapter.OnQuickOptionAdapterListener modeListener) {
        super(itemView);
        this.listener = listener;
        this.modeListener = modeListener;
    }

    /**
     * The tapped view is not read; only the mode and the holder's listener decide what runs.
     */
    public static void handleQuickPayBnplViewHolderClick(QuickPayBNPLViewHolder holder, PaymentMode mode, View view) {
        holder.modeListener.onItemClick(mode);
    }

    public static void handlePaymentOptionClick(PaymentOption option, QuickPayBNPLViewHolder holder, View view) {
        // getAdapterPosition() is the row's current place and is RecyclerView.NO_POSITION (-1)
        // while a data change is pending; it is passed on unchecked.
        holder.listener.makePayment(option, holder.getAdapterPosition());
    }
}
