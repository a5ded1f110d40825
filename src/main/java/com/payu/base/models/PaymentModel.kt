package com.payu.base.models

/** A payment to make: the chosen option and the flow state it is in. */
class PaymentModel {
    var paymentOption: PaymentOption? = null
    var paymentFlowState: PaymentFlowState? = null
}
