package com.google.android.gms.common.wrappers;

/**
 * R8-merged base of app code, kept under the name the callers use: a payment section of
 * Cashfree's checkout, which can tell whether it is expanded (n) and expand itself (q).
 */
public abstract class a {

    /**
     * Subclasses supply both members; this type keeps no state of its own.
     */
    public abstract boolean n();

    public abstract void q();
}
