/*
 * Shows payment options as plain TextView rows and tracks the chosen one by position. Binding
 * writes each option's bank name, followed by two spaces and its formatted extra charge when it
 * has one. A tap goes through ViewHolder.handleViewHolderClick, which stores the position, redraws
 * all rows and calls the three-argument callback.
 */
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;
import com.payu.ui.model.utils.Utils;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

/**
 * The EMI tenures of the tenure sheet, one row each (its name and, when it has one, its extra
 * charge). A tapped row becomes the selected one and is handed to the callback as (option, tenure
 * text, amount text).
 */
public class EmiTenuresAdapter extends RecyclerView.Adapter<EmiTenuresAdapter.ViewHolder> {

    private ArrayList<? extends PaymentOption> list;
    private final Function3<Object, Object, Object, Object> onTenureSelected;
    /**
     * -1 means nothing is selected. setList resets it to -1 because a position from the old list
     * would mark an unrelated row.
     */
    private int selectedPosition = -1;

    @SuppressWarnings("unchecked")
    public EmiTenuresAdapter(ArrayList<? extends PaymentOption> list, Function3<?, ?, ?, ?> onTenureSelected) {
        this.list = list;
        // The unchecked cast only lets invoke be called with plain Objects. The arguments are an
        // EMIOption or null, the tenure text, and the amount text or null.
        this.onTenureSelected = (Function3<Object, Object, Object, Object>) onTenureSelected;
    }

    public void setList(ArrayList<? extends PaymentOption> list) {
        this.list = list;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /** Marks the row as selected (-1: none). */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentOption option = list.get(position);
        String tenureText = option.getBankName();
        String amountText = option.getAdditionalCharge() == null ? null
                : Utils.INSTANCE.getFormattedAmountValue(option.getAdditionalCharge());
        holder.text.setText(amountText == null ? tenureText : tenureText + "  " + amountText);
        holder.text.setSelected(position == selectedPosition);
        // A new listener is attached on each bind. It asks the holder for its current position at
        // tap time rather than keeping this position.
        holder.text.setOnClickListener(v -> ViewHolder.handleViewHolderClick(this, holder, v));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView;
        }

        /** A tapped row becomes the selected one and goes to the callback (ClickDispatcher 2 too). */
        public static void handleViewHolderClick(EmiTenuresAdapter adapter, ViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            // A tap on a row that is being removed or laid out again has no position and is
            // ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PaymentOption option = adapter.list.get(position);
            String tenureText = option.getBankName();
            String amountText = option.getAdditionalCharge() == null ? null
                    : Utils.INSTANCE.getFormattedAmountValue(option.getAdditionalCharge());
            adapter.setSelectedPosition(position);
            // The selection is stored first, so the callback sees it. An option that is not an
            // EMIOption is passed as null, together with its texts.
            adapter.onTenureSelected.invoke(option instanceof EMIOption ? option : null, tenureText, amountText);
        }
    }
}
