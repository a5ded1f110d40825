package com.payu.base.models

open class PaymentOption
