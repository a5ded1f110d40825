package com.payu.base.models

/**
 * The offer state of the checkout: the offer chosen by the user (offerKey) and, for the offers
 * validated by PayU, the applied offers by key with their discount totals.
 */
class SelectedOfferInfo {
    var offerKey: String? = null
    var isSkuOffer: Boolean = false
    /**
     * Set for the best offer the layer applies itself, not for one the payer picked.
     */
    var isAutoApply: Boolean = false
    var isValidated: Boolean = false
    /**
     * Only with this set does offerKey go with the payment; isValidated alone is not enough.
     */
    var isValid: Boolean = false
    var offerMap: HashMap<String, OfferInfo>? = null
    var totalInstantDiscount: Double? = null
    var totalCashbackDiscount: Double? = null
    var totalDiscountedAmount: Double? = null
    var failureReason: String? = null
    // The item of a SKU offer.
    var sku: Sku? = null
}
