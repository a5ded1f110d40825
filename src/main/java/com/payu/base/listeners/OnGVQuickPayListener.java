package com.payu.base.listeners;

import com.payu.base.models.ErrorResponse;

/** Result of a Global-Vault quick-pay OTP request. */
public interface OnGVQuickPayListener {

    /**
     * The response is untyped; the SDK decides its class.
     */
    void onSuccess(Object response);

    void onError(ErrorResponse errorResponse);
}
