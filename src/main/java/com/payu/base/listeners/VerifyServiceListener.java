package com.payu.base.listeners;

import com.payu.base.models.ApiResponse;

/** Receives the answer of an eligibility check. */
public interface VerifyServiceListener {
    /**
     * Callers read eligibility from the response's status and option list.
     */
    void eligibilityDetails(ApiResponse response);
}
