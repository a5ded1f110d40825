// Stand-in for com.google.android.material.internal.CollapsingTextHelper (R8 name d): o sets the collapsed typeface
// and tells whether it changed, i(false) recalculates the layout.
package com.google.android.material.internal;

import android.graphics.Typeface;

public class d {
    public Typeface collapsedTypeface;
    public int recalculations;

    public boolean o(Typeface typeface) {
        if (collapsedTypeface == typeface) {
            return false;
        }
        collapsedTypeface = typeface;
        return true;
    }

    /**
     * Only counts here; Material recomputes the text layout.
     */
    public void i(boolean forceRecalculate) {
        recalculations++;
    }
}
