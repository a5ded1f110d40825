package com.payu.checkoutpro.utils;

/** The event_severity of a CheckoutPro analytics event (R8 name c). */
public enum c {
    /**
     * The only value, so every event of this type reports Low.
     */
    Low
}
