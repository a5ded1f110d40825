package com.payu.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.BinBaseDetails;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardOption;
import com.payu.base.models.CardScheme;
import com.payu.base.models.CardType;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.base.models.calculateEmi.CalculateEmiRequest;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

/**
 * The view model of the add-card screen: it takes the card number, expiry, CVV, name and mobile
 * number as they are typed, validates them, tells the screen what to show, and pays with the card
 * (or the Sodexo card) through the API layer.
 *
 * Each LiveData below is observed by the screen under a fixed observer branch; its type is the
 * type that branch reads (the comment names the branch's purpose).
 */
public class CardPaymentViewModel extends AndroidViewModel {

    public final Context context;

    /**
     * There is one CardOption per view model, and getCardOption always returns this same instance.
     */
    private final CardOption cardOption = new CardOption();
    public final SodexoCardOption sodexoCardOption = new SodexoCardOption();
    /** The EMI tenure picked for the card; the EMI payment is made with it. */
    public EMIOption selectedPaymentOption;
    /** The option whose offer is being applied (shown in the offer-applied dialog). */
    public PaymentOption selectedCardOption;
    /** A payment waiting for the save-card decision. */
    public PaymentOption pendingOption;
    public Object listener;

    public String initiatedFrom = "Cards";
    public final String cardNumberSeparator = " ";
    public String cardNumber = "";
    public String expiryDate = "";
    public String expiryMonth;
    public String expiryYear;
    public String cvv = "";
    public CardBinInfo cardBinInfo;

    public boolean isCardNumberValid;
    public boolean isValidExpiryDate;
    public boolean isCorrectCVVLength;
    public boolean isNameValid;
    public boolean isPhoneNumberValid;
    public boolean isCvvFieldFocused;
    public boolean isExpiryFieldFocused;
    public boolean isEmiEnabledCard;
    public boolean isEmiTenureSelected;
    public boolean isPaymentOptionSelected;
    public boolean shouldCallPricingApi;
    /**
     * Starts true; refreshCardDetails turns it off.
     */
    public boolean shouldFetchOffers = true;
    public boolean bankDownStatus;
    public Boolean isBankDown;
    public boolean isSiFlowActive;
    public boolean shouldContinue;
    public boolean isFocusRequestBlocked;

    /** The installments known for the entered card (the list the tenure sheet shows). */
    public ArrayList<PaymentOption> loadingInstallmentsState;

