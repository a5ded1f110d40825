/*
 * Holds mutable content for a payment status page: icon, texts, notes, footer, dismiss interval
 * and a note flag.
 */
package com.payu.ui.model.models

/**
 * Only noteMessage2 is nullable, and it defaults to null.
 */
data class PaymentStatusPageData(
    var statusIcon: Int,
    var title: String,
    var message: String,
    var noteMessage1: String,

    var noteMessage2: String? = null,

    var actionText: String,
    var footerInfo: String,

    var dismissInterval: Long,

    var showNote: Boolean
)
