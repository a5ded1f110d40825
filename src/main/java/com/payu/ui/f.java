package com.payu.ui;

/**
 * The SDK's layout resource ids under their R8 name (R$layout); the values are those of com.payu.ui.R.
 */
public final class f {

    /**
     * Read from R.layout at class load; not to be persisted.
     */
    public static final int globalvault_bottomsheet = R.layout.globalvault_bottomsheet;

    private f() {
    }
}
