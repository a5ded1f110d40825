package com.payu.base.models

/**
 * The payment modes the checkout offers; the names double as the mode names sent to PayU.
 */
enum class PaymentType {
    /**
     * Names are matched against PayU's strings: recommended modes compare by name, and offer
     * payment types go through valueOf.
     */
    CARD,
    NB,
    UPI,
    UPI_INTENT,
    WALLET,
    EMI,
    BNPL,
    SODEXO,
    CLOSED_LOOP_WALLET,
    OPEN_LOOP_WALLET
}
