package com.payu.ui.view.fragments.handlers;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.ViewIds;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.CardTextWatcher;
import com.payu.ui.view.fragments.BeneficiaryVerificationCallback;
import com.payu.ui.viewmodel.CardViewModel;

import java.util.ArrayList;

public final class MobileNumberHandler implements BeneficiaryVerificationCallback, View.OnFocusChangeListener {
    public TextView mobileLabel;
    public ProgressBar mobileProgress;
    public EditText mobileEdit;
    public final CardViewModel viewModel;

    public MobileNumberHandler(CardViewModel cardViewModel) {
        this.viewModel = cardViewModel;
    }

    @Override
    public final void onResult(int i, String str) {
        CardViewModel cardViewModel = this.viewModel;
        if (cardViewModel == null) {
            cardViewModel = null;
        }
        if (cardViewModel != null) {
            cardViewModel.mobileNumber = str;
            String phone = kotlin.text.StringsKt.trim((CharSequence) str).toString();
            boolean z = true;
            cardViewModel.isPhoneValid = (phone.length() <= 0 ? false : z) && Utils.INSTANCE.isValidPhoneNumber(phone);
            if (cardViewModel.isPhoneValid) {
                ArrayList arrayList = cardViewModel.paymentOptions;
                Object emiCandidate = null;
                PaymentOption option = arrayList != null && !arrayList.isEmpty() ? (PaymentOption) arrayList.get(0) : null;
                if (option instanceof EMIOption) {
                    emiCandidate = option;
                }
                EMIOption emiOption = (EMIOption) emiCandidate;
                if (emiOption != null) {
                    emiOption.setPhoneNumber(str);
                    cardViewModel.phoneVerifying.setValue(Boolean.TRUE);
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (apiLayer != null) {
                        apiLayer.verifyEligibilityAPI(emiOption, cardViewModel);
                    }
                }
            }
            cardViewModel.updateState(cardViewModel.layoutState);
        }
    }

    public final void bindView(View view) {
        this.mobileLabel = (TextView) view.findViewById(ViewIds.tvMobileNumberLabel);
        this.mobileProgress = (ProgressBar) view.findViewById(ViewIds.pbMobileNumber);
        this.mobileEdit = (EditText) view.findViewById(ViewIds.etMobileNumber);
        TextView textView = (TextView) view.findViewById(ViewIds.tvMobileNumberError);
        EditText editText = this.mobileEdit;
        if (editText != null) {
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            PayUPaymentParams payUPaymentParams;
            editText.setText((apiLayer == null || (payUPaymentParams = apiLayer.getPayUPaymentParams()) == null) ? null : payUPaymentParams.getPhone());
        }
        CardTextWatcher cardTextWatcher = new CardTextWatcher(this.mobileEdit, 6, '\u0000', this);
        EditText editText2 = this.mobileEdit;
        if (editText2 != null) {
            editText2.addTextChangedListener(cardTextWatcher);
            editText2.setOnFocusChangeListener(this);
        }
        View view2 = this.mobileEdit;
        if (view2 != null) {
            view2.requestFocus();
        }
        EditText editText3 = this.mobileEdit;
        if (editText3 != null) {
            Editable text = editText3.getText();
            if (text != null) {
                String number = text.toString();
                if (number != null) {
                    this.viewModel.onMobileNumberChanged(number, true);
                }
            }
        }
        if (view2 != null) {
            ViewUtils.INSTANCE.showSoftKeyboard$one_payu_ui_sdk_android_release(view2);
        }
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        EditText editText = this.mobileEdit;
        String valueOf = String.valueOf(editText != null ? editText.getText() : null);
        CardViewModel cardViewModel = this.viewModel;
        cardViewModel.onMobileNumberChanged(valueOf, z);
    }
}
