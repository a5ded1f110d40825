/*
 * Holds two listeners for one saved-option row: a tap on the option goes to the quick-pay
 * listener's makePayment with the row's position, and a tap on the mode goes to the adapter
 * listener's onItemClick.
 */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.OnQuickOptionAdapterListener;
import com.payu.ui.model.adapters.QuickOptionsAdapter;

/**
 * A saved option of the saved-options list: a tap on the option pays with it, a tap on its
 * mode opens that mode.
 */
public class SavedOptionViewHolder extends RecyclerView.ViewHolder {
    public final OnQuickOptionAdapterListener listener;
    /**
     * The mode listener is the type nested in QuickOptionsAdapter, not the top-level listener of
     * the same name in the adapters package.
     */
    public final QuickOptionsAdapter.OnQuickOptionAdapterListener modeListener;

    public SavedOptionViewHolder(View itemView, OnQuickOptionAdapterListener listener,
                                 QuickOptionsAdapter.OnQuickOptionAdapterListener modeListener) {
        super(itemView);
        this.listener = listener;
        this.modeListener = modeListener;
    }

    public static void handlePaymentModeClick(SavedOptionViewHolder holder, PaymentMode mode, View view) {
        holder.modeListener.onItemClick(mode);
    }

    /**
     * The position is read at tap time, not at binding.
     */
    public static void handleViewHolderClick(PaymentOption option, SavedOptionViewHolder holder, View view) {
        holder.listener.makePayment(option, holder.getAdapterPosition());
    }
}
