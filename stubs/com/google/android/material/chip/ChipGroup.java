// Stand-in for com.google.android.material.chip.ChipGroup (material AAR): h tracks the checked chips, g is told of changes.
package com.google.android.material.chip;

import android.content.Context;
import android.view.ViewGroup;

public class ChipGroup extends ViewGroup {
    public final com.google.android.material.internal.a h = new com.google.android.material.internal.a();
    public i g;

    public ChipGroup(Context context) {
        super(context);
        h.c = new f(this);
    }

    public int getCheckedChipId() {
        return h.c();
    }

    /**
     * Empty here: chips are never positioned, unlike ChipGroup's row layout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
