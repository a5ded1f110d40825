package com.payu.ui.view.customViews

/**
 * A value to verify: whether the verified state is to be shown, the phone or UPI ID, and its type
 * ("3" a phone, "2" a UPI ID).
 */
class VerificationObject(val showVerification: Boolean, val value: String, val type: String)
