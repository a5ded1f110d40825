package com.payu.checkoutpro.utils;

/**
 * Compose unit packing that R8 moved here: F packs an x and y into an IntOffset (x in the upper 32 bits).
 */
public final class b {

    private b() {
    }

    public static long F(int x, int y) {
        // The mask stops a negative y from setting the upper 32 bits taken by x.
        return (((long) x) << 32) | (((long) y) & 0xffffffffL);
    }
}
