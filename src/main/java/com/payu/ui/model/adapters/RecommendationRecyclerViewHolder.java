package com.payu.ui.model.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;

/**
 * The rows of the recommended payment modes: a verified mode (the payer's account is known) and
 * one still to be verified; a tap hands the row's view, mode and position to the click callback.
 */
public final class RecommendationRecyclerViewHolder {

    public interface OnModeClickListener {
        void onModeClicked(View view, PaymentMode mode, int position);
    }

    /**
     * Never instantiated; it only groups the two holder classes.
     */
    private RecommendationRecyclerViewHolder() {
    }

    public static class VerifiedPaymentOptionViewHolder extends RecyclerView.ViewHolder {
        public final OnModeClickListener listener;

        public VerifiedPaymentOptionViewHolder(View itemView, OnModeClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        public static void handleViewHolderClick(VerifiedPaymentOptionViewHolder holder, PaymentMode mode, View view) {
            // getAdapterPosition() can be NO_POSITION (-1) when the holder is unbound, and it is
            // passed through unchecked. The mode comes from the caller.
            holder.listener.onModeClicked(view, mode, holder.getAdapterPosition());
        }
    }

    public static class NonVerifiedPaymentOptionViewHolder extends RecyclerView.ViewHolder {
        public final OnModeClickListener listener;

        public NonVerifiedPaymentOptionViewHolder(View itemView, OnModeClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        public static void handleViewHolderClick(NonVerifiedPaymentOptionViewHolder holder, PaymentMode mode, View view) {
            // Same rule as the verified holder: -1 can reach the listener.
            holder.listener.onModeClicked(view, mode, holder.getAdapterPosition());
        }
    }
}
