package com.payu.checkoutpro.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.google.android.material.internal.q;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserResultData;

/**
 * The Custom Browser callback of a CheckoutPro payment (R8 name u): results and the back dialog go
 * through q's payment relays to the checkout screen's listener.
 */
public final class u implements PayUCustomBrowserCallback {
    public final Activity a;
    public final q b;
    public final BaseTransactionListener c;

    public u(Activity activity, q relay, BaseTransactionListener listener) {
        this.a = activity;
        this.b = relay;
        this.c = listener;
    }

    @Override
    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
        // Both responses go to the relay as received.
        q.handlePaymentSuccess(b, payuResponse, merchantResponse, c);
    }

    @Override
    public void onPaymentFailure(String payuResponse, String merchantResponse) {
        q.handlePaymentFailure(b, payuResponse, merchantResponse, c);
    }

    /** A browser error fails the payment with the error text as PayU's response. */
    @Override
    public void onCBErrorReceived(int code, String errormsg) {
        // The error code is dropped; only the message reaches the listener, with no merchant
        // response.
        q.handlePaymentFailure(b, errormsg, null, c);
    }

    /** The UPI app the browser would pay with: one that is not there fails the payment with the SDK's message. */
    @Override
    public void isPaymentOptionAvailable(CustomBrowserResultData resultData) {
        Log.d("PayUCheckoutPro", "Custom Browser payment option availability: " + resultData);
        // Nothing is relayed when the option is available.
        if (!resultData.isPaymentOptionAvailable()) {
            q.handlePaymentFailure(b, resultData.getErrorMessage(), null, c);
        }
    }

    @Override
    public void onPaymentTerminate() {
        // Termination ends the payment as a cancel, with no response attached.
        q.handlePaymentCancel(c);
    }

    @Override
    public void onVpaEntered(String vpa, PackageListDialogFragment packageListDialogFragment) {
        // The VPA goes straight to the dialog to verify; it is not checked here.
        packageListDialogFragment.verifyVpa(vpa);
    }

    @Override
    public void onBackApprove() {
        // Approving back is reported the same way as termination: a cancel.
        q.handlePaymentCancel(c);
    }

    /** The payer stays on the payment page, which goes on unchanged; only the choice is logged. */
    @Override
    public void onBackDismiss() {
        Log.d("PayUCheckoutPro", "Custom Browser back dialog dismissed");
    }

    @Override
    public void onBackButton(AlertDialog.Builder alertDialogBuilder) {
        // Showing the builder is what puts the back dialog on screen; without this call the payer
        // sees no prompt.
        alertDialogBuilder.show();
    }
}
