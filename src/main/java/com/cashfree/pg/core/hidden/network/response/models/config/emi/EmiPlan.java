package com.cashfree.pg.core.hidden.network.response.models.config.emi;

import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;

/**
 * A plan row: one tenure of the bank.
 */
public final class EmiPlan implements IEmiInfo {

    private final Scheme scheme;

    public EmiPlan(Scheme scheme) {
        // The scheme is kept as passed, not copied.
        this.scheme = scheme;
    }

    public Scheme getScheme() {
        return scheme;
    }
}
