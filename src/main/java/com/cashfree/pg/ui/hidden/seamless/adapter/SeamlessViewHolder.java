package com.cashfree.pg.ui.hidden.seamless.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.base.DataListener;

/**
 * A row of the seamless checkout's list whose tap (DispatchingOnClickListener 4) tells the
 * listener that the row was chosen.
 */
public final class SeamlessViewHolder extends RecyclerView.ViewHolder {
    public final DataListener listener;

    public SeamlessViewHolder(View itemView, DataListener listener) {
        super(itemView);
        this.listener = listener;
        // Set once for the holder's life; dispatcher 4 reads listener off this holder.
        itemView.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.dialog.DispatchingOnClickListener(this, 4));
    }
}
