package com.cashfree.pg.ui;

/**
 * The drawables of the checkout, gathered in one holder.
 */
public final class Drawables {
    public static final int cf_emi_item_divider = R.drawable.cf_emi_item_divider;

    public static final int show_more = R.drawable.show_more;

    private Drawables() {
    }
}
