package com.payu.checkoutpro.utils;

/** The event_type of a CheckoutPro analytics event (R8 name e). */
public enum e {
    /**
     * The only value, so every event of this type reports Info.
     */
    Info
}
