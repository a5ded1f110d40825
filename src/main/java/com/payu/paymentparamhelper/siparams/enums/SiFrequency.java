package com.payu.paymentparamhelper.siparams.enums;

/**
 * How often a standing instruction debits.
 */
public enum SiFrequency {
    /**
     * SiPlan parcels this by name(); a rename changes what is written.
     */
    ONCE, DAILY, WEEKLY, MONTHLY, YEARLY, ADHOC
}
