package com.payu.gpay.utils;

/**
 * Static helpers R8 merged here. u: when a React Native bank-account collection ends, its activity
 * listener is dropped.
 */
public final class b {

    // The quick-options answer in delivery: g the last default-mode answer and j its listener while
    // it runs; f the saved-options answer and i the callback waiting for its list.
    public static com.payu.base.models.PayUApiResponse g;
    public static kotlin.jvm.functions.Function1<Object, kotlin.Unit> j;
    public static com.payu.base.models.PayUApiResponse f;
    public static kotlin.jvm.functions.Function1<Object, kotlin.Unit> i;

    private b() {
    }

    public static void u(com.reactnativestripesdk.o collector, Object listener) {
        // The comparison is by identity. Only the same listener object clears t, so a listener set
        // later stays.
        if (collector.t == listener) {
            collector.t = null;
        }
    }
}
