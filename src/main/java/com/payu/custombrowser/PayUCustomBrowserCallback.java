package com.payu.custombrowser;

import android.app.AlertDialog;

import com.payu.custombrowser.bean.CustomBrowserResultData;

/**
 * The merchant's listener for Custom Browser results, including those of the UPI SDK it starts.
 */
public interface PayUCustomBrowserCallback {
    void onPaymentSuccess(String payuResponse, String merchantResponse);

    void onPaymentFailure(String payuResponse, String merchantResponse);

    /**
     * Bank reports every error with code 1.
     */
    void onCBErrorReceived(int code, String errormsg);

    void isPaymentOptionAvailable(CustomBrowserResultData resultData);

    void onPaymentTerminate();

    void onVpaEntered(String vpa, PackageListDialogFragment packageListDialogFragment);

    void onBackApprove();

    void onBackDismiss();

    /**
     * Nothing appears on screen until the builder is shown.
     */
    void onBackButton(AlertDialog.Builder alertDialogBuilder);
}
