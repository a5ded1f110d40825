package com.payu.gpay;

/**
 * What PayU returned for a GPay payment that the module needs later: the URL its outcome is
 * verified at.
 */
public class GPayPaymentData {
    /**
     * Set from PayU's verifyUrl; null until the payment response is parsed.
     */
    public String verifyUrl;
}
