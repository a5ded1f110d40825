package com.cashfree.pg.core.hidden.payment.handler;

/**
 * R8-merged listener; as a ChipGroup checked-state listener, b_2 is the PayU horizontal chip adapter
 * it reports to.
 */
public final class a implements com.google.android.material.chip.h {

    public final Object b_2;

    public final int tag;

    public a(Object target, int tag) {
        this.b_2 = target;
        this.tag = tag;
    }
}
