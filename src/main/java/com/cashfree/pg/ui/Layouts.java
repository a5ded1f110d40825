package com.cashfree.pg.ui;

/**
 * The layouts of the checkout sections, gathered in one holder.
 */
public final class Layouts {
    public static final int cf_item_payment_mode_card = R.layout.cf_item_payment_mode_card;

    private Layouts() {
    }
}
