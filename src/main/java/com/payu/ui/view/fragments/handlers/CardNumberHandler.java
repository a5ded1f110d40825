/*
 * Binds the card-number inputs of a card form and forwards what the user types or focuses to the
 * card view model. bindCardViews looks up the views and can swap the main card field for the
 * alternate one. It attaches formatting text watchers that call back onResult, and moves focus and
 * the soft keyboard. onResult routes each edit by the id of the field it came from, while
 * onFocusChange reports focus of the main field only. The view fields stay null until
 * bindCardViews runs, and also for any id the layout lacks, so each use is null-checked.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.payu.base.models.EMIOption;
import com.payu.ui.ViewIds;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.model.widgets.MonitoringEditText;
import com.payu.ui.view.CardTextWatcher;
import com.payu.ui.view.fragments.BeneficiaryVerificationCallback;
import com.payu.ui.viewmodel.CardFormViewModel;
import com.payu.ui.viewmodel.CardViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CardNumberHandler implements BeneficiaryVerificationCallback, View.OnFocusChangeListener {
    public CardTextWatcher bajajCardNumberWatcher;
    public TextView cardNumberLabel;
    public CardTextWatcher cardNumberWatcher;
    public ConstraintLayout cardNumberLayout;
    public ImageView cameraImage;
    public ImageView issuerImage;
    /**
     * Set by FieldObserver's default branch and used there to build the issuer image request.
     */
    public EMIOption emiOption;
    public MonitoringEditText cardNumberEdit;
    public TextView offerText;
    public EditText bajajCardNumberEdit;
    public final CardViewModel viewModel;

    public CardNumberHandler(CardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(int i, String str) {
        // Ids other than the two card-number fields are ignored.
        if (i == ViewIds.et_add_card) {
            this.viewModel.onCardNumberChanged(str);
        } else if (i == ViewIds.et_bajaj_card_no) {
            CardFormViewModel cardViewModel = this.viewModel;
            // Any earlier error on the alternate field is cleared before its number is checked
            // again.
            cardViewModel.bajajCardNumberError.setValue(null);
            boolean z = true;
            // All whitespace, including the space separators this handler's watchers are given, is
            // stripped first; for example "1234 5678 9012 3456" is checked as "1234567890123456".
            Matcher matcher = Pattern.compile("\\s").matcher(str);
            String replaceAll = matcher.replaceAll("");
            if (replaceAll.length() <= 0) {
                z = false;
            }
            // An empty number is invalid without calling the validator; otherwise validity is what
            // isValidBajajcardNumber returns. updateState then recomputes the layout from the new
            // flag.
            cardViewModel.isBajajCardValid = !z ? z : Utils.INSTANCE.isValidBajajcardNumber(replaceAll);
            cardViewModel.updateState(cardViewModel.layoutState);
        }
    }

    public final void bindCardViews(View view, boolean z) {
        this.cardNumberLabel = (TextView) view.findViewById(ViewIds.tvCardNumberLabel);
        this.cardNumberEdit = (MonitoringEditText) view.findViewById(ViewIds.et_add_card);
        this.cardNumberLayout = (ConstraintLayout) view.findViewById(ViewIds.rlCardNumber);
        this.issuerImage = (ImageView) view.findViewById(ViewIds.iv_issuer_image);
        this.offerText = (TextView) view.findViewById(ViewIds.tvOfferText);
        this.cameraImage = (ImageView) view.findViewById(ViewIds.iv_camera_image);
        this.bajajCardNumberEdit = (EditText) view.findViewById(ViewIds.et_bajaj_card_no);
        // When the flag is true the alternate field is shown and the main field and issuer image
        // are hidden; when false, visibility stays as the layout declares it.
        if (z) {
            EditText bajajCardNumberEditText = this.bajajCardNumberEdit;
            if (bajajCardNumberEditText != null) {
                bajajCardNumberEditText.setVisibility(View.VISIBLE);
            }
            View cardNumberEditView = this.cardNumberEdit;
            if (cardNumberEditView != null) {
                cardNumberEditView.setVisibility(View.GONE);
            }
            ImageView issuerImage = this.issuerImage;
            if (issuerImage != null) {
                issuerImage.setVisibility(View.GONE);
            }
        }
        MonitoringEditText cardNumberEditView2 = this.cardNumberEdit;
        if (cardNumberEditView2 != null) {
            // Both watchers get the same arguments, a space separator and this handler as
            // callback, so every edit in either field reaches onResult with that field's id.
            this.cardNumberWatcher = new CardTextWatcher(cardNumberEditView2, 5, " ".charAt(0), this);
        }
        EditText editText = this.bajajCardNumberEdit;
        if (editText != null) {
            this.bajajCardNumberWatcher = new CardTextWatcher(editText, 5, " ".charAt(0), this);
        }
        TextView cardNumberEditText = this.cardNumberEdit;
        if (cardNumberEditText != null) {
            cardNumberEditText.addTextChangedListener(this.cardNumberWatcher);
        }
        EditText editText2 = this.bajajCardNumberEdit;
        if (editText2 != null) {
            editText2.addTextChangedListener(this.bajajCardNumberWatcher);
        }
        // Focus is requested on the main field and then on the alternate one, so when both exist
        // the alternate field ends up focused, though both get a keyboard request.
        View cardNumberEdit = this.cardNumberEdit;
        if (cardNumberEdit != null) {
            cardNumberEdit.requestFocus();
        }
        CardFormViewModel cardViewModel = this.viewModel;
        // The focus listener is not attached yet, so requestFocus above does not reach
        // onFocusChange; this call reports the focus directly whenever the main field exists.
        if (cardNumberEdit != null && cardNumberEdit.getId() == ViewIds.et_add_card) {
            cardViewModel.onCardNumberFocusChanged(true);
        }
        if (cardNumberEdit != null) {
            ViewUtils.INSTANCE.showSoftKeyboard$one_payu_ui_sdk_android_release(cardNumberEdit);
        }
        View bajajCardNumberEdit = this.bajajCardNumberEdit;
        if (bajajCardNumberEdit != null) {
            bajajCardNumberEdit.requestFocus();
        }
        if (bajajCardNumberEdit != null && bajajCardNumberEdit.getId() == ViewIds.et_add_card) {
            cardViewModel.onCardNumberFocusChanged(true);
        }
        if (bajajCardNumberEdit != null) {
            ViewUtils.INSTANCE.showSoftKeyboard$one_payu_ui_sdk_android_release(bajajCardNumberEdit);
        }
        View cardNumberEdit2 = this.cardNumberEdit;
        if (cardNumberEdit2 == null) {
            return;
        }
        // Attaching the listener last keeps the focus requests above from being reported twice.
        cardNumberEdit2.setOnFocusChangeListener(this);
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.viewModel.onCardNumberFocusChanged(z);
    }
}
