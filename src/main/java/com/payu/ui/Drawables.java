package com.payu.ui;

/**
 * The drawables of the PayU UI, gathered in one holder.
 */
public final class Drawables {
    /**
     * Each value is the id R assigns for this build; do not store it across builds.
     */
    public static final int payu_rounded_corner_white_inset = R.drawable.payu_rounded_corner_white_inset;
    public static final int payu_upi = R.drawable.payu_upi;
    public static final int cf_emi_item_divider = R.drawable.cf_emi_item_divider;

    private Drawables() {
    }
}
