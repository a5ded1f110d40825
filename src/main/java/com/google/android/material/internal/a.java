/*
 * Tracks which checkable child views of a group are checked, keeping the ids of checked views in a
 * set and the views in a map keyed by id. Checking through a() first unchecks the current single
 * selection when single-selection mode is on. Unchecking through e() refuses to clear the last
 * checked id when a selection is required. b() reports the checked ids in the group's child order,
 * and d() notifies the host chip group's listener, which forwards the checked chip id only in
 * single-selection mode.
 */
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.z;
import com.google.android.material.chip.ChipGroup;
import com.payu.ui.model.adapters.HorizontalAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class a {
    /**
     * Lookup from view id to checkable view, used by a() to find the previously checked view so it
     * can be unchecked.
     */
    public final HashMap a = new HashMap();
    /**
     * Ids of the currently checked views; a HashSet keeps no order, so callers needing an order go
     * through b().
     */
    public final HashSet b = new HashSet();

    public com.google.android.material.chip.f c;
    public boolean e;
    /**
     * Single-selection flag: when true, c() returns one checked id and a() unchecks that view
     * before checking the new one.
     */
    public boolean d;

    /**
     * Returns true only when the id was newly added; an id that is already checked returns false
     * and the view is left as it is.
     */
    public final boolean a(i checkableView) {
        int id = checkableView.getId();
        Integer valueOf = Integer.valueOf(id);
        HashSet hashSet = this.b;
        if (hashSet.contains(valueOf)) {
            return false;
        }
        // Outside single-selection mode c() returns -1, so earlier selections stay checked unless
        // some view is mapped under -1.
        i checkableView2 = (i) this.a.get(Integer.valueOf(c()));
        if (checkableView2 != null) {
            e(checkableView2, false);
        }
        boolean add = hashSet.add(Integer.valueOf(id));
        if (!checkableView.isChecked()) {
            checkableView.setChecked(true);
        }
        return add;
    }

    public final ArrayList b(ViewGroup viewGroup) {
        // Walking the children rather than the set gives ids in layout order and drops ids whose
        // views are no longer children.
        HashSet hashSet = new HashSet(this.b);
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View childAt = viewGroup.getChildAt(index);
            if ((childAt instanceof i) && hashSet.contains(Integer.valueOf(childAt.getId()))) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    public final int c() {
        HashSet hashSet = this.b;
        if (!this.d || hashSet.isEmpty()) {
            return -1;
        }
        // The first element the iterator yields is taken as the checked id.
        return ((Integer) hashSet.iterator().next()).intValue();
    }

    public final void d() {
        com.google.android.material.chip.f host = this.c;
        if (host != null) {
            new HashSet(this.b);
            ChipGroup chipGroup = (ChipGroup) host.b;
            com.google.android.material.chip.i listener = chipGroup.g;
            if (listener != null) {
                chipGroup.h.b(chipGroup);
                z listenerWrapper = (z) listener;
                ChipGroup group = (ChipGroup) listenerWrapper.c;
                if (group.h.d) {
                    com.google.android.material.chip.h checkedListener = (com.google.android.material.chip.h) listenerWrapper.b_2;
                    int checkedChipId = group.getCheckedChipId();
                    HorizontalAdapter.HorizontalViewHolder.a(
                            (HorizontalAdapter) ((com.cashfree.pg.core.hidden.payment.handler.HandlerCallback) checkedListener).target,
                            chipGroup, checkedChipId);
                }
            }
        }
    }

    /**
     * Returns true only when the id was removed; with required set, the sole checked id can't be
     * removed, so for checked ids {5}, e(view5, true) re-checks view 5 and returns false.
     */
    public final boolean e(i checkableView, boolean required) {
        int id = checkableView.getId();
        Integer valueOf = Integer.valueOf(id);
        HashSet hashSet = this.b;
        if (!hashSet.contains(valueOf)) {
            return false;
        }
        // Keep the last checked item checked when a selection is required
        if (required && hashSet.size() == 1 && hashSet.contains(Integer.valueOf(id))) {
            checkableView.setChecked(true);
            return false;
        }
        boolean remove = hashSet.remove(Integer.valueOf(id));
        if (checkableView.isChecked()) {
            checkableView.setChecked(false);
        }
        return remove;
    }
}
