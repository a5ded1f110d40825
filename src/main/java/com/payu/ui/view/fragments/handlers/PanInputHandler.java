/*
 * Keeps a CardViewModel's PAN number, validity flag and PAN display state in step with
 * verification results and with focus on the PAN field. onResult stores the returned number,
 * recomputes panValid and asks the view model to re-apply its current layoutState. onFocusChange
 * publishes the focus flag, then an error text and a color through LiveData that PanObserver and
 * OfferObserver render. Both methods write panValid, so whichever ran last decides its value.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.payu.ui.ColorResources;
import com.payu.ui.StringResources;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.CardTextWatcher;
import com.payu.ui.view.fragments.BeneficiaryVerificationCallback;
import com.payu.ui.viewmodel.CardViewModel;

public final class PanInputHandler implements BeneficiaryVerificationCallback, View.OnFocusChangeListener {

    public final CardViewModel viewModel;
    public EditText panContainer;
    public EditText panInput;
    public CardTextWatcher panLayout;
    public TextView panLabel;
    public TextView panErrorText;

    public PanInputHandler(CardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The code argument is never read. The result is stored even when it is invalid, so a later
     * onFocusChange re-checks the same text. An empty string is marked invalid without calling
     * isValidPanNumber.
     */
    @Override
    public final void onResult(int code, String result) {
        CardViewModel viewModel2 = viewModel;
        if (viewModel2 == null) {
            viewModel2 = null;
        }
        if (viewModel2 != null) {
            boolean isPanValid;
            viewModel2.panNumber = result;
            if (result.length() <= 0 || !Utils.INSTANCE.isValidPanNumber(result)) {
                isPanValid = false;
            }else{
                isPanValid = true;
            }
            viewModel2.panValid = isPanValid;
            viewModel2.updateState(viewModel2.layoutState);
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CardViewModel viewModel1 = viewModel;
        boolean isPanValid;
        if (viewModel1 == null) {
            viewModel1 = null;
        }
        if (viewModel1 != null) {
            MutableLiveData<String> panErrorData = viewModel1.panErrorData;
            MutableLiveData<Integer> panColorData = viewModel1.panColorData;
            viewModel1.focusState.setValue(Boolean.valueOf(hasFocus));
            // Validity is recomputed on every focus change; no input yet counts as invalid.
            if (viewModel1.panNumber == null || viewModel1.panNumber.length() <= 0 || !Utils.INSTANCE.isValidPanNumber(viewModel1.panNumber)) {
                isPanValid = false;
            } else {
                isPanValid = true;
            }
            viewModel1.panValid = isPanValid;

            // While the field has focus, the error is cleared and the primary color is shown
            // regardless of validity. The invalid-number message appears only once focus leaves.
            if (hasFocus) {
                panErrorData.setValue(null);
                panColorData.setValue(ColorResources.one_payu_colorPrimary);
                return;
            }
            // On blur, a valid number only switches to the neutral color; no error value is posted
            // on this path.
            if (isPanValid) {
                panColorData.setValue(ColorResources.payu_color_338f9dbd);

            } else {
                panErrorData.setValue(viewModel1.context.getString(StringResources.payu_invalid_pan_number));
                panColorData.setValue(ColorResources.payu_color_de350b);
            }
        }
    }

}
