package com.payu.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.ui.R;
import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.model.utils.Utils;

import java.util.ArrayList;

/**
 * The card form of the EMI tenure screen: card number, Bajaj card number, expiry, CVV, mobile
 * number and PAN, each with its validity, and whether the form of the current layout is complete.
 */
public class CardFormViewModel extends GlobalVaultViewModel {

    public final Context context;
    public PaymentState layoutState;
    public ArrayList<PaymentOption> paymentOptions;

    public String cardNumber = "";
    public boolean isCardNumberValid;
    public final MutableLiveData<String> cardNumberError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cardNumberFocus = new MutableLiveData<>();
    public boolean isBajajCardValid;
    public final MutableLiveData<String> bajajCardNumberError = new MutableLiveData<>();

    public String expiry = "";
    public String cvv = "";
    public boolean expiryChecked;
    public boolean isExpiryValid;
    public boolean isCvvValid;
    public boolean isExpiryFocused;
    public boolean isCvvFocused;
    public final MutableLiveData<Boolean> expiryCvvEdited = new MutableLiveData<>();
    public final MutableLiveData<Boolean> expiryValidState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cvvValidState = new MutableLiveData<>();
    public final MutableLiveData<String> expiryError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> expiryErrorVisible = new MutableLiveData<>();
    public final MutableLiveData<String> cvvError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showCvvError = new MutableLiveData<>();

    public String mobileNumber;
    public boolean isPhoneValid;
    public final MutableLiveData<Boolean> phoneVerifying = new MutableLiveData<>();
    public final MutableLiveData<String> mobileNumberError = new MutableLiveData<>();

    public String panNumber;
    public boolean panValid;
    public final MutableLiveData<String> panErrorData = new MutableLiveData<>();
    public final MutableLiveData<Integer> panColorData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> focusState = new MutableLiveData<>();

    public final MutableLiveData<Integer> tenureLayout = new MutableLiveData<>();
    public final MutableLiveData<Boolean> tenureFocusState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showTooltip = new MutableLiveData<>();
    public final MutableLiveData<ToolTipModel> tooltipModel = new MutableLiveData<>();

    /** Whether every field of the current layout is filled in and valid. */
    public final MutableLiveData<Boolean> payButtonEnabled = new MutableLiveData<>(false);

    public CardFormViewModel(Application application) {
        super(application);
        this.context = application;
    }

    /** Takes the layout state and tells whether its form is complete. */
    public void updateState(PaymentState state) {
        layoutState = state;
        // Field handlers call this after each change, so the pay button follows the stored layout
        // state.
        payButtonEnabled.setValue(isFormComplete(state));
    }

    private boolean isFormComplete(PaymentState state) {
        // With no layout state yet, the form is never complete.
        if (state == null) {
            return false;
        }
        switch (state) {
            case CardTenureEligibility:
                return isCardNumberValid && isExpiryValid && isCvvValid;
            case CardnumMobileTenureEligibility:
                return isCardNumberValid && isPhoneValid;
            case CardMobileTenureEligibility:
                return isCardNumberValid && isPhoneValid && isExpiryValid && isCvvValid;
            case MobilePanTenureEligibility:
                return isPhoneValid && panValid;
            // The Bajaj layout checks only the Bajaj card, not the regular card number.
            case CardnumTenureEligibility:
                return isBajajCardValid;
            // Any other layout state keeps the pay button disabled.
            default:
                return false;
        }
    }

    /** Starts the card over: the entered number, its validity and its error are cleared. */
    public void resetCardState() {
        cardNumber = "";
        isCardNumberValid = false;
        cardNumberError.setValue(null);
        // The state is checked again, so a reset number disables pay at once.
        updateState(layoutState);
    }

    /** A card number is valid with 12 to 19 digits that pass the Luhn check. */
    public void onCardNumberChanged(String number) {
        // All whitespace is removed, so "4111 1111 1111 1111" is checked as 16 digits. Null
        // becomes an empty string.
        cardNumber = number == null ? "" : number.replaceAll("\\s", "");
        isCardNumberValid = Utils.INSTANCE.isValidCardNumber(cardNumber);
        // The error is cleared while typing and is shown only when the field loses focus.
        cardNumberError.setValue(null);
        updateState(layoutState);
    }

    /** Leaving a filled-in invalid card number shows the card-number error. */
    public void onCardNumberFocusChanged(boolean hasFocus) {
        cardNumberFocus.setValue(hasFocus);
        // An empty number shows no error, so leaving an untouched field is silent.
        if (!hasFocus && !cardNumber.isEmpty() && !isCardNumberValid) {
            cardNumberError.setValue(context.getString(R.string.payu_invalid_card_number));
        } else {
            cardNumberError.setValue(null);
        }
    }

    /** Leaving a filled-in invalid mobile number shows the mobile-number error. */
    public void onMobileNumberChanged(String number, boolean hasFocus) {
        // The raw number is kept, and only the trimmed copy is validated.
        mobileNumber = number;
        String phone = number == null ? "" : number.trim();
        // An empty or blank number is never valid.
        isPhoneValid = !phone.isEmpty() && Utils.INSTANCE.isValidPhoneNumber(phone);
        if (!hasFocus && !phone.isEmpty() && !isPhoneValid) {
            mobileNumberError.setValue(context.getString(R.string.payu_invalid_mobile_number));
        } else {
            mobileNumberError.setValue(null);
        }
        updateState(layoutState);
    }

    /** The expiry (MM/YY) is valid for a month 01 to 12 not earlier than the current month. */
    public void validateExpiry() {
        // expiryChecked records that a check ran, whatever its result.
        expiryChecked = true;
        isExpiryValid = Utils.INSTANCE.isValidExpiry(expiry);
    }

    /** The CVV is four digits for an Amex card (34 or 37), three for any other. */
    public void validateCvv() {
        // The Amex test reads the stored cardNumber. A CVV checked before any number is entered
        // therefore expects three digits.
        boolean amex = cardNumber.startsWith("34") || cardNumber.startsWith("37");
        // A null CVV is invalid.
        isCvvValid = cvv != null && cvv.matches(amex ? "[0-9]{4}" : "[0-9]{3}");
        updateState(layoutState);
    }

    public void onCvvToolTipClicked() {
        showTooltip.setValue(Boolean.TRUE);
        tooltipModel.setValue(new ToolTipModel(context.getString(R.string.payu_cvv),
                context.getString(R.string.payu_cvv_tooltip_message), null));
    }
}
