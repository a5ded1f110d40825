package com.payu.ui.view.customViews;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A PayU checkout panel (R8 name k) that hands its taps on to the click listener f its screen
 * sets (DispatchingOnClickListener 15); with no listener a tap does nothing.
 */
public final class k extends FrameLayout {
    public View.OnClickListener f;

    public k(Context context) {
        super(context);
        // The dispatcher is set once here. The listener f can be set or replaced later without
        // rewiring the click listener.
        setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.dialog.DispatchingOnClickListener(this, 15));
    }
}
