package com.payu.ui;

/**
 * The SDK's drawable resource ids under their R8 name (R$drawable); the values are those of com.payu.ui.R.
 */
public final class c {

    /**
     * Read from R.drawable at class load; not to be persisted.
     */
    public static final int powered_by_upi = R.drawable.powered_by_upi;

    private c() {
    }
}
