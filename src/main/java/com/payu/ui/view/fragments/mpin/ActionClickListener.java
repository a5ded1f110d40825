package com.payu.ui.view.fragments.mpin;

import android.view.View;
import android.widget.EditText;

import com.payu.base.models.OlwPaymentOption;
import com.payu.ui.model.models.SetMPinData;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel;

/**
 * The two actions of the set-MPIN sheet. Mode 0 submits the OTP and the new MPIN of the sheet for
 * its wallet; any other mode asks for a new OTP. Both go through the sheet's shared view model,
 * whose state streams the sheet observes (loading, errors, resend countdown).
 */
public final class ActionClickListener implements View.OnClickListener {

    public final SetMPinBottomSheet sheet;
    public final SetMPinData setMPinData;
    public final int mode;

    public ActionClickListener(SetMPinBottomSheet sheet, SetMPinData setMPinData, int mode) {
        this.sheet = sheet;
        this.setMPinData = setMPinData;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        PaymentViewModel viewModel = sheet.getViewModel();
        // Without the sheet's view model, a click does nothing.
        if (viewModel == null) {
            return;
        }
        OlwPaymentOption paymentOption = setMPinData.getPaymentOption();
        switch (mode) {
            case 0: {
                // requireView and requireContext throw if the sheet is no longer attached when the
                // click arrives.
                ViewUtils.INSTANCE.hideSoftKeyboard(sheet.requireView());
                // The OTP and MPIN are written onto the payment option before the request is sent
                // with setMPinData.
                paymentOption.setOtp(textOf(sheet.getOtpField()));
                paymentOption.setMPin(textOf(sheet.getEnterMpinField()));
                viewModel.setMPin(sheet.requireContext(), setMPinData);
                return;
            }
            default:
                viewModel.sendResetMPinOtp(sheet.requireContext(), paymentOption);
        }
    }

    private static String textOf(EditText field) {
        // A missing field or text gives an empty string, never null.
        return field == null || field.getText() == null ? "" : field.getText().toString();
    }
}
