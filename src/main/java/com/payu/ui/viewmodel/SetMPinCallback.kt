package com.payu.ui.viewmodel

import com.payu.base.models.OlwPaymentOption
import com.payu.ui.SdkUiInitializer

/**
 * What runs once a (re)set MPIN is in place (the set-MPIN sheet's postSuccessNavigation): the
 * wallet pays straight away when its balance is above the amount, else the top-up comes first.
 * Mode 0 is the reset from the enter-MPIN sheet.
 */
class SetMPinCallback(
    private val balance: Double,
    private val viewModel: PaymentViewModel,
    private val paymentOption: OlwPaymentOption,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        // A missing or non-numeric amount counts as 0.0. The flag is then true only when the
        // balance is 0 or less.
        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
        viewModel.proceedWithWallet(paymentOption, amount >= balance)
    }
}
