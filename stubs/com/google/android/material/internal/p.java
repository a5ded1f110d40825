// Stand-in for com.google.android.material.internal.ViewUtils (R8 name p): b = isLayoutRtl.
package com.google.android.material.internal;

import android.view.View;

public final class p {

    public static boolean b(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
