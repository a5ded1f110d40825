/*
 * RecyclerView adapter that shows a list of CFUPIApp items as tiles, one for each item in list
 * order. Rows are inflated from the UPI option layout. Each bind sets the name, the icon when one
 * is present, and a fresh ClickDispatcher with code 1, this adapter and the bound app.
 */
package com.cashfree.pg.ui.hidden.seamless.adapter;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.ClickDispatcher;

import java.util.List;

/**
 * The installed UPI apps as tiles (icon and name); a tap goes to ClickDispatcher 1 with the app,
 * which reads listener to reach the sheet.
 */
public final class UPIAppsAdapter extends RecyclerView.Adapter {
    /**
     * Raw list: every item must be a CFUPIApp, or the cast in onBindViewHolder fails.
     */
    public final List apps;
    public final Object listener;

    public UPIAppsAdapter(List apps, Object listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_item_upi_option, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough; child views are looked
        // up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CFUPIApp app = (CFUPIApp) apps.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(app.getDisplayName());
        String icon = app.getBase64Icon();
        // A null or empty icon leaves the image view as it is, which on a recycled row is the
        // previous app's icon.
        if (icon != null && !icon.isEmpty()) {
            byte[] bytes = Base64.decode(icon, Base64.NO_WRAP);
            ((ImageView) holder.itemView.findViewById(R.id.iv_cf_upi_app))
                    .setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        // A new dispatcher on every bind keeps a recycled tile pointing at the app it now shows.
        holder.itemView.findViewById(R.id.cv_app).setOnClickListener(new ClickDispatcher(1, this, app));
    }
}
