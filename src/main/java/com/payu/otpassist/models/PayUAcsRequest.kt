package com.payu.otpassist.models

/**
 * A 3DS fallback handed to the merchant: either the issuer URL with its post data, or the ACS
 * page template.
 */
class PayUAcsRequest {
    /**
     * All three start null, so a reader checks each one before use.
     */
    var issuerUrl: String? = null
    var issuerPostData: String? = null
    var acsTemplate: String? = null
}
