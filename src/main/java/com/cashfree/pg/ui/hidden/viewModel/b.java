package com.cashfree.pg.ui.hidden.viewModel;

import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

/**
 * The view model of the seamless drop checkout (R8 name b): i the screen it serves.
 */
public final class b {
    /**
     * The screen this object serves; set once by the constructor and never reassigned here.
     */
    public final CFDropSeamlessActivity i;

    public b(CFDropSeamlessActivity activity) {
        this.i = activity;
    }
}
