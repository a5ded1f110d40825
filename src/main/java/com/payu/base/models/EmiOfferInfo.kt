package com.payu.base.models

/** The EMI offer on the chosen plan: the principal after the offer's discount. */
class EmiOfferInfo {
    /**
     * Null until an offer sets it; null is not the same as zero.
     */
    var revisedPrincipalAmount: Double? = null
}
