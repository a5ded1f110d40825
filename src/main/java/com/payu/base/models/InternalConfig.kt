package com.payu.base.models

/**
 * Checkout-wide state shared by the screens: the offer chosen by the user and the offers PayU
 * validated, whether a payment option is selected, and the features switched on for this checkout.
 */
object InternalConfig {
    /**
     * An object's fields live as long as the process, so a new checkout sees the previous
     * checkout's values unless they are reset.
     */
    var userSelectedOfferInfo: SelectedOfferInfo? = null
    var selectedOfferInfo: SelectedOfferInfo? = null
    var isPaymentOptionSelected: Boolean = false
    /**
     * True by default, unlike the other flags here.
     */
    var removeOfferIfNeeded: Boolean = true
    var isOfferEnabled: Boolean = false
    var isQuickPayEnabled: Boolean = false
    var isQuickPayBottomSheetEnabled: Boolean = false
    var isUserPersonalizedOffersAvailable: Boolean = false
    var isRetryTxn: Boolean = false
    /** Set while a Custom Browser payment runs, so that no second one starts. */
    var paymentInProgress: Boolean = false
    /** The bank codes for which the Custom Browser offers one-click payment. */
    var oneClickPayBankCodes: HashSet<String>? = null
    var isNfcEnabled: Boolean = false
    /** The card types (e.g. "CC") whose prices are asked live. */
    var pricingLiveModeCardTypes: ArrayList<String>? = null
    var appliedCouponOfferKey: String? = null
    // Bank codes whose EMI is interest-free, and those with an EMI offer.
    var noCostEmi: ArrayList<String>? = null
    /**
     * Holds bank codes; null until set, so callers check for null before using it.
     */
    var offerBankListEmi: ArrayList<String>? = null
    // The interest of the EMI plan chosen, when one is.
    var interestCharged: Double? = null
    // The EMI offer applied to the chosen plan, when there is one.
    var emiOfferInfo: EmiOfferInfo? = null
    // The payer's bank accounts for third-party validation (TPV), when the merchant sent them.
    var userAccountInfoList: ArrayList<Any>? = null
}