    // --- observed by ViewStateObserver (by branch) ---
    /** 0: true clears the expiry field. */
    public final MutableLiveData<Boolean> consentTextVisibility = new MutableLiveData<>();
    /** 1: the colour resource of the offer text. */
    public final MutableLiveData<Integer> offerMessage = new MutableLiveData<>();
    /** 2: the tooltip overlay. */
    public final MutableLiveData<Boolean> isTransparentViewVisible = new MutableLiveData<>();
    /** 3: the expiry tooltip. */
    public final MutableLiveData<ToolTipModel> toolTipModel = new MutableLiveData<>();
    /** 4: the card's additional charge. */
    public final MutableLiveData<Double> additionalCharge = new MutableLiveData<>();
    /** 5: the CVV tooltip. */
    public final MutableLiveData<ToolTipModel> cvvToolTipModel = new MutableLiveData<>();
    /** 6: the card-number label (the issuing bank). */
    public final MutableLiveData<String> cardNumberLabelText = new MutableLiveData<>();
    /** 7: the layout of the bottom sheet to open. */
    public final MutableLiveData<Integer> _bottomSheetShowTime = new MutableLiveData<>();
    /** 8: true closes the open bottom sheet. */
    public final MutableLiveData<Boolean> showLoader = new MutableLiveData<>();
    /** 9: the text of the installment row. */
    public final MutableLiveData<String> selectInstallmentText = new MutableLiveData<>();
    /** 10: resets the tenure selection. */
    public final MutableLiveData<Boolean> expiryVisibility = new MutableLiveData<>();
    /** 11: shows the EMI interest text. */
    public final MutableLiveData<Boolean> isCardValid = new MutableLiveData<>();
    /** 12: the EMI interest text. */
    public final MutableLiveData<String> processingFee = new MutableLiveData<>();
    /** 13: the card's discount and GST amounts. */
    public final MutableLiveData<Pair<Double, Double>> cardNumberError = new MutableLiveData<>();
    /** 14: whether a tenure is picked (installment row stroke). */
    public final MutableLiveData<Boolean> emiInterest = new MutableLiveData<>();
    /** 15: true hides the keyboard. */
    public final MutableLiveData<Boolean> _bottomSheetState = new MutableLiveData<>();
    /** 16: the card category from the BIN. */
    public final MutableLiveData<String> siSummaryText = new MutableLiveData<>();
    /** 17: the card type from the BIN. */
    public final MutableLiveData<CardType> mobileNumberError = new MutableLiveData<>();
    /** 18: the consent text. */
    public final MutableLiveData<Boolean> isEmiSummaryVisible = new MutableLiveData<>();
    /** 19: the name-on-card row. */
    public final MutableLiveData<Boolean> isSodexo = new MutableLiveData<>();
    /** 20: the progress dialog. */
    public final MutableLiveData<Boolean> errorMessage = new MutableLiveData<>();
    /** 21: the progress dialog, once. */
    public final MutableLiveData<Event<Boolean>> toastMessage = new MutableLiveData<>();
    /** 22: the card-number error background. */
    public final MutableLiveData<Boolean> cashBackMessage = new MutableLiveData<>();
    /** 23: the CVV is complete. */
    public final MutableLiveData<Boolean> isCvvValid = new MutableLiveData<>();
    /** 24: the CVV's maximum length. */
    public final MutableLiveData<Integer> mobileNumberVisibility = new MutableLiveData<>();
    /** 25: true sends the focus to the CVV. */
    public final MutableLiveData<Boolean> isExpiryDateValid = new MutableLiveData<>();
    /** 28: the card network. */
    public final MutableLiveData<CardScheme> cardScheme = new MutableLiveData<>();
    /** 29 (else): the global-vault card fields. */
    public final MutableLiveData<Boolean> isGlobalVaultTxn = new MutableLiveData<>();

    // --- observed by PaymentFragmentObserver (by branch) ---
    /** 0: the EMI switch row. */
    public final MutableLiveData<Boolean> globalVaultCardNumber = new MutableLiveData<>();
    /** 1 and 10: EMI is not offered for the card / tenure to be picked again. */
    public final MutableLiveData<Boolean> offerDiscount = new MutableLiveData<>();
    /** 2: the tenure section. */
    public final MutableLiveData<Boolean> isEmiEnabled = new MutableLiveData<>();
    /** 3: the change-offer view. */
    public final MutableLiveData<Event<Boolean>> emiStateForCard = new MutableLiveData<>();
    /** 4: an offer was applied. */
    public final MutableLiveData<Event<Boolean>> emiStateForSavedCard = new MutableLiveData<>();
    /** 5: the card's EMI tenures. */
    public final MutableLiveData<ArrayList<PaymentOption>> pageState = new MutableLiveData<>();
    /** 6: an offer failed. */
    public final MutableLiveData<Pair<Event<Boolean>, Object>> closeBottomSheet = new MutableLiveData<>();
    /** 7: the save-card row. */
    public final MutableLiveData<Boolean> emiTenures = new MutableLiveData<>();
    /** 8: the bank is down. */
    public final MutableLiveData<Boolean> bajajCardVisibility = new MutableLiveData<>();
    /** 9: the nudge sheet offers only Back. */
    public final MutableLiveData<Boolean> finalPayButtonState = new MutableLiveData<>();
    /** 11: an EMI to work out. */
    public final MutableLiveData<CalculateEmiRequest> noCostEmi = new MutableLiveData<>();
    /** 12: the no-cost-EMI tag. */
    public final MutableLiveData<Boolean> isCardEligibilitySuccess = new MutableLiveData<>();
    /** 13: the EMI summary. */
    public final MutableLiveData<String> totalAmount = new MutableLiveData<>();
    /** 14: the processing-fee summary. */
    public final MutableLiveData<String> payableAmount = new MutableLiveData<>();
    /** 15: the cash-back text. */
    public final MutableLiveData<String> selectedInstallmentAddress = new MutableLiveData<>();
    /** 17: the card-number error (null: none). */
    public final MutableLiveData<String> issuerLogo = new MutableLiveData<>();
    /** 18: the EMI amount to pay. */
    public final MutableLiveData<Double> emiInterestAmount = new MutableLiveData<>();
    /** 19: the card-number field has the focus. */
    public final MutableLiveData<Boolean> cvvVisibility = new MutableLiveData<>();
    /** 20: the pay button's progress. */
    public final MutableLiveData<Event<Boolean>> isPaymentLoaderVisible = new MutableLiveData<>();
    /** 21: the picked EMI option. */
    public final MutableLiveData<EMIOption> cardIssuerBank = new MutableLiveData<>();
    /** 22: the picked option, for its convenience fee. */
    public final MutableLiveData<PaymentOption> isRemoveOfferVisible = new MutableLiveData<>();
    /** 23: what the BIN look-up said. */
    public final MutableLiveData<BinBaseDetails> isChangeOfferVisible = new MutableLiveData<>();
    /** 25: the BIN error. */
    public final MutableLiveData<String> nameOnCardVisibility = new MutableLiveData<>();
    /** 26: the merchant's note for cards. */
    public final MutableLiveData<String> customNoteDetails = new MutableLiveData<>();
    /** 27: the expiry error. */
    public final MutableLiveData<String> expiryError = new MutableLiveData<>();
    /** 28: the CVV error. */
    public final MutableLiveData<String> cvvError = new MutableLiveData<>();
    /** 29 (else): the name field has the focus. */
    public final MutableLiveData<Boolean> isNameInFocus = new MutableLiveData<>();

