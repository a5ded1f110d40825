package com.payu.base.listeners;

import com.payu.base.models.PaymentOption;

/** Hears the answer to deleting a saved option: the option PayU removed, or the error (onError). */
public interface DeleteSavedOptionListener extends BaseApiListener {
    /**
     * Receives the removed option, so the caller can drop it from its list.
     */
    void onSavedOptionDeleted(PaymentOption paymentOption);
}
