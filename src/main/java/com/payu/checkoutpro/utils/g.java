package com.payu.checkoutpro.utils;

import java.util.Map;

/** CheckoutPro's helper object (R8 name g); a_3 is its single instance. */
public final class g {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final g a_3 = new g();

    private g() {
    }

    /** The value stored under key in params, or null when there are no params. */
    public static Object n(String key, Map<String, ?> params) {
        // A null params map yields null, the same as a missing key.
        return params == null ? null : params.get(key);
    }
}
