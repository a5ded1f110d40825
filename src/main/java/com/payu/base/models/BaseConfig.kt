package com.payu.base.models

/**
 * Checkout look and behaviour set by the merchant; colours are hex strings such as "#1A73E8".
 */
open class BaseConfig {
    var primaryColor: String? = null
    // Whether the L1 screen shows the recommended payment modes as tiles.
    var enableREOptions: Boolean = false
    var baseTextColor: String? = null
    /**
     * On by default: leaving the checkout asks the payer to confirm first.
     */
    var showExitConfirmationOnCheckoutScreen: Boolean = true
    /**
     * Read through isProtectedScreen(context); in this class the context does not change the
     * answer.
     */
    var isProtectedScreen: Boolean = false
    /** The merchant's note shown on the screen of each payment type. */
    var customNoteDetails: HashMap<PaymentType, String>? = null

    /** Whether the checkout screens are kept out of screenshots and recents (FLAG_SECURE). */
    fun isProtectedScreen(context: android.content.Context): Boolean = isProtectedScreen
}
