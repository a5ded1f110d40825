/*
 * Single-method callback that reports a result as an int state and a String code.
 */
package com.payu.ui.view.fragments;

public interface BeneficiaryVerificationCallback {

    void onResult(int state, String code);

}
