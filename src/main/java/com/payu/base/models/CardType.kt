package com.payu.base.models

/** Whether a card is a credit or a debit card. */
enum class CardType(val typeName: String) {
    /**
     * typeName is the label shown to people; the constant name is the code.
     */
    CC("Credit Card"), DC("Debit Card")
}
