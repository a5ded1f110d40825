package com.payu.base.models

import android.graphics.Bitmap
import com.payu.base.listeners.OnFetchImageListener

/**
 * The layer between the checkout screens and a payment SDK: it holds the merchant's config and
 * payment params and runs the SDK calls the screens ask for.
 */
abstract class BaseApiLayer {
    /**
     * Open, with a null default, so a layer may keep the config elsewhere; callers must handle
     * null until the merchant's config is set.
     */
    open var config: BaseConfig? = null
    /**
     * Null by default; read it only after the merchant's payment params have been set.
     */
    open var payUPaymentParams: PayUPaymentParams? = null

    /** Asks the server whether the option (its phone number, VPA ...) may be used; the answer goes to the listener. */
    abstract fun verifyEligibilityAPI(paymentOption: PaymentOption, listener: com.payu.base.listeners.VerifyServiceListener)

    /** Drops the state of the payment in progress. */
    abstract fun reset()

    /** Moves the payment to the option and flow state of the model, showing the toolbar. */
    abstract fun updatePaymentState(paymentModel: PaymentModel, toolbar: PayuToolbar?)

    /** Produces the logo of a payment option, falling back to the param's default drawable. */
    abstract fun getImageForPaymentOption(imageParam: ImageParam, listener: OnFetchImageListener)

    /** The back key on the fragment's screen: by default the fragment's back stack goes back one step. */
    open fun onBackPressed(fragment: androidx.fragment.app.Fragment) {
        // popBackStack is asynchronous and does nothing on an empty stack. Subclasses override
        // this method to handle back themselves, for example to confirm before leaving.
        fragment.parentFragmentManager.popBackStack()
    }

    /** Downloads the image at the URL and hands it over as a bitmap. */
    abstract fun getBitmapImageFormURL(url: String, onBitmap: (Bitmap) -> Unit)

    /**
     * Fetches the balance of the open-loop wallet (OLW) of the phone number. The listener gets the
     * option with its balance, MPIN and registration state filled in, or an OlwErrorResponse.
     */
    abstract fun fetchBalanceForOlw(paymentOption: OlwPaymentOption?, mobileNumber: String, bankCode: String?, listener: (Any?) -> Unit)

    /** Checks the wallet MPIN; the listener gets the OlwAPIResponse (token set when right) or an OlwErrorResponse. */
    abstract fun verifyMPin(mPin: String, category: String, bankCode: String?, mobileNumber: String, listener: (Any?) -> Unit)

    /** Sends the OTP that setting or resetting the MPIN needs; the listener gets a SendOtpResponse or an OlwErrorResponse. */
    abstract fun sendOtp(paymentOption: OlwPaymentOption, mobileNumber: String, listener: (Any?) -> Unit)

    /** Sets (or resets) the MPIN with the OTP of the option; the listener gets a SetMPinResponse or an OlwErrorResponse. */
    abstract fun setMPin(paymentOption: OlwPaymentOption, action: MPinAction, mobileNumber: String, listener: (Any?) -> Unit)

    /** Asks PayU for the Global-Vault quick-pay options of the user in the params; the answer goes to the listener. */
    abstract fun fetchGvQuickPay(params: HashMap<String, String>, isRefresh: Boolean, listener: com.payu.base.listeners.OnGVQuickPayListener)

    /** Asks PayU to remove a saved option of the user; the answer goes to the listener. */
    abstract fun deleteSavedOption(paymentOption: PaymentOption, listener: com.payu.base.listeners.DeleteSavedOptionListener)

    /**
     * Fetches the payment's offers again (isCoupon: for a coupon the payer typed); onOffers gets the
     * offers then known by offer key and the server's answer. A layer without an offer API knows none.
     */
    open fun fetchOfferDetails(isCoupon: Boolean, context: android.content.Context, onOffers: (Map<String, OfferInfo>?, Any?) -> Unit) {
        // The default answers at once, on the caller's thread, with nulls for both arguments.
        // Callers must therefore treat a null map as no offers known and must not wait for a later
        // answer.
        onOffers(null, null)
    }
}
