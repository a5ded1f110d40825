package com.payu.ui

import com.payu.base.models.BaseApiLayer
import com.payu.ui.model.listeners.PayUCheckoutProListener

/**
 * State of the open checkout, shared by its screens.
 */
object SdkUiInitializer {
    // The merchant's listener of the checkout in progress.
    var checkoutProListener: PayUCheckoutProListener? = null

    // The API layer that serves the open checkout: its config, payment params and PayU calls.
    var apiLayer: BaseApiLayer? = null
}
