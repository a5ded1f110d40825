package com.payu.ui.model.listeners

import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption

/**
 * Hears the other-payment-options list of the L1 screen: a mode chosen or opened, offer checks
 * for an option, offer view and snackbar requests, and header amounts to recompute.
 */
interface OnOtherPaymentOptionsAdapterListener {
    fun setSelectedPaymentMode(paymentModeObject: PaymentMode?)

    fun otherOptionSelected(paymentModeObject: PaymentMode?)

    /**
     * The answer for this one option comes back through the listener, which may be null.
     */
    fun validate(paymentOption: PaymentOption, validateOfferResultListener: ValidateOfferResultListener?)

    fun validateOffer()

    fun updateSelectedPaymentOption(paymentOption: PaymentOption)

    fun showOfferView(showOffer: Boolean)

    fun showOfferNotAvailableSnackBar()

    /**
     * Two overloads: this one says whether the offer counts; the other takes a nullable option.
     */
    fun updateHeaderAmount(paymentOption: PaymentOption, withOffer: Boolean)

    fun updateHeaderAmount(paymentOption: PaymentOption?)
}
