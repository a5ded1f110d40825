/*
 * Carries the text, icon, colour and dismiss interval for a status bottom sheet, with an optional
 * no-argument callback.
 */
package com.payu.ui.model.models

import com.payu.base.models.OlwPaymentOption

data class SimpleStatusBottomSheetData(
        var title: String, var message: String, var statusIcon: Int,
        var bgColor: Int, var dismissInterval: Long,
        var isSetMPinSuccess: Boolean,
        var paymentOption: OlwPaymentOption,
        var postDelayAction: (() -> Unit)? = null
)
