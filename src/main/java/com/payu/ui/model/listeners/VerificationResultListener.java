package com.payu.ui.model.listeners;

import com.payu.ui.model.models.VerificationResult;

/** Receives the outcome of a phone or UPI ID verification. */
public interface VerificationResultListener {
    /**
     * A failed check arrives here too, with status false and its message.
     */
    void onResult(VerificationResult result);
}
