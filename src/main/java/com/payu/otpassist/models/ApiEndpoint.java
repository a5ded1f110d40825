package com.payu.otpassist.models;

/**
 * PayU endpoints the OTP Assist SDK calls.
 */
public enum ApiEndpoint {
    /**
     * Declaration order sets ordinal(); adding entries before this one changes its ordinal.
     */
    PAYMENT_URL
}
