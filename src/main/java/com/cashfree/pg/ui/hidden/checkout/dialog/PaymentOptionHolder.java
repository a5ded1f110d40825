package com.cashfree.pg.ui.hidden.checkout.dialog;

/**
 * Marks the row holders of the checkout's payment-option lists.
 */
public interface PaymentOptionHolder {
}
