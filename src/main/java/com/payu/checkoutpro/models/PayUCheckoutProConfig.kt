package com.payu.checkoutpro.models

import com.payu.base.models.BaseConfig

/**
 * The merchant's settings of the checkout screens.
 */
class PayUCheckoutProConfig : BaseConfig() {
    var merchantName: String? = null
    var showExitConfirmationOnPaymentScreen: Boolean = true
}
