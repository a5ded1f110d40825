package com.payu.base.models

/** Where a payment stands in its flow. */
class PaymentFlowState {
    /**
     * Null means the option needs no further step before it is paid.
     */
    var paymentState: PaymentState? = null
}
