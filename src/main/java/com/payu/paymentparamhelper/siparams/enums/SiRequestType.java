package com.payu.paymentparamhelper.siparams.enums;

/**
 * What a standing-instruction card request does.
 */
public enum SiRequestType {
    /**
     * SiCardInfo parcels this by name(); a rename changes what is written.
     */
    REGISTER, UPDATE, CANCEL
}
