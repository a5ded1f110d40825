package com.payu.otpassist.listeners

import com.payu.otpassist.models.PayUAcsRequest
import java.util.HashMap

/**
 * The merchant's listener for OTP Assist: hashes on request, the payment's outcome, errors, and
 * whether the SDK shows a 3DS fallback's bank page (true; null or false end the session for the
 * merchant to handle it).
 */
interface PayUOtpAssistCallback {
    /**
     * The hashes come back through hashGenerationListener rather than as a return value, so they
     * can arrive after this returns.
     */
    fun generateHash(map: HashMap<String, String>, hashGenerationListener: PayUHashGenerationListener)

    fun onPaymentInitiate(response: String?)

    fun onPaymentSuccess(merchantResponse: String?, payUResponse: String?)

    fun onPaymentFailure(merchantResponse: String?, payUResponse: String?)

    fun onError(errorCode: String?, errorMessage: String?)

    fun shouldHandleFallback(payUAcsRequest: PayUAcsRequest): Boolean?
}
