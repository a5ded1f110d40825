package com.payu.checkoutpro.layers;

/**
 * The fetch-offer-details call of an API layer: g_2 the request it last ran with; C runs it again
 * with a request (a retry of a failed payment refreshes the offers this way).
 */
public abstract class FetchOfferDetailsApi {
    /**
     * Null by default, before any request has been stored here.
     */
    public Object g_2;

    public abstract void C(Object request);
}
