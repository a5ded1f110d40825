package com.payu.paymentparamhelper.siparams.enums;

/**
 * State of a standing instruction.
 */
public enum SiStatus {
    /**
     * SiPlan parcels this by name(); a rename changes what is written.
     */
    ACTIVE, PAUSED, CANCELLED, COMPLETED
}
