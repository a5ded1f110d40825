package com.payu.base.listeners;

import com.payu.base.models.ErrorResponse;

/** Hears the errors of PayU API calls. */
public interface BaseApiListener {
    /**
     * errorResponse carries the message and, when one was given, a numeric code.
     */
    void onError(ErrorResponse errorResponse);
}
