/*
 * Adds mutable PIN, token, OTP, top-up and error fields to SodexoCardOption; customerRegistered
 * defaults to true.
 */
package com.payu.base.models

import androidx.annotation.Keep

@Keep
data class OlwPaymentOption(
    var isMPinSet: Boolean = false,
    var customerRegistered: Boolean = true,
    var topUpAmount: Double? = null,
    var mPin: String? = null,
    var token: String? = null,
    var otp: String? = null,
    var errorMessage: String? = null
) : SodexoCardOption()
