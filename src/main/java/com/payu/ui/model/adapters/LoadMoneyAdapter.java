/*
 * Shows each amount string as a TextView chip and keeps the chosen one by position. A tap resolves
 * the chip's current position, marks it selected, redraws every chip and passes the amount string
 * to the listener.
 */
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The amounts offered for loading a wallet, as chips; a tapped chip is the chosen amount and is
 * handed to the listener.
 */
public class LoadMoneyAdapter extends RecyclerView.Adapter<LoadMoneyAdapter.ViewHolder> {

    public interface OnAmountSelectedListener {
        void onAmountSelected(String amount);
    }

    public final List<String> amounts;
    public final OnAmountSelectedListener listener;
    /**
     * NO_POSITION means no amount has been chosen yet, so no chip is drawn as selected.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public LoadMoneyAdapter(List<String> amounts, OnAmountSelectedListener listener) {
        this.amounts = amounts;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(new TextView(parent.getContext()));
        // The click listener is attached once, when the holder is created, not on each bind; the
        // tapped position is read from the holder at tap time.
        holder.amount.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.ClickDispatcher(3, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.amount.setText(amounts.get(position));
        holder.amount.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount;

        public ViewHolder(TextView itemView) {
            super(itemView);
            this.amount = itemView;
        }

        /** A tap on a chip chooses its amount. */
        public static void handleViewHolderClick(LoadMoneyAdapter adapter, ViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection is stored and the chips redrawn before the listener is called, so the
            // list already shows the new choice when the listener reacts.
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            adapter.listener.onAmountSelected(adapter.amounts.get(position));
        }
    }
}