    // --- observed by AddCardLiveDataObserver ---
    public final MutableLiveData<Boolean> isExpiryInFocus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isCvvInFocus = new MutableLiveData<>();
    /** The pay button is enabled. */
    public final MutableLiveData<Boolean> cvvMaxLength = new MutableLiveData<>();

    // --- kept alive by the screen ---
    public final MutableLiveData<Boolean> show = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPayButtonEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideKeyboard = new MutableLiveData<>();
    /** Asks the open sheet to be refreshed (closed). */
    public final MutableLiveData<Boolean> refreshRequest = new MutableLiveData<>();

    public CardPaymentViewModel(Application application, Map<String, Object> params) {
        super(application);
        this.context = application;
    }

    public CardOption getCardOption() {
        return cardOption;
    }

    // ------------------------------------------------------------------ card number

    /** Takes the card number as typed (grouped with the separator). */
    public void handleCardNumber(String text) {
        // The text is stored as typed, separators included. Only the digits below are validated.
        cardNumber = text == null ? "" : text;
        String digits = cardNumber.replace(cardNumberSeparator, "");
        // At least two digits are needed before schemeOf can parse the first two. One digit or
        // none gives no network.
        CardScheme scheme = digits.matches("[0-9]{2}.*") ? schemeOf(digits) : null;
        // cardScheme is set only when the network changes, so its observers are not notified on
        // every keystroke.
        if (scheme != cardScheme.getValue()) {
            cardScheme.setValue(scheme);
        }
        // Amex takes a four-digit CVV; any other network, or none, takes three.
        mobileNumberVisibility.setValue(scheme == CardScheme.AMEX ? 4 : 3);
        isCardNumberValid = Utils.INSTANCE.isValidCardNumber(digits);
        // A valid number clears the card-number error at once. An invalid one shows it only
        // through validateCardNumber.
        if (isCardNumberValid) {
            issuerLogo.setValue(null);
        }
        updatePayNowButton();
    }

