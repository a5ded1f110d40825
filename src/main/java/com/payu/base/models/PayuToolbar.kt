package com.payu.base.models

/** The toolbar shown over a payment page: its colours and the amount it shows. */
class PayuToolbar {
    /**
     * These colours are strings, unlike textColor and bgColor below, which are colour ints.
     */
    var primaryColor: String? = null
    var baseTextColor: String? = null
    var amount: String? = null
    /** The title, its colour and the bar's colour (colour ints), as the Custom Browser's toolbar shows them. */
    var title: String? = null
    var textColor: Int = 0
    var bgColor: Int = 0
}
