package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentOption;
import com.payu.ui.model.listeners.OnBankAdapterListener;

/**
 * One bank row of the bank list: tapping it picks the bank it shows (DispatchingOnClickListener 8).
 */
public class BankItemViewHolder extends RecyclerView.ViewHolder {
    public final OnBankAdapterListener listener;
    /**
     * Set by whoever binds the row; it stays null until then and is passed on as-is.
     */
    public PaymentOption option;

    public BankItemViewHolder(View itemView, OnBankAdapterListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /** The row was tapped: its bank is reported as the chosen one. */
    public static void a(BankItemViewHolder holder, View view) {
        // option is read when the tap happens, so it is whatever the last bind set.
        holder.listener.itemSelected(holder.option, false, false);
    }
}
