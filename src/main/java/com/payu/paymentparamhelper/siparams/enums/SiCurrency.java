package com.payu.paymentparamhelper.siparams.enums;

/**
 * Currency of a standing instruction.
 */
public enum SiCurrency {
    /**
     * SiPlan parcels this by name(), so renaming a constant changes the written value.
     */
    INR, USD
}
