package com.payu.base.models

open class SodexoCardOption : PaymentOption()
