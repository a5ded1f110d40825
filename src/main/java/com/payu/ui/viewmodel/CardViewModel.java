package com.payu.ui.viewmodel;

import android.app.Application;

import com.payu.base.listeners.VerifyServiceListener;
import com.payu.base.models.ApiResponse;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;

import java.util.ArrayList;
import java.util.Map;

/**
 * The view model of the card EMI tenure screen, built from the screen's arguments (the EMI options
 * and the payment state); it also receives the answer of the mobile-number eligibility check.
 */
public class CardViewModel extends CardFormViewModel implements VerifyServiceListener {

    @SuppressWarnings("unchecked")
    public CardViewModel(Application application, Map<String, Object> params) {
        super(application);
        Object emiList = params.get("emiList");
        if (emiList instanceof ArrayList) {
            paymentOptions = (ArrayList<PaymentOption>) emiList;
        }
        layoutState = (PaymentState) params.get("paymentState");
    }

    /** The EMI tenure picked in the tenure list; null until one is picked. */
    public EMIOption selectedEmiOption;

    /** Takes the tenure picked in the tenure list (its option and the texts shown for it). */
    public void onEmiTenureSelected(EMIOption emiOption, String tenureText, String amountText) {
        selectedEmiOption = emiOption;
        tenureFocusState.setValue(Boolean.FALSE);
        updateState(layoutState);
    }

    @Override
    public void eligibilityDetails(ApiResponse response) {
        phoneVerifying.setValue(Boolean.FALSE);
        if (response.getErrorMessage() != null) {
            isPhoneValid = false;
            mobileNumberError.setValue(response.getErrorMessage());
        }
        updateState(layoutState);
    }
}
