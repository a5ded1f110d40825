package com.payu.base.models

/**
 * Standing-instruction (mandate) parameters; the dates are yyyy-MM-dd.
 */
class PayUSIParams {
    /**
     * Both dates are plain strings; nothing here checks their format or their order.
     */
    var paymentStartDate: String? = null
    var paymentEndDate: String? = null
    var isPreAuthTxn: Boolean = false
    /** The category (e.g. "CC") and card type of the card the mandate is registered on. */
    var ccCategory: String? = null
    var ccCardType: String? = null
}
