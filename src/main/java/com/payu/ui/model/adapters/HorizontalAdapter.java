package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d0;

import com.google.android.material.chip.ChipGroup;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The horizontal list of option chips: selectedIndex is the position of the checked chip (-1 for
 * none), and the listener is told each time it changes. Built on a list of options, it also lists
 * them as a RecyclerView row of chips, and a tap on one hands that option to the click.
 */
public class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnChipSelectedListener {
        void onChipSelected(int index);
    }

    public final OnChipSelectedListener listener;

    /**
     * -1 means no chip is selected. A tap and HorizontalViewHolder.a both set it, and the listener
     * gets the same value.
     */
    public int selectedIndex = -1;

    private final List<?> items;

    public HorizontalAdapter(OnChipSelectedListener listener) {
        this.listener = listener;
        // This adapter lists no rows; its selection comes only from a ChipGroup through
        // HorizontalViewHolder.a.
        this.items = Collections.emptyList();
    }

    public HorizontalAdapter(List<?> items, Function1<Object, Unit> onItemClick) {
        this.items = items;
        // The index must be a position in items; it is turned into that item for the click.
        this.listener = index -> onItemClick.invoke(items.get(index));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new d0(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView chip = (TextView) holder.itemView;
        Object item = items.get(position);
        chip.setText(item instanceof com.payu.base.models.PaymentOption
                ? ((com.payu.base.models.PaymentOption) item).getBankName() : String.valueOf(item));
        chip.setSelected(position == selectedIndex);
        chip.setOnClickListener(view -> {
            // position is the value captured at bind time.
            selectedIndex = position;
            listener.onChipSelected(position);
            // A full rebind clears the previously selected chip.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HorizontalViewHolder {

        /** The chip checkedId of group was checked: its position becomes the selection. */
        public static void a(HorizontalAdapter adapter, ChipGroup group, int checkedId) {
            View chip = group.findViewById(checkedId);
            // When nothing is checked (NO_ID), no view is found and the selection becomes -1.
            // Otherwise it is the child index, which counts every child of the group.
            adapter.selectedIndex = chip == null ? -1 : group.indexOfChild(chip);
            adapter.listener.onChipSelected(adapter.selectedIndex);
        }
    }
}
