package com.payu.base.models

/** One offer as PayU describes it. */
class OfferInfo {
    /**
     * Also the key this offer is stored under in maps of offers by key.
     */
    var offerKey: String? = null
    var title: String? = null
    var description: String? = null
    // The payment types the offer may be paid with.
    var paymentTypes: ArrayList<PaymentType>? = null
    // What the offer takes off this payment, as PayU worked it out.
    var discount: Double? = null
}
