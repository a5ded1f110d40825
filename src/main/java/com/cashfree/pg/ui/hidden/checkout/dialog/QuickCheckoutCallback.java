package com.cashfree.pg.ui.hidden.checkout.dialog;

/**
 * The screen a quick-checkout sheet pays through (the checkout activity).
 */
public interface QuickCheckoutCallback {
}
