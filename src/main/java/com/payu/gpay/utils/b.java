package com.payu.gpay.utils;

/**
 * Static helpers R8 merged here. u: when a React Native bank-account collection ends, its activity
 * listener is dropped.
 */
public final class b {

    private b() {
    }

    public static void u(com.reactnativestripesdk.o collector, Object listener) {
        if (collector.t == listener) {
            collector.t = null;
        }
    }
}
