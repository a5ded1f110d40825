package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.payu.ui.StringIds;
import com.payu.ui.ViewIds;
import com.payu.ui.view.CardTextWatcher;
import com.payu.ui.view.fragments.BeneficiaryVerificationCallback;
import com.payu.ui.viewmodel.CardFormViewModel;
import com.payu.ui.viewmodel.CardViewModel;

public final class ExpiryCvvHandler implements BeneficiaryVerificationCallback, View.OnFocusChangeListener {
    public EditText expiryEdit;
    public TextView expiryLabel;
    public TextView cvvLabel;
    public CardTextWatcher cvvWatcher;
    public ConstraintLayout cvvLayout;
    public EditText cvvEdit;
    public ImageView cvvToolTip;
    public ImageView expiryToolTip;
    public CardTextWatcher expiryWatcher;
    public ConstraintLayout expiryLayout;
    public TextView cvvErrorLabel;
    public TextView expiryErrorLabel;
    public final CardViewModel viewModel;

    public ExpiryCvvHandler(CardViewModel cardViewModel) {
        this.viewModel = cardViewModel;
    }

    @Override
    public final void onResult(int i, String str) {
        if (i == ViewIds.etCvv) {
            CardFormViewModel cardViewModel = this.viewModel;
            cardViewModel.cvv = str;
            cardViewModel.expiryCvvEdited.setValue(Boolean.TRUE);
            cardViewModel.validateCvv();
            cardViewModel.cvvValidState.setValue(Boolean.valueOf(cardViewModel.isCvvValid));
        } else if (i == ViewIds.etExpiry) {
            CardFormViewModel cardViewModel2 = this.viewModel;
            cardViewModel2.expiry = str;
            cardViewModel2.expiryCvvEdited.setValue(Boolean.TRUE);
            cardViewModel2.validateExpiry();
            cardViewModel2.updateState(cardViewModel2.layoutState);
            cardViewModel2.expiryValidState.setValue(Boolean.valueOf(cardViewModel2.isExpiryValid));
        }
    }

    public final void bindViews(View view) {
        this.expiryEdit = (EditText) view.findViewById(ViewIds.etExpiry);
        this.cvvEdit = (EditText) view.findViewById(ViewIds.etCvv);
        this.cvvLayout = (ConstraintLayout) view.findViewById(ViewIds.rlCvv);
        this.expiryLayout = (ConstraintLayout) view.findViewById(ViewIds.rlExpiry);
        this.cvvErrorLabel = (TextView) view.findViewById(ViewIds.tvErrorCvv);
        this.expiryErrorLabel = (TextView) view.findViewById(ViewIds.tvErrorExpiry);
        this.cvvLabel = (TextView) view.findViewById(ViewIds.tvCvv);
        this.expiryLabel = (TextView) view.findViewById(ViewIds.tvExpiry);
        this.expiryToolTip = (ImageView) view.findViewById(ViewIds.ivToolTipExpiry);
        this.cvvToolTip = (ImageView) view.findViewById(ViewIds.ivToolTipCvv);
        EditText editText2 = this.cvvEdit;
        int i = 0;
        if (editText2 != null) {
            this.cvvWatcher = new CardTextWatcher(editText2, 6, '\u0000', this);
        }
        EditText editText3 = this.expiryEdit;
        if (editText3 != null) {
            this.expiryWatcher = new CardTextWatcher(editText3, 3, '/', this);
        }
        EditText editText4 = this.expiryEdit;
        if (editText4 != null) {
            editText4.addTextChangedListener(this.expiryWatcher);
        }
        EditText editText5 = this.cvvEdit;
        if (editText5 != null) {
            editText5.addTextChangedListener(this.cvvWatcher);
        }
        EditText editText6 = this.expiryEdit;
        if (editText6 != null) {
            editText6.setOnFocusChangeListener(this);
        }
        EditText editText7 = this.cvvEdit;
        if (editText7 != null) {
            editText7.setOnFocusChangeListener(this);
        }
        ImageView imageView = this.expiryToolTip;
        if (imageView != null) {
            imageView.setOnClickListener(new ToolTipClickListener(this, i));
        }
        ImageView imageView2 = this.cvvToolTip;
        if (imageView2 != null) {
            imageView2.setOnClickListener(new ToolTipClickListener(this, 1));
        }
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        CardFormViewModel cardViewModel = this.viewModel;
        if (view.getId() != ViewIds.etExpiry) {
            onCvvFocusChange(cardViewModel, z);
            return;
        }
        if (z) {
            cardViewModel.validateExpiry();
            cardViewModel.updateState(cardViewModel.layoutState);
            cardViewModel.isExpiryFocused = true;
            if (cardViewModel.expiryError.getValue() == null) {
                cardViewModel.expiryErrorVisible.setValue(Boolean.TRUE);
            }
        } else {
            cardViewModel.isExpiryFocused = false;
            MutableLiveData mutableLiveData = cardViewModel.expiryError;
            cardViewModel.validateExpiry();
            cardViewModel.updateState(cardViewModel.layoutState);
            if (cardViewModel.isExpiryValid) {
                mutableLiveData.setValue(null);
            } else {
                mutableLiveData.setValue(cardViewModel.context.getString(StringIds.payu_invalid_expiry));
            }
        }
    }

    private static void onCvvFocusChange(CardFormViewModel cardViewModel, boolean z) {
        if (z) {
            cardViewModel.validateCvv();
            cardViewModel.isCvvFocused = true;
            if (cardViewModel.cvvError.getValue() == null) {
                cardViewModel.showCvvError.setValue(Boolean.TRUE);
                return;
            }
            return;
        }
        cardViewModel.isCvvFocused = false;
        MutableLiveData mutableLiveData2 = cardViewModel.cvvError;
        cardViewModel.validateCvv();
        if (cardViewModel.isCvvValid) {
            mutableLiveData2.setValue(null);
        } else {
            mutableLiveData2.setValue(cardViewModel.context.getString(StringIds.payu_cvv_error));
        }
    }
}
