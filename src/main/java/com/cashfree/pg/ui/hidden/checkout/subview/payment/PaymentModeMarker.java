/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public interface PaymentModeMarker {
}
