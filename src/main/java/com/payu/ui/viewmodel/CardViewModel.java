package com.payu.ui.viewmodel;

import android.app.Application;

import com.payu.base.listeners.VerifyServiceListener;
import com.payu.base.models.ApiResponse;
import com.payu.base.models.CardScheme;
import com.payu.base.models.ImageDetails;
import com.payu.base.models.calculateEmi.CalculateEmiRequest;
import com.payu.ui.IdResources;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.models.ToolTipModel;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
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

    /**
     * Reads the screen's arguments. A missing "paymentState" leaves layoutState null, and a value
     * of another type throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public CardViewModel(Application application, Map<String, Object> params) {
        super(application);
        Object emiList = params.get("emiList");
        // The list is taken only when it is an ArrayList. The cast does not check its elements, so
        // a wrong element type fails only where an element is read.
        if (emiList instanceof ArrayList) {
            paymentOptions = (ArrayList<PaymentOption>) emiList;
        }
        layoutState = (PaymentState) params.get("paymentState");
    }

    /** The EMI tenure picked in the tenure list; null until one is picked. */
    public EMIOption selectedEmiOption;

    /** The option paid with: the picked tenure, completed with the card details at pay time. */
    public PaymentOption paymentOption;
    /** The tenures the screen shows (a copy of the arguments' list, filtered by the offer). */
    public ArrayList<EMIOption> emiList;
    /** The last EMI calculation asked for (the tenure screen's summary is worked out from it). */
    public CalculateEmiRequest emiRequest;

    // The screen observes each LiveData below under a fixed observer branch; its type is the type
    // that branch reads (see CardTenureFragment.onCreateView).
    public final MutableLiveData<Boolean> showBottomSheet = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveCardNudgeFromIcon = new MutableLiveData<>();
    public final MutableLiveData<Integer> bottomSheetLayout = new MutableLiveData<>();
    public final MutableLiveData<Boolean> transparentViewVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> transparentViewClicked = new MutableLiveData<>();
    public final MutableLiveData<String> emiTenureSelected = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emiTenureEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cardDetailsValid = new MutableLiveData<>();
    public final MutableLiveData<ImageDetails> cardBinInfo = new MutableLiveData<>();
    public final MutableLiveData<String> cardBinError = new MutableLiveData<>();
    /** The tenure list, re-sent when the offer changes (the inputs are enabled again). */
    public final MutableLiveData<ArrayList<PaymentOption>> offerApplied = new MutableLiveData<>();
    /** Whether an offer is applied (the PAN input is locked meanwhile). */
    public final MutableLiveData<Boolean> isOfferApplied = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loaderVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> snackBarMessage = new MutableLiveData<>();
    public final MutableLiveData<String> siSummaryVisible = new MutableLiveData<>();
    public final MutableLiveData<String> siSummaryTitleText = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> toastMessage = new MutableLiveData<>();
    public final MutableLiveData<EMIOption> emiIconUrl = new MutableLiveData<>();
    public final MutableLiveData<Double> emiSummaryVisible = new MutableLiveData<>();
    public final MutableLiveData<CalculateEmiRequest> emiSummaryText = new MutableLiveData<>();
    public final MutableLiveData<Object> processingFeeText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> processingFeeEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> footerEmiNameText = new MutableLiveData<>();
    public final MutableLiveData<Pair<Event<Boolean>, Object>> payButtonText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveCardNudgeVisible = new MutableLiveData<>();
    public final MutableLiveData<PaymentOption> scrollToBottom = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cvvLength = new MutableLiveData<>();
    public final MutableLiveData<Boolean> expiryFocus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cvvFocus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cvvVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cardNumberEnabled = new MutableLiveData<>();
    public final MutableLiveData<ToolTipModel> expiryHint = new MutableLiveData<>();
    public final MutableLiveData<ToolTipModel> cvvHint = new MutableLiveData<>();
    public final MutableLiveData<String> cardNumberLabelText = new MutableLiveData<>();
    public final MutableLiveData<CardScheme> cardScheme = new MutableLiveData<>();
    public final MutableLiveData<String> cardIssuerIcon = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cardBrandInfo = new MutableLiveData<>();
    public final MutableLiveData<EMIOption> cardNumberLabel = new MutableLiveData<>();
    public final MutableLiveData<String> cardNumberHint = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emiTenureList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emiInstallment = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emiInstallmentEvent = new MutableLiveData<>();
    public final MutableLiveData<String> totalAmount = new MutableLiveData<>();
    public final MutableLiveData<String> emiInterest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> noCostEmi = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emiCashBack = new MutableLiveData<>();
    public final MutableLiveData<String> emiTenuresVisible = new MutableLiveData<>();

    /**
     * Pays with the picked tenure, completed with the entered card, mobile number and PAN; with no
     * tenure picked, the tenure sheet opens instead.
     */
    public void makePayment() {
        // With no tenure picked, nothing is written to an option: the tenure sheet is asked for
        // and the payment waits.
        if (selectedEmiOption == null) {
            bottomSheetLayout.setValue(IdResources.layout_emi_tenure);
            return;
        }
        // This is the same object as selectedEmiOption, so the card details below are written onto
        // the picked tenure itself.
        EMIOption option = selectedEmiOption;
        option.setCardNumber(cardNumber);
        // Only an "MM/YY" expiry is split. Any other form leaves the option's month and year as
        // they were.
        if (expiry != null && expiry.matches("[0-9]{2}/[0-9]{2}")) {
            option.setExpiryMonth(expiry.substring(0, 2));
            // The two-digit year is widened to four: "07/29" gives month "07" and year "2029".
            option.setExpiryYear("20" + expiry.substring(3, 5));
        }
        option.setCvv(cvv);
        option.setPhoneNumber(mobileNumber);
        paymentOption = option;
        // The loader turns on before the payment state is handed to the API layer.
        loaderVisible.setValue(Boolean.TRUE);
        if (SdkUiInitializer.INSTANCE.getApiLayer() != null) {
            SdkUiInitializer.INSTANCE.getApiLayer().updatePaymentState(
                    Utils.INSTANCE.getPaymentModel(option, null),
                    ViewUtils.INSTANCE.getToolbar(context, option.getAdditionalCharge()));
        }
    }

    /** Pays once the save-card nudge is answered. */
    public void processPayment() {
        // This takes the same path as makePayment, so with no tenure picked the tenure sheet opens
        // instead.
        makePayment();
    }

    /** Shows (true) or hides the applied offer. */
    public void changeOfferView(boolean show) {
        isOfferApplied.setValue(show);
    }

    /** An offer was applied or removed: the full tenure list is shown again when removed. */
    public void updateOffersApplicable(boolean applicable) {
        isOfferApplied.setValue(applicable);
        if (!applicable) {
            // Removing the offer re-sends paymentOptions, the unfiltered list taken from the
            // arguments.
            offerApplied.setValue(paymentOptions);
        }
    }

    /** The offers are worked out again for the card: with none applied the full tenure list is back. */
    public void refreshOffers(boolean isOfferApplied) {
        updateOffersApplicable(isOfferApplied);
    }

    /** The offer's state after its verification. */
    public void updateOfferState(boolean applied) {
        isOfferApplied.setValue(applied);
    }

    /** The payer consented to store the card for the mandate: the card is saved with the payment. */
    public void linkSI() {
        // Before a tenure is picked there is no option, and the consent is not recorded.
        if (paymentOption != null) {
            paymentOption.setShouldSaveCard(true);
        }
    }

    /** Keeps the EMI calculation asked for. */
    public void calculateEmi(CalculateEmiRequest request) {
        // The request is only stored; no calculation starts here.
        emiRequest = request;
    }

    /** The tenure has to be picked again (the amounts changed): the picked one is dropped. */
    public void handleTenureReset() {
        // Both are cleared so the next makePayment reopens the tenure sheet instead of paying with
        // a stale tenure.
        selectedEmiOption = null;
        paymentOption = null;
        updateState(layoutState);
    }

    /** Takes the tenure picked in the tenure list (its option and the texts shown for it). */
    public void onEmiTenureSelected(EMIOption emiOption, String tenureText, String amountText) {
        selectedEmiOption = emiOption;
        // Both fields hold the same object, and the card details written at pay time land on it.
        paymentOption = emiOption;
        tenureFocusState.setValue(Boolean.FALSE);
        updateState(layoutState);
    }

    @Override
    public void eligibilityDetails(ApiResponse response) {
        // The pending state ends first, whatever the answer.
        phoneVerifying.setValue(Boolean.FALSE);
        // Only an error marks the number invalid. A response without one leaves isPhoneValid as it
        // was.
        if (response.getErrorMessage() != null) {
            isPhoneValid = false;
            mobileNumberError.setValue(response.getErrorMessage());
        }
        // This runs in both cases so the screen reflects the new verification state.
        updateState(layoutState);
    }
}
