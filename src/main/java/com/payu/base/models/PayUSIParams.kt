package com.payu.base.models

/**
 * Standing-instruction (mandate) parameters; the dates are yyyy-MM-dd.
 */
class PayUSIParams {
    var paymentStartDate: String? = null
    var paymentEndDate: String? = null
    var isPreAuthTxn: Boolean = false
}
