/*
 * Interface with no members, so implementers have nothing to provide.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public interface PaymentSubview {
}
