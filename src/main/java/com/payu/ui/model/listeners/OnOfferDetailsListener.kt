package com.payu.ui.model.listeners

import com.payu.base.models.PaymentOption

/** Hears the offer rows of a list: apply, validate, remove or change the offer, and its convenience fee. */
interface OnOfferDetailsListener {
    fun showChangeOfferView(showChangeOfferView: Boolean, showLoginDialog: Boolean)

    fun removeOffers()

    /**
     * Both arguments may be null; any answer comes back through the listener.
     */
    fun validateOffer(option: PaymentOption?, listener: ValidateOfferResultListener?)

    fun fetchCf(option: PaymentOption?)

    fun updateSelectedOfferForUserSelected()

    fun showSkuBottomSheet(isPaCardSelected: Boolean)

    fun updateOffer()

    /** Drops an auto-applied offer that no selected option keeps. */
    fun removeOffer()
}
