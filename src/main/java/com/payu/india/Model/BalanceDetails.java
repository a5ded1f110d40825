package com.payu.india.Model;

/**
 * The balance part of a PayU India answer for a prepaid card or closed-loop wallet (PayuResponse field J): b the
 * balance as a decimal string.
 */
public class BalanceDetails {

    /**
     * Kept as a string such as "125.50", so no float rounding applies.
     */
    public String b;
}
