package com.payu.checkoutpro

import android.app.Activity
import android.content.Intent
import com.payu.base.models.PayUPaymentParams
import com.payu.checkoutpro.layers.CheckoutProApiLayer
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.checkoutpro.utils.k
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.view.activities.CheckoutActivity

/**
 * The merchant's entry to the checkout: opens it for one payment with its settings, reporting to
 * the listener; its API layer fetches the merchant's payment options at once.
 */
object PayUCheckoutPro {
    // The payment and settings of the checkout opened last; its screens read them.
    var payUPaymentParams: PayUPaymentParams? = null
    var config: PayUCheckoutProConfig? = null

    @JvmStatic
    fun open(
        activity: Activity,
        payUPaymentParams: PayUPaymentParams,
        config: PayUCheckoutProConfig,
        listener: PayUCheckoutProListener
    ) {
        this.payUPaymentParams = payUPaymentParams
        this.config = config
        SdkUiInitializer.checkoutProListener = listener
        // The checkout before this one, and its payment, are over.
        SdkUiInitializer.apiLayer?.reset()
        val layer = CheckoutProApiLayer(activity, payUPaymentParams, config)
        SdkUiInitializer.apiLayer = layer
        k.q = layer
        k.h = payUPaymentParams.environment == 0
        layer.fetchPaymentDetails()
        activity.startActivity(Intent(activity, CheckoutActivity::class.java))
    }
}
