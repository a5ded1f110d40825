package com.payu.otpassist.models;

/**
 * SDK-less flow data of an initiate response (R8 name): a the UMRN.
 */
public final class f {
    /**
     * Public and unset by default, so it is null until code assigns it.
     */
    public String a;
}
