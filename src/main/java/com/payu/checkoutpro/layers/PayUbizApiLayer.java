package com.payu.checkoutpro.layers;

import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.models.BaseApiLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The API layer of the PayU Biz SDK: it drives the checkout screen, its base transaction listener,
 * through the payment.
 */
public abstract class PayUbizApiLayer extends BaseApiLayer {
    /**
     * Only the setter assigns this, so the getter returns null until a listener is set.
     */
    private BaseTransactionListener baseTransactionListener;

    /** The layer's fetch-offer-details call, which a retry of a failed payment runs again. */
    public FetchOfferDetailsApi fetchOfferDetailsApiObject;

    public BaseTransactionListener getBaseTransactionListener() {
        return baseTransactionListener;
    }

    public void setBaseTransactionListener(BaseTransactionListener listener) {
        this.baseTransactionListener = listener;
    }

    /** Hands the layer to a callback waiting for it (AnalyticsTask 23 runs it on the handler's thread). */
    public static void a(Function1<? super PayUbizApiLayer, Unit> callback, PayUbizApiLayer layer) {
        // Runs synchronously on the caller's thread, with no null check on the layer.
        callback.invoke(layer);
    }
}
