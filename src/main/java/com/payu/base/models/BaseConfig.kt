package com.payu.base.models

/**
 * Checkout look and behaviour set by the merchant; colours are hex strings such as "#1A73E8".
 */
open class BaseConfig {
    var primaryColor: String? = null
    var baseTextColor: String? = null
    var showExitConfirmationOnCheckoutScreen: Boolean = true
    var isProtectedScreen: Boolean = false
}
