package com.payu.checkoutpro.models;

import java.util.ArrayList;

/**
 * A list of payment plans (R8 name i), as q mode 8 keeps it twice: a the plans.
 */
public final class i {
    public final ArrayList<?> a;

    public i(ArrayList<?> plans) {
        // The list is kept as given, so later changes by the caller show here.
        this.a = plans;
    }
}
