package com.payu.crashlogger;

/**
 * Compose unit packing that R8 moved here: F packs a width and height into an IntSize, l0 turns an
 * IntSize into a Size of floats.
 */
public final class d {

    public static long F(int width, int height) {
        // Width takes the high 32 bits; height is masked so a negative value cannot reach them.
        return (((long) width) << 32) | (((long) height) & 0xffffffffL);
    }

    public static long l0(long intSize) {
        // The shift and int casts recover the signed halves, e.g. (3L << 32) | 4 gives 3.0f and
        // 4.0f.
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(height)) & 0xffffffffL);
    }
}
