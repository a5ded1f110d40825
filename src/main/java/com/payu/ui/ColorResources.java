/*
 * Holds colour resource ids as static constants, each copied from the R field with the same name,
 * so callers can name them through this class. The private constructor keeps it from being
 * instantiated.
 */
package com.payu.ui;

/**
 * The colour resources of the PayU UI, gathered in one holder.
 */
public final class ColorResources {
    public static final int one_payu_colorPrimary = R.color.one_payu_colorPrimary;
    public static final int payu_color_338f9dbd = R.color.payu_color_338f9dbd;
    public static final int payu_color_de350b = R.color.payu_color_de350b;
    public static final int payu_color_8f9dbd = R.color.payu_color_8f9dbd;
    public static final int payu_color_36b37e = R.color.payu_color_36b37e;
    public static final int payu_color_0d1b2e = R.color.payu_color_0d1b2e;
    public static final int payu_color_0065ff = R.color.payu_color_0065ff;

    public static final int payu_color_ffffff = R.color.payu_color_ffffff;
    public static final int payu_color_FCE9E9 = R.color.payu_color_FCE9E9;

    private ColorResources() {
    }
}
