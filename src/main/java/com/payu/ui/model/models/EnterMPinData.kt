/*
 * Groups mutable values for an MPIN entry view: the bank, its balance, the top-up amount needed,
 * flags for optional elements, and the payment option.
 */
package com.payu.ui.model.models

import com.payu.base.models.OlwPaymentOption

/**
 * Only bankIcon has a default, which is null; every other argument must be passed.
 */
data class EnterMPinData(
    var bankName: String,
    var currentBalance: Double,
    var bankIcon: Int? = null,
    var mPinHint: String,
    var mPinLength: Int,
    var reActionDescText: String,
    var reActionText: String,
    var actionText: String,
    var topUpAmountNeeded: Double,
    var showInsufficientTag: Boolean,
    var showTopUpAmountConfirmation: Boolean,
    var showSecondaryButton: Boolean,
    var paymentOption: OlwPaymentOption
)