    /** The network of a card by its leading digits. */
    static CardScheme schemeOf(String digits) {
        // Order matters here. The Sodexo prefix 637513 is tested first, because "63" would
        // otherwise fall in the Maestro range 56 to 69.
        if (digits.startsWith("637513")) return CardScheme.SODEXO;
        if (digits.startsWith("34") || digits.startsWith("37")) return CardScheme.AMEX;
        if (digits.startsWith("36") || digits.startsWith("38") || digits.startsWith("30")) return CardScheme.DINR;
        if (digits.startsWith("35")) return CardScheme.JCB;
        if (digits.startsWith("4")) return CardScheme.VISA;
        // digits must begin with two digits, or this parse throws. handleCardNumber checks that
        // before calling.
        int two = Integer.parseInt(digits.substring(0, 2));
        if (two >= 51 && two <= 55) return CardScheme.MAST;
        // The four-digit ranges need four digits. For example, "2221" gives MAST, but "22" alone
        // gives no network.
        if (digits.matches("[0-9]{4}.*")) {
            int four = Integer.parseInt(digits.substring(0, 4));
            if (four >= 2221 && four <= 2720) return CardScheme.MAST;
            // 6011 is tested before the 60 RuPay rule, so "6011..." is Discover and "6012..." is
            // RuPay.
            if (four == 6011) return CardScheme.DISCOVER;
        }
        // "508" is tested before the 50 Maestro rule, so "5081" is RuPay and "5012" is Maestro.
        if (two == 60 || two == 65 || two == 81 || two == 82 || digits.startsWith("508")) return CardScheme.RUPAY;
        if (two == 50 || (two >= 56 && two <= 69)) return CardScheme.MAES;
        // Prefixes that match no rule, such as "11" or "99", give no network.
        return null;
    }

    /** An invalid card number shows the card-number error; a valid one clears it. */
    public void validateCardNumber() {
        // The error shows whenever the number is invalid, an empty one included. focusChange
        // avoids calling this for an empty field.
        issuerLogo.setValue(isCardNumberValid ? null : context.getString(R.string.payu_invalid_card_number));
    }

    /** The card-number field took or lost the focus; leaving a filled-in number validates it. */
    public void focusChange(boolean hasFocus) {
        cvvVisibility.setValue(hasFocus);
        // Leaving an empty field shows no error.
        if (!hasFocus && !cardNumber.isEmpty()) {
            validateCardNumber();
        }
    }

    /** Asks the details of the entered card again (its BIN info and offers). */
    public void refreshCardDetails() {
        // A BIN info is built only once, for a valid number, from the network already known. Later
        // calls keep it.
        if (cardBinInfo == null && isCardNumberValid) {
            CardBinInfo info = new CardBinInfo();
            info.setCardScheme(cardScheme.getValue());
            cardBinInfo = info;
            cardOption.setCardBinInfo(info);
        }
        // Both flags end false after every call, whatever the card.
        shouldCallPricingApi = false;
        shouldFetchOffers = false;
        updatePayNowButton();
    }

    // ------------------------------------------------------------------ expiry, CVV

    /** Validates the expiry (MM/YY, a month 01-12 not before this month) and splits it. */
    public void getExpiryDateValidationError() {
        isValidExpiryDate = Utils.INSTANCE.isValidExpiry(expiryDate);
        // Month and year are split only from a valid expiry. An invalid one keeps the last split
        // values.
        if (isValidExpiryDate) {
            expiryMonth = expiryDate.substring(0, 2);
            // "07/29" gives month "07" and year "2029". The substrings need the five-character
            // MM/YY form, or they throw.
            expiryYear = "20" + expiryDate.substring(3, 5);
        }
        updatePayNowButton();
    }

    /** The CVV is four digits for an Amex card and three for any other. */
    public void getCvvValidationError() {
        // The length follows the network last set by handleCardNumber. An unknown network expects
        // three digits.
        boolean amex = cardScheme.getValue() == CardScheme.AMEX;
        isCorrectCVVLength = cvv != null && cvv.matches(amex ? "[0-9]{4}" : "[0-9]{3}");
        updatePayNowButton();
    }

    public void showCvvToolTip() {
        isTransparentViewVisible.setValue(true);
        cvvToolTipModel.setValue(new ToolTipModel(context.getString(R.string.payu_cvv),
                context.getString(R.string.payu_cvv_tooltip_message), null));
    }

