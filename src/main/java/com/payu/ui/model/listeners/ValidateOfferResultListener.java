package com.payu.ui.model.listeners;

/** Receives whether the offer still applies after PayU validated it. */
public interface ValidateOfferResultListener {
    /**
     * false means the offer no longer applies.
     */
    void onValidateOfferResponse(boolean isVisible);
}
