/*
 * Holds mutable values for an MPIN setup screen, with the wallet payment option and an optional
 * callback for after success.
 */
package com.payu.ui.model.models

import com.payu.base.models.MPinAction
import com.payu.base.models.OlwPaymentOption

data class SetMPinData(
        var bankName: String,
        var currentBalance: Double,
        var subHeader: String? = null,
        var mobileNumber: String,
        var otpLength: Int,
        var mPinLength: Int,
        var reActionDescText: String,
        var reActionText: String,
        var actionText: String,
        var setMPinText: String,
        var setMPinAction: MPinAction,
        var paymentOption: OlwPaymentOption,
        var postSuccessNavigation: (() -> Unit)? = null,
)
