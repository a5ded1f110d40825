package com.payu.ui.model.listeners

import android.view.View
import com.payu.ui.view.customViews.VerificationObject

/**
 * Runs the verifications a phone/UPI sheet asks for and reports each outcome to the sheet's
 * result listener.
 */
interface BottomSheetVerificationListener {
    /**
     * Unlike the calls below, both the view and the result listener may be null here.
     */
    fun onClick(view: View?, listener: VerificationResultListener?)

    fun onInitiateVerification(verificationObject: VerificationObject, listener: VerificationResultListener)

    /**
     * The outcome of each call comes back through its listener, not a return value.
     */
    fun onPendingRetry(value: String, listener: VerificationResultListener)

    fun onResendClicked(value: String, listener: VerificationResultListener)
}
