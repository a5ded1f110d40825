package com.payu.base.models

/**
 * A group of payment options shown as one tile (all UPI apps, all banks ...): its name and type, its
 * options, whether the selected offer applies to it, and the extra charge PayU adds.
 */
open class PaymentMode {
    var name: String? = null
    var type: PaymentType? = null
    var optionDetail: ArrayList<PaymentOption>? = null
    var offerValid: Boolean = false
    /**
     * The lowest charge among its options, a null one counting as 0: options charged 5.0 and 12.0
     * give 5.0; no options give null.
     */
    var additionalCharge: Double? = null
    // The line under the tile's name on the L1 screen.
    var l1OptionSubText: String? = null
    // A tile of the user's Global-Vault (saved) options rather than a payment mode of the merchant.
    var isGlobalVaultPaymentMode: Boolean = false
    // The tile that asks the user to unlock saved options and offers.
    var unlockOptionsTile: Boolean = false
}