    /** Enables Pay once the number, expiry and CVV are valid and, for EMI, a tenure is picked. */
    public void updatePayNowButton() {
        boolean sodexo = cardScheme.getValue() == CardScheme.SODEXO;
        // A Sodexo card needs only a valid number: a valid Sodexo number with no expiry or CVV
        // enables Pay. An EMI-enabled card also needs a tenure.
        boolean enabled = isCardNumberValid
                && (sodexo || (isValidExpiryDate && isCorrectCVVLength))
                && (!isEmiEnabledCard || isEmiTenureSelected);
        // Both streams carry the same value on every call.
        cvvMaxLength.setValue(enabled);
        isPayButtonEnabled.setValue(enabled);
    }

    // ------------------------------------------------------------------ EMI

    /** Shows the tenures of the entered card (or, with false, only resets their loading state). */
    public void handleLoadingInstallmentsForCard(boolean show) {
        // The tenure section shows only when asked for and the card is EMI-enabled.
        isEmiEnabled.setValue(show && isEmiEnabledCard);
        if (show) {
            // With true, the list is sent even when null. With false, it is not sent at all.
            pageState.setValue(loadingInstallmentsState);
        }
        updatePayNowButton();
    }

    public void handleLoadingInstallmentsForCard() {
        handleLoadingInstallmentsForCard(true);
    }

    /** The tenure picked in the tenure sheet: it becomes the EMI option paid with. */
    public void onEmiTenureSelected(EMIOption emiOption, String tenureText, String amountText) {
        selectedPaymentOption = emiOption;
        // A null option clears the selection, which disables Pay on an EMI-enabled card.
        isEmiTenureSelected = emiOption != null;
        isPaymentOptionSelected = emiOption != null;
        // A null tenure text keeps the previous row text.
        if (tenureText != null) {
            selectInstallmentText.setValue(tenureText);
        }
        processingFee.setValue(amountText);
        // The interest text is shown only when an amount text is given.
        isCardValid.setValue(amountText != null);
        emiInterest.setValue(isEmiTenureSelected);
        cardIssuerBank.setValue(emiOption);
        // Per branch 8 above, true closes the open sheet once a tenure is picked.
        showLoader.setValue(true);
        updatePayNowButton();
    }

    /** Hands an EMI request on to be worked out by the tenure sheet. */
    public void requestEmiCalculation(CalculateEmiRequest request) {
        noCostEmi.setValue(request);
    }

    // ------------------------------------------------------------------ offers

    /** With the offer removed, the card's discount is dropped from its price (GST stays). */
    public void setOfferApplied(boolean applied) {
        // Applying an offer changes nothing here; only removing one does.
        if (!applied) {
            Pair<Double, Double> amounts = cardNumberError.getValue();
            // (50.0, 9.0) becomes (null, 9.0). With no value yet, both parts are null.
            cardNumberError.setValue(new Pair<>(null, amounts == null ? null : amounts.getSecond()));
        }
    }

    /** While an offer is being applied, the card-number field does not take the focus back. */
    public void setOfferInProgress(boolean inProgress) {
        isFocusRequestBlocked = inProgress;
    }

    // ------------------------------------------------------------------ paying

    /** Pays with the option in one step, through the API layer. */
    public void makeCardPayment(PaymentOption option) {
        // Without an API layer, the payment is silently skipped.
        if (SdkUiInitializer.INSTANCE.getApiLayer() == null) {
            return;
        }
        SdkUiInitializer.INSTANCE.getApiLayer().updatePaymentState(
                Utils.INSTANCE.getPaymentModel(option, null),
                ViewUtils.INSTANCE.getToolbar(context, option.getAdditionalCharge()));
    }

    /** In an SI flow, the card is paid as the selected option. */
    public void applyCardSelection() {
        // Any payment waiting for the save-card decision is dropped before paying.
        pendingOption = null;
        makeCardPayment(cardOption);
    }

    /** Pays the waiting card once the save-card decision is taken. */
    public void continueCardPayment() {
        if (shouldContinue) {
            // The flag is cleared before paying, so a second call does nothing until it is set
            // again.
            shouldContinue = false;
            // A Sodexo card pays with sodexoCardOption; any other card pays with cardOption.
            makeCardPayment(cardScheme.getValue() == CardScheme.SODEXO ? sodexoCardOption : cardOption);
        }
    }
}
