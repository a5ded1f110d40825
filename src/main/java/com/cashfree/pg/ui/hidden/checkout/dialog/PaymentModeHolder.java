package com.cashfree.pg.ui.hidden.checkout.dialog;

/**
 * Marks the row holders of the quick-checkout list.
 */
public interface PaymentModeHolder {
}
