package com.payu.base.models

/**
 * What to draw for a payment option: the option, whether its card network (not its bank) picks the
 * logo, the drawable shown while nothing better is found, and an optional image URL.
 */
class ImageParam @JvmOverloads constructor(
    var paymentOption: PaymentOption? = null,
    var isCardNetwork: Boolean = false,
    var defaultDrawable: Int = 0,
    var imageUrl: String? = null
)
