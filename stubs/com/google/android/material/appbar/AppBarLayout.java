// Stand-in for material's AppBarLayout: g_2 the last window insets, v the status bar foreground.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public androidx.core.view.v0 g_2;
    public Drawable v;

    public AppBarLayout(Context context) {
        super(context);
    }

    /** The top inset when the bar fits system windows, else 0. */
    public int getTopInset() {
        return g_2 != null ? g_2.d() : 0;
    }
}
