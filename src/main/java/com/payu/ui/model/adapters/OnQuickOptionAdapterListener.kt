package com.payu.ui.model.adapters

import com.payu.base.models.PaymentOption
import com.payu.ui.model.listeners.ValidateOfferResultListener

/** Hears the quick-pay list: a pay tap on a row, the other-options row, the offer link, and offer checks. */
interface OnQuickOptionAdapterListener {
    /**
     * position is the row's adapter position.
     */
    fun makePayment(paymentOption: PaymentOption, position: Int)

    fun otherOptionClicked()

    fun showOfferView(isInternalCompsOffer: Boolean)

    /**
     * The adapter makes the payment from this result listener, so a listener that never answers
     * holds the payment back.
     */
    fun validate(option: PaymentOption, listener: ValidateOfferResultListener)
}
