package com.payu.ui.model.adapters;

import android.view.View;

import com.google.android.material.chip.ChipGroup;

/**
 * The horizontal list of option chips: selectedIndex is the position of the checked chip (-1 for
 * none), and the listener is told each time it changes.
 */
public class HorizontalAdapter {

    public interface OnChipSelectedListener {
        void onChipSelected(int index);
    }

    public final OnChipSelectedListener listener;

    public int selectedIndex = -1;

    public HorizontalAdapter(OnChipSelectedListener listener) {
        this.listener = listener;
    }

    public static class HorizontalViewHolder {

        /** The chip checkedId of group was checked: its position becomes the selection. */
        public static void a(HorizontalAdapter adapter, ChipGroup group, int checkedId) {
            View chip = group.findViewById(checkedId);
            adapter.selectedIndex = chip == null ? -1 : group.indexOfChild(chip);
            adapter.listener.onChipSelected(adapter.selectedIndex);
        }
    }
}
