package com.payu.base.listeners;

import androidx.fragment.app.Fragment;

import com.payu.base.models.PaymentModel;

/**
 * The checkout screen as the API layer drives it through a payment: the next screen or payment
 * state to show, the progress spinner, and the payment's outcome.
 */
public interface BaseTransactionListener extends BaseApiListener {
    void loadNextState(Fragment fragment);

    void loadNextState(PaymentModel paymentModel);

    /**
     * Pass false to take the spinner down again once the work is done.
     */
    void showProgressDialog(boolean show);

    void loadRetryPaymentOption();

    /**
     * Responses are untyped; their class depends on the SDK that ran the payment.
     */
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    /**
     * A cancel carries no response.
     */
    void onPaymentCancel();
}
