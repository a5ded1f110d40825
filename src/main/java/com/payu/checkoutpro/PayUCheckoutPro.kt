package com.payu.checkoutpro

import android.app.Activity
import android.content.Intent
import com.payu.base.models.PayUPaymentParams
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.view.activities.CheckoutActivity

/**
 * The merchant's entry to the checkout: opens it for one payment with its settings, reporting to
 * the listener.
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
        activity.startActivity(Intent(activity, CheckoutActivity::class.java))
    }
}
