/*
 * Describes one wallet's card state: its balance, whether to flag insufficient funds or offer a
 * top-up and for how much, tied to its payment option.
 */
package com.payu.ui.model.models

import com.payu.base.models.OlwPaymentOption

data class WalletCardData(
        var walletName: String,
        var currentBalance: Double,
        var walletIcon: Int? = null,
        var showInsufficientTag: Boolean,
        var showTopUpCard: Boolean,
        var minTopUpAmountNeeded: Double,
        var actionText: String,
        var paymentOption: OlwPaymentOption,
)
