package com.payu.base.models

/** The toolbar shown over a payment page: its colours and the amount it shows. */
class PayuToolbar {
    var primaryColor: String? = null
    var baseTextColor: String? = null
    var amount: String? = null
}
