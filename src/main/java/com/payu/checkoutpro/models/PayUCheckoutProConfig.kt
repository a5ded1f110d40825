package com.payu.checkoutpro.models

import com.payu.base.models.BaseConfig

/**
 * The merchant's settings of the checkout screens.
 */
class PayUCheckoutProConfig : BaseConfig() {
    var merchantName: String? = null
    /**
     * The only setting that starts on. merchantName stays null until the merchant sets it.
     */
    var showExitConfirmationOnPaymentScreen: Boolean = true
    /** Custom Browser settings of the payment page: approve and pick OTPs by itself, read SMS, retry by SurePay, wait for the merchant's response (seconds), and warn of SSL errors. */
    var autoApprove: Boolean = false
    var autoSelectOtp: Boolean = false
    var merchantSmsPermission: Boolean = false
    /**
     * These two are counts rather than flags, and both default to zero.
     */
    var surePayCount: Int = 0
    var merchantResponseTimeout: Int = 0
    var enableSslDialog: Boolean = false
}
