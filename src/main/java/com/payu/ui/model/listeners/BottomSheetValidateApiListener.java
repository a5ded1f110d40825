package com.payu.ui.model.listeners;

import com.payu.base.models.PaymentOption;

/** Validates the offer for a bottom sheet's payment option and reports to the sheet. */
public interface BottomSheetValidateApiListener {
    /**
     * The answer comes through the listener, not a return value, so it may arrive later.
     */
    void validate(PaymentOption paymentOption, BottomSheetValidateResultListener listener);
}
