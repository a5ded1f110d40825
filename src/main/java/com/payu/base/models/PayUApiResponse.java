package com.payu.base.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An answer of a PayU API call on its way to the screen that asked: the listener that takes it,
 * whether it came from the cache, and the answer itself (a QuickOptionsModel for quick options).
 */
public final class PayUApiResponse {

    private final Object listener;
    private final boolean isCached;
    private final Object response;

    public PayUApiResponse(Object listener, boolean isCached, Object response) {
        this.listener = listener;
        this.isCached = isCached;
        this.response = response;
    }

    /**
     * The cast fails here if the listener is no Function1, but its argument type is unchecked, so
     * a wrongly typed listener fails only when called.
     */
    @SuppressWarnings("unchecked")
    public Function1<Object, Unit> getListener() {
        return (Function1<Object, Unit>) listener;
    }

    public boolean isCached() {
        return isCached;
    }

    public Object getResponse() {
        return response;
    }
}
