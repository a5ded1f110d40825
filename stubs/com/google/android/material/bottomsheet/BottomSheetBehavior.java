// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (material AAR): the state
// of one sheet view (collapsed, expanded, hidden ...), one behaviour per view.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

    private int state = STATE_COLLAPSED;

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Material's from throws unless the view's CoordinatorLayout params hold a
        // BottomSheetBehavior; this stub makes one for any view.
        BottomSheetBehavior<?> behavior = BEHAVIORS.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior<V>();
            BEHAVIORS.put(view, behavior);
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    private boolean draggable = true;

    /** setDraggable under its R8 name: whether the user may drag the sheet (and so drag it away). */
    public void p(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    // Insets handling (R8 names): o/p/q pad bottom/left/right by the system bars, s/t/u set the
    // left/right/top margins; v the applied bottom inset, w the top bar inset, m the gesture inset.
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int v;
    public int w;
    public int m;
    public int insetUpdates;

    /** Re-lays the sheet for new insets (counted; the stand-in has no peek height to recompute). */
    public void y() {
        insetUpdates++;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
