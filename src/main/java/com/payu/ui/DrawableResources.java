/*
 * Copies six R.drawable resource ids into static int fields of one holder class, so callers read
 * them here rather than from R.
 */
package com.payu.ui;

/**
 * The drawables of the PayU UI, gathered in one holder.
 */
public final class DrawableResources {
    public static final int payu_rounded_corner_image_for_edittext = R.drawable.payu_rounded_corner_image_for_edittext;
    public static final int payu_cards_placeholder = R.drawable.payu_cards_placeholder;
    public static final int payu_netbanking = R.drawable.payu_netbanking;
    public static final int payu_upi = R.drawable.payu_upi;
    public static final int payu_wallet = R.drawable.payu_wallet;
    public static final int payu_error = R.drawable.payu_error;

    /**
     * Private, so nothing outside can instantiate this holder of static fields.
     */
    private DrawableResources() {
    }
}
