package com.payu.ui;

/**
 * The view ids of the PayU UI, gathered in one holder.
 */
public final class ViewIds {
    public static final int etExpiry = R.id.etExpiry;
    public static final int et_add_card = R.id.et_add_card;

    private ViewIds() {
    }
}
