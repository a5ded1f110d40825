package com.cashfree.pg.core.hidden.base;

import com.cashfree.pg.base.JsonSerializable;

/**
 * The payment-method part of an initiation request, rendered as the "payment_method" JSON.
 */
public interface PaymentRequestObject extends JsonSerializable {
}
