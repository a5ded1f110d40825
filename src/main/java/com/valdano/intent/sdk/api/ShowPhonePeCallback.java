package com.valdano.intent.sdk.api;

/** Told whether PhonePe can be shown for payment. */
public interface ShowPhonePeCallback {

    /**
     * False means PhonePe should not be offered for this payment.
     */
    void onResponse(boolean show);
}
