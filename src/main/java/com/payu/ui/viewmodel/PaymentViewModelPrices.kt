package com.payu.ui.viewmodel

/*
 * The price updates of the card screens, called with named arguments: each works out the charge
 * and GST (a flat GST value, else the percentage of the charge) and publishes the amount to pay
 * through PaymentViewModel.publishPrice.
 */

private fun gstOf(charge: Double, gstValue: Double?, gstPercentage: Double?): Double =
    gstValue ?: (charge * (gstPercentage ?: 0.0) / 100.0)

/** The price with the option's (or else the bank's) additional charge and GST. */
fun PaymentViewModel.updatePriceDetails(
    amount: Double? = null,
    additionalCharge: Double? = null,
    gstValue: Double? = null,
    gstPercentage: Double? = null,
    isEmiEnabled: Boolean = false,
    bankAdditionalCharge: Double? = null,
    bankGstValue: Double? = null
) {
    // The option's charge outranks the bank's. With neither, the charge is 0, so any percentage
    // GST is 0 too.
    val charge = additionalCharge ?: bankAdditionalCharge ?: 0.0
    // Without an option charge, the bank's flat GST comes first, then GST worked on the bank
    // charge. Example: bank charge 50, no bank GST, 18% gives 9.0.
    val gst = if (additionalCharge != null) gstOf(charge, gstValue, gstPercentage) else bankGstValue ?: gstOf(charge, gstValue, gstPercentage)
    publishPrice(amount, charge, gst, 0.0, isEmiEnabled)
}

/** The pay button's amount, with the EMI option's charge and GST or the convenience fee and its tax. */
fun PaymentViewModel.updatePayButtonAmount(
    amount: Double?,
    additionalCharge: Double? = null,
    gstValue: Double? = null,
    gstPercentage: Double? = null,
    isOfferApplied: Boolean = false,
    cfAmount: Double? = null,
    taxAmount: Double? = null
) {
    val charge = additionalCharge ?: cfAmount ?: 0.0
    // On the convenience-fee path gstValue and gstPercentage are ignored: only taxAmount counts,
    // else 0.
    val gst = if (additionalCharge != null) gstOf(charge, gstValue, gstPercentage) else taxAmount ?: 0.0
    publishPrice(amount, charge, gst, 0.0, isOfferApplied)
}

/** The price of the entered card: its charge and GST, less its discount. */
fun PaymentViewModel.updateViewParams(
    finalAmount: Double? = null,
    cardAdditionalCharge: Double? = null,
    cardGstValue: Double? = null,
    cardDiscountAmount: Double? = null,
    infoPillStatus: Boolean = false
) {
    // A missing charge, GST or discount counts as 0, and the amount passes on as given, null
    // included.
    publishPrice(finalAmount, cardAdditionalCharge ?: 0.0, cardGstValue ?: 0.0, cardDiscountAmount ?: 0.0, infoPillStatus)
}

/** Shows or hides the offer pill without changing the amount. */
fun PaymentViewModel.updateOfferData(infoPillStatus: Boolean = false) {
    offerPillVisible.value = infoPillStatus
}

/** The price of an SI or EMI payment: the discounted amount (if any) with the option's charge and GST. */
fun PaymentViewModel.handleSiEMITheme(
    discountedAmount: Double? = null,
    additionalCharge: Double? = null,
    gstPercentage: Double? = null,
    gstValue: Double = 0.0,
    isOfferApplied: Boolean = false
) {
    val charge = additionalCharge ?: 0.0
    // A gstValue of exactly 0.0 counts as unset and falls back to the percentage. Example: charge
    // 40 at 5% gives 2.0.
    publishPrice(discountedAmount, charge, if (gstValue != 0.0) gstValue else gstOf(charge, null, gstPercentage), 0.0, isOfferApplied)
}
