package com.payu.ui;

/**
 * The font resource ids of the PayU UI.
 */
public final class Fonts {

    /**
     * Read from R.font at class load; pass it to a font lookup, never a raw number.
     */
    public static final int roboto_medium = R.font.roboto_medium;

    private Fonts() {
    }
}
