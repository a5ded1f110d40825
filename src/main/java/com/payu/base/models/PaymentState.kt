package com.payu.base.models

/** The step of a payment flow that the API layer is asked to move to. */
enum class PaymentState {
    /**
     * PaymentModel parcels these by name, so renaming one changes what valueOf accepts.
     */
    NewCard,
    NewCardEmi,
    NewCardMobile,
    NewCardMobilePan,
    NewCardTenure,
    CardTenureEligibility,
    CardMobileTenureEligibility,
    CardnumMobileTenureEligibility,
    CardnumTenureEligibility,
    MobileEligibility,
    MobilePanTenureEligibility,
    VPAEligibility,
    VpaAndMobileEligibility
}
