package com.payu.base.models

/** The merchant's payment request: the amount as a decimal string, the payer's phone and SI params. */
class PayUPaymentParams {
    /**
     * A decimal string: offer requests turn it into paise, e.g. "10.5" becomes 1050; an unparsable
     * one counts as 0.
     */
    var amount: String? = null
    var phone: String? = null
    var payUSIParams: PayUSIParams? = null
    /** The split-settlement details sent with the payment, as the JSON text PayU takes. */
    var splitPaymentDetails: String? = null
    var key: String? = null
    var transactionId: String? = null
    var productInfo: String? = null
    var firstName: String? = null
    var email: String? = null
    var surl: String? = null
    var furl: String? = null
    var userCredential: String? = null
    // 0 is production, 1 is test.
    var environment: Int = 0
    var additionalParams: HashMap<String, Any?> = HashMap()
}
