package com.payu.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.fragment.app.Fragment;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.managers.BottomSheetManager;
import com.payu.ui.model.models.FragmentModel;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

/**
 * The checkout's view model, scoped to the host activity and shared by all its screens and sheets.
 */
public class PaymentViewModel extends AndroidViewModel {

    /** The name of the screen on show, for analytics. */
    public final MutableLiveData<String> screenName = new MutableLiveData<>();

    /** A confirmation sheet to show: the string of its question and the manager of the sheets. */
    public final MutableLiveData<Pair<Integer, BottomSheetManager>> confirmDialog = new MutableLiveData<>();

    /** Raised when the payer cancelled the payment. */
    public final MutableLiveData<Boolean> cancelled = new MutableLiveData<>();

    /** Raised when the open sheet is to be closed. */
    public final MutableLiveData<Boolean> dismissRequest = new MutableLiveData<>();

    /** Raised when the checkout is to be left. */
    public final MutableLiveData<Boolean> exitRequest = new MutableLiveData<>();

    /** Raised when the payer asks for the other payment options. */
    public final MutableLiveData<Event<Boolean>> otherOptionClickedEvent = new MutableLiveData<>();

    /** Raised when the payer asks to see the offers. */
    public final MutableLiveData<Event<Boolean>> showOfferViewEvent = new MutableLiveData<>();

    /** The properties sent with every analytics event of this checkout. */
    public final HashMap<String, Object> analyticsData = new HashMap<>();

    // The Global-Vault OTP state (PaymentViewModel2 under its R8 name z0): D the log tag, q0 the
    // application, P0 the resend-OTP error text, N0 the resend timer's visibility, a1 the running timer.
    public final String D = "PaymentViewModel";

    public final Application q0;

    public final MutableLiveData<String> P0 = new MutableLiveData<>();

    public final MutableLiveData<Integer> N0 = new MutableLiveData<>();

    public android.os.CountDownTimer a1;

    // O the bottom sheet to show (its layout and data), A1 the offer the Global-Vault OTP is for.
    public final MutableLiveData<Pair<Integer, Object>> O = new MutableLiveData<>();

    public com.payu.base.models.OfferInfo A1;

    /**
     * Resets the Global-Vault OTP state before a new OTP is asked for; defaultsMask is the mask of
     * the defaulted arguments (all of them for 255): the resend error text is cleared.
     */
    public static void x(PaymentViewModel viewModel, int defaultsMask) {
        viewModel.P0.setValue(null);
    }

    // The Global-Vault OTP field (CheckoutTextWatcher kind 2, z0 names): e0 raised on every edit of
    // the OTP, b0 whether it has its full length.
    public final MutableLiveData<Boolean> e0 = new MutableLiveData<>();

    public final MutableLiveData<Boolean> b0 = new MutableLiveData<>();

    /** The OTP parser of the activity for the payment under way (a wallet's OTP). */
    public com.payu.otpparser.OtpParser otpParser;

    // The Global-Vault send-OTP outcome (q mode GV send-OTP): O0 the error text, W0 the flow URL the
    // server answered with, J0 raised when the OTP was sent and the resend timer is shown.
    public final MutableLiveData<String> O0 = new MutableLiveData<>();

    public String W0;

    public final MutableLiveData<Boolean> J0 = new MutableLiveData<>();

    // q1: the Global-Vault OTP that the SMS reader filled in.
    public final MutableLiveData<android.text.Editable> q1 = new MutableLiveData<>();

    // --- the card screens (add card, card tenure): offers, price and the global-vault row ---

    /** The option being paid with (its charges feed the price): the selected one; also as a LiveData. */
    public com.payu.base.models.PaymentOption getPaymentOption() {
        // The same field the selection methods and the offer check set.
        return selectedPaymentOption;
    }

    public final MutableLiveData<com.payu.base.models.PaymentOption> selectedPaymentOptionLiveData = new MutableLiveData<>();
    /** The type of the card entered, as its BIN says. */
    public com.payu.base.models.CardType cardType;
    /** The SI fee combinations of the card entered. */
    public Object feeCombinationsSi;
    /** Whatever the screen that shows the view model registered to hear of it (cleared on destroy). */
    public Object listener;

    /** Whether the offer bar is expanded (the price is shown with the offer's discount). */
    public final MutableLiveData<Boolean> offerDescription = new MutableLiveData<>();
    /** Raised when the payer consented to store the card for the mandate (SI). */
    public final MutableLiveData<Boolean> offerSelected = new MutableLiveData<>();
    /** Raised when the global-vault phone changed: true refreshes the row, false re-checks it. */
    public final MutableLiveData<Boolean> offerChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> invalidPhone = new MutableLiveData<>();
    /** Raised when the global-vault login finished and the card payment may go on. */
    public final MutableLiveData<Boolean> totalAmountDisplay = new MutableLiveData<>();
    /** The global-vault session's countdown text. */
    public final MutableLiveData<String> globalVaultTimer = new MutableLiveData<>();
    /** The amount to pay, with charges and GST, after any discount. */
    public final MutableLiveData<Double> payableAmount = new MutableLiveData<>();
    /** Whether the price is shown as an offer price (the offer pill). */
    public final MutableLiveData<Boolean> offerPillVisible = new MutableLiveData<>();

    /** Opens (true) the offer details. */
    public void showOfferDetails(boolean show) {
        showOfferViewEvent.setValue(new Event<>(show));
    }

    /** The phone number the global vault is logged in with, or null. */
    public String getGlobalVaultPhoneNumber() {
        return com.payu.ui.model.utils.Utils.INSTANCE.getGlobalVaultStoredUserToken(q0).getSecond();
    }

    /** Publishes the amount to pay: the base, plus charge and GST, less the discount. */
    public void publishPrice(Double base, double charge, double gst, double discount, boolean offerApplied) {
        // A null base uses the plain order amount, which does not include the offer's discount.
        // The discount comes only from the argument. Example: 1000 + 20 + 3.6 - 100 = 923.6.
        double amount = base != null ? base : baseAmount();
        payableAmount.setValue(amount + charge + gst - discount);
        offerPillVisible.setValue(offerApplied);
    }

    /** The order amount of the payment params (0 when there are none). */
    public double baseAmount() {
        // Unlike payableAmount(), this ignores any offer discount. A missing amount reads as 0.
        com.payu.base.models.BaseApiLayer api = com.payu.ui.SdkUiInitializer.INSTANCE.getApiLayer();
        String amount = api == null || api.getPayUPaymentParams() == null ? null : api.getPayUPaymentParams().getAmount();
        return Utils.INSTANCE.toDoubleOrZero(amount);
    }

    public PaymentViewModel(Application application) {
        super(application);
        // q0 keeps the application, which outlives the activity, for resource strings and stored
        // tokens.
        this.q0 = application;
    }

    // ---- The option lists (NetBankingFragment), the wallet / UPI-collect screen (WalletFragment) and
    // ---- the open-loop-wallet (OLW) MPIN sheets. Each stream is typed by the observer branch it feeds.

    /** The level of the screen on show for analytics, e.g. "L2 NB". */
    public final MutableLiveData<String> paymentLevel = new MutableLiveData<>();
    /** The vault's phone number as it changes. */
    public final MutableLiveData<String> phoneNumberLiveData = new MutableLiveData<>();
    /** Whether the offers row shows on the list. */
    public final MutableLiveData<Boolean> itemSelectedEvent = new MutableLiveData<>();
    /** The EMI list is to be shown again (true) for the payer's type. */
    public final MutableLiveData<Boolean> emiSelectedEvent = new MutableLiveData<>();
    /** The options were updated (EMI no-cost and offer flags to set again). */
    public final MutableLiveData<Boolean> paymentOptionsUpdate = new MutableLiveData<>();
    /** The TPV accounts are known. */
    public final MutableLiveData<Boolean> firstSavedCardData = new MutableLiveData<>();
    /** The vault login changed: true shows the login row, false refreshes it. */
    public final MutableLiveData<Boolean> reviewOrderAfterOtpEnabled = new MutableLiveData<>();
    /** The option whose convenience-fee error is to be shown on its row. */
    public final MutableLiveData<com.payu.base.models.PaymentOption> cfDetailsUpdate = new MutableLiveData<>();
    /** The payment ended: the list drops its selection. */
    public final MutableLiveData<Boolean> displaySuccessScreen = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> removeOffersEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> updateOfferEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideBottomSheetEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mandateFlowSelected = new MutableLiveData<>();
    /** The change-offer view: (shown, with the login dialog). */
    public final MutableLiveData<Pair<Boolean, Boolean>> changeOfferView = new MutableLiveData<>();
    /** The option whose offer is to be validated: (option, whether the option was just picked). */
    public final MutableLiveData<Pair<com.payu.base.models.PaymentOption, Boolean>> validateOfferEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> skuOfferSheetEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> olwLoginEvent = new MutableLiveData<>();
    /** A screen to open: (fragment, tag). */
    public final MutableLiveData<Pair<androidx.fragment.app.Fragment, String>> fragmentToLoad = new MutableLiveData<>();
    /** EMI kinds to choose from. */
    public final MutableLiveData<java.util.ArrayList<com.payu.base.models.PaymentOption>> emiOptions = new MutableLiveData<>();
    /** The convenience fee to apply: (category, bank code). */
    public final MutableLiveData<Pair<String, String>> cfOffer = new MutableLiveData<>();
    /** The amounts: the charges and GST added, the total to pay; amountUpdated tells each change of the total. */
    public final MutableLiveData<Double> additionalCharges = new MutableLiveData<>();
    public final MutableLiveData<Double> gstAmount = new MutableLiveData<>();
    public final MutableLiveData<Double> totalAmount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> amountUpdated = new MutableLiveData<>();
    public final MutableLiveData<Boolean> offerUpdated = new MutableLiveData<>();
    public final MutableLiveData<Boolean> offerDiscountVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> paymentInProgress = new MutableLiveData<>();
    /** A loader sheet, or another sheet, for the host to show. */
    public final MutableLiveData<com.payu.ui.view.fragments.mpin.LoaderBottomSheetFragment> loaderBottomSheet = new MutableLiveData<>();
    public final MutableLiveData<androidx.fragment.app.DialogFragment> showBottomSheetFragment = new MutableLiveData<>();
    /** OLW: a call is running; the enter-MPIN error. */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<String> mPinErrorMessage = new MutableLiveData<>();
    /** Set-MPIN sheet: seconds to the OTP resend, resend disabled, loading, OTP error, MPIN error. */
    public final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> stateLiveData2 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> vaultLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> stateLiveData3 = new MutableLiveData<>();
    public final MutableLiveData<String> stateLiveData4 = new MutableLiveData<>();
    /** The MPIN was set or reset (its sheet's data); the wallet to pay with, after the MPIN. */
    public final MutableLiveData<com.payu.ui.model.models.SetMPinData> mPinSetEvent = new MutableLiveData<>();
    public final MutableLiveData<Pair<com.payu.base.models.OlwPaymentOption, Boolean>> walletToProceed = new MutableLiveData<>();
    /** A set-MPIN flow to start: (action, wallet). */
    public final MutableLiveData<Pair<com.payu.base.models.MPinAction, com.payu.base.models.OlwPaymentOption>> mPinFlow = new MutableLiveData<>();

    /**
     * Resend stays disabled for this long after each OTP send, counting down once per second.
     */
    private static final long OTP_RESEND_MILLIS = 30_000L;
    private android.os.CountDownTimer otpResendTimer;

    /** The OLW mobile number: the vault's, else the payer's phone of the payment params. */
    public String getMobileNumber() {
        String phone = getGlobalVaultPhoneNumber();
        // An empty vault phone counts as none, so the phone of the payment params is used.
        if (phone != null && !phone.isEmpty()) {
            return phone;
        }
        com.payu.base.models.BaseApiLayer apiLayer = com.payu.ui.SdkUiInitializer.INSTANCE.getApiLayer();
        return apiLayer == null || apiLayer.getPayUPaymentParams() == null ? null : apiLayer.getPayUPaymentParams().getPhone();
    }

    /** The TPV accounts of the payer (empty when none). */
    public java.util.ArrayList<Object> accountInfoList() {
        java.util.ArrayList<Object> accounts = com.payu.base.models.InternalConfig.INSTANCE.getUserAccountInfoList();
        return accounts == null ? new java.util.ArrayList<>() : accounts;
    }

    public void selectOption(com.payu.base.models.PaymentOption option, boolean notifyView) {
        // The selected flag is true only for a non-null option, so passing null clears the
        // selection.
        selectPaymentOption(option, option != null);
        if (notifyView) {
            selectedPaymentOptionLiveData.setValue(option);
        }
    }

    /** The order amount less the instant discount of the selected offer (null without params). */
    private Double payableAmount() {
        com.payu.base.models.BaseApiLayer apiLayer = com.payu.ui.SdkUiInitializer.INSTANCE.getApiLayer();
        if (apiLayer == null || apiLayer.getPayUPaymentParams() == null || apiLayer.getPayUPaymentParams().getAmount() == null) {
            return null;
        }
        com.payu.base.models.SelectedOfferInfo offer = com.payu.base.models.InternalConfig.INSTANCE.getSelectedOfferInfo();
        double discount = offer == null || offer.getTotalInstantDiscount() == null ? 0.0 : offer.getTotalInstantDiscount();
        // The instant discount of the selected offer is taken off the order amount. Example:
        // amount "1000" with a discount of 100 gives 900. A non-numeric amount makes parseDouble
        // throw NumberFormatException.
        return Double.parseDouble(apiLayer.getPayUPaymentParams().getAmount()) - discount;
    }

    /**
     * Sets the charges and GST of the option and the total to pay: baseAmount (the payable amount
     * when null) plus the charge plus the GST (the charge's gstPercentage when no GST is given).
     */
    public void updateAmounts(Double baseAmount, Double additionalCharge, Double gst, Double gstPercentage, boolean isOfferApplied) {
        // A null base falls back to the payable amount, and to 0 when there are no payment params.
        double base = baseAmount != null ? baseAmount : (payableAmount() == null ? 0.0 : payableAmount());
        double charge = additionalCharge == null ? 0.0 : additionalCharge;
        // A GST of exactly 0.0 counts as not given, so the percentage of the charge is used
        // instead. Example: charge 20 with gstPercentage 18 gives tax 3.6. With base 500, the
        // total is 523.6.
        double tax = gst != null && gst != 0.0 ? gst : (gstPercentage == null ? 0.0 : charge * gstPercentage / 100.0);
        Double total = base + charge + tax;
        // The change check must read the old total before totalAmount is set below. Otherwise the
        // new total would always equal itself and amountUpdated would never fire. A total that was
        // never set counts as a change. amountUpdated fires only when the total differs, so
        // repeating the same amounts raises nothing.
        boolean changed = !total.equals(totalAmount.getValue());
        additionalCharges.setValue(charge);
        gstAmount.setValue(tax);
        totalAmount.setValue(total);
        offerDiscountVisible.setValue(isOfferApplied);
        if (changed) {
            amountUpdated.setValue(true);
        }
    }

    /** Drops the charges of a dropped option: the total is the payable amount again. */
    public void resetAdditionalCharges(boolean enabledAdditionalChargesFlow, boolean isOfferApplied) {
        // GST and its percentage are both zero, so the new total is just the payable amount.
        // Without payment params the total becomes 0.
        updateAmounts(payableAmount(), 0.0, 0.0, 0.0, isOfferApplied);
    }

    /**
     * Works out the charges of a picked option: the convenience fee (cfCharges, with GST at
     * cfGstPercentage) when PayU prices it, else the option's own charge and GST. An e-NACH
     * mandate (enabledAdditionalChargesFlow) takes no charge now. notifyView updates the amounts.
     */
    public void calculateAdditionalChargesAndTaxes(Double totalAmount, Double cfCharges, Double cfGstPercentage,
            boolean enabledAdditionalChargesFlow, boolean notifyView, double gstPercentageValue, double gstValue,
            double additionalChargesValue) {
        double charge;
        double tax;
        // The mandate branch wins even when a convenience fee is given.
        if (enabledAdditionalChargesFlow) {
            charge = 0.0;
            tax = 0.0;
        } else if (cfCharges != null) {
            charge = cfCharges;
            tax = cfGstPercentage == null ? 0.0 : cfCharges * cfGstPercentage / 100.0;
        } else {
            charge = additionalChargesValue;
            // A non-zero GST value wins over the percentage. Example: charge 50, GST 0 and 18%
            // give 9; a GST value of 7 gives 7 whatever the percentage.
            tax = gstValue != 0.0 ? gstValue : additionalChargesValue * gstPercentageValue / 100.0;
        }
        // Nothing is published unless notifyView is set. The offer counts as applied whenever a
        // selected offer exists.
        if (notifyView) {
            updateAmounts(totalAmount, charge, tax, null, com.payu.base.models.InternalConfig.INSTANCE.getSelectedOfferInfo() != null);
        }
    }

    /** Shows or hides the change-offer view, with the vault login dialog when showLoginDialog. */
    public void showChangeOfferView(boolean show, boolean showLoginDialog) {
        showChangeOfferView(show);
        changeOfferView.setValue(new Pair<>(show, showLoginDialog));
    }

    /** Asks for the offer of the option to be validated (isOptionPicked: the option was just picked). */
    public void validateOffer(com.payu.base.models.PaymentOption option, boolean isOptionPicked) {
        validateOfferEvent.setValue(new Pair<>(option, isOptionPicked));
    }

    public void showSkuOfferBottomSheet(boolean isPaCardSelected) {
        skuOfferSheetEvent.setValue(new Event<>(isPaCardSelected));
    }

    /** Drops the offer the payer chose, and the offer it brought. */
    public static void clearOfferSelection() {
        com.payu.base.models.InternalConfig.INSTANCE.setUserSelectedOfferInfo(null);
        com.payu.base.models.InternalConfig.INSTANCE.setSelectedOfferInfo(null);
    }

    /** The payer's own offer stays, the picked option goes: amounts are worked out again. */
    public void clearSelectedCardAndRecalculateAll() {
        // Observers of the selected option receive null here and must handle it.
        selectOption(null, true);
        // Whether an offer shows as applied follows the payer's own offer, not the selected one.
        resetAdditionalCharges(false, com.payu.base.models.InternalConfig.INSTANCE.getUserSelectedOfferInfo() != null);
        offerUpdated.setValue(true);
    }

    /** The payer's offer becomes the selected one. */
    public void updateSelectedOffer() {
        // A null payer's offer clears the selected one too.
        com.payu.base.models.InternalConfig.INSTANCE.setSelectedOfferInfo(com.payu.base.models.InternalConfig.INSTANCE.getUserSelectedOfferInfo());
        offerUpdated.setValue(true);
        updateOfferEvent.setValue(new Event<>(true));
    }

    public void applyCfOffer(String category, String bankCode, com.payu.base.models.PaymentOption option) {
        selectOption(option, false);
        cfOffer.setValue(new Pair<>(category, bankCode));
    }

    public void showEmiOptions(java.util.ArrayList<com.payu.base.models.PaymentOption> options, com.payu.base.models.PaymentType type) {
        // The level is "L3 " followed by the type's string form.
        paymentLevel.setValue("L3 " + type);
        emiOptions.setValue(options);
    }

    public void loadFragment(androidx.fragment.app.Fragment fragment, String tag, com.payu.base.models.PaymentType type) {
        paymentLevel.setValue("L3 " + type);
        // The type is pushed on every load, so each screen opened adds one entry to the stack.
        com.payu.ui.model.managers.OfferFilterManager.paymentStack.push(type);
        fragmentToLoad.setValue(new Pair<>(fragment, tag));
    }

    public void startOlwLogin() {
        olwLoginEvent.setValue(new Event<>(true));
    }

    /** OLW: the MPIN flow (set, reset, expired token) is to start for the wallet. */
    public void startMPinFlow(android.content.Context context, com.payu.base.models.MPinAction action,
            com.payu.base.models.OlwPaymentOption paymentOption) {
        // The flow is announced before the OTP goes out. The OTP send resets the resend timer and
        // errors before the sheet that shows them appears.
        mPinFlow.setValue(new Pair<>(action, paymentOption));
        // The OTP goes out first; the set-MPIN sheet takes it with the new MPIN.
        sendResetMPinOtp(context, paymentOption);
        double balance = com.payu.ui.model.utils.Utils.INSTANCE.toDoubleOrZero(paymentOption.getBalance());
        String mobile = getMobileNumber();
        com.payu.ui.view.fragments.mpin.SetMPinBottomSheet sheet = new com.payu.ui.view.fragments.mpin.SetMPinBottomSheet();
        // An unknown mobile number is passed as an empty string, never null.
        sheet.setSetMPinData(new com.payu.ui.model.models.SetMPinData(
                context.getString(com.payu.ui.R.string.set_mpin_for, paymentOption.getBankName()), balance, null,
                mobile == null ? "" : mobile, 6, 6, context.getString(com.payu.ui.StringResources.didn_t_receive),
                context.getString(com.payu.ui.StringResources.payu_resend_otp), context.getString(com.payu.ui.StringResources.payu_submit),
                context.getString(com.payu.ui.StringResources.enter_mpin), action, paymentOption,
                new SetMPinCallback(balance, this, paymentOption, 1)));
        showBottomSheetFragment.setValue(sheet);
    }

    /** OLW: pay with the wallet, topping it up first when topUp. */
    public void proceedWithWallet(com.payu.base.models.OlwPaymentOption paymentOption, boolean topUp) {
        walletToProceed.setValue(new Pair<>(paymentOption, topUp));
    }

    /** OLW: the payer backed out of the top-up confirmation: the wallet stays unpaid. */
    public void onTopUpConfirmationBack(com.payu.base.models.OlwPaymentOption paymentOption) {
        // The top-up amount is cleared, so the wallet carries no load amount afterwards.
        paymentOption.setLoadAmount(null);
        isLoading.setValue(false);
    }

    /** OLW: sends the OTP for a new MPIN; the resend stays off for OTP_RESEND_MILLIS, counting down. */
    public void sendResetMPinOtp(android.content.Context context, com.payu.base.models.OlwPaymentOption paymentOption) {
        com.payu.base.models.BaseApiLayer apiLayer = com.payu.ui.SdkUiInitializer.INSTANCE.getApiLayer();
        if (apiLayer == null) {
            return;
        }
        // The previous send's error is cleared and resend is turned off before the call. A stale
        // error never shows beside a fresh OTP.
        stateLiveData3.setValue("");
        stateLiveData2.setValue(true);
        // Any earlier countdown is cancelled first. Otherwise two timers would both write the
        // seconds, and the older one's onFinish would turn the resend back on before the new 30
        // seconds are up.
        if (otpResendTimer != null) {
            otpResendTimer.cancel();
        }
        otpResendTimer = new android.os.CountDownTimer(OTP_RESEND_MILLIS, 1_000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 29,400 ms shows as 29.
                stateLiveData.setValue((int) (millisUntilFinished / 1_000L));
            }

            @Override
            public void onFinish() {
                stateLiveData2.setValue(false);
            }
        }.start();
        String mobile = getMobileNumber();
        // Only an error response changes the error text; any other result leaves it empty.
        // LiveData.setValue throws unless it runs on the main thread, so this callback must arrive
        // there.
        apiLayer.sendOtp(paymentOption, mobile == null ? "" : mobile, result -> {
            if (result instanceof com.payu.base.models.OlwErrorResponse) {
                stateLiveData3.setValue(((com.payu.base.models.OlwErrorResponse) result).getErrorMessage());
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** How long the MPIN status sheet shows before the payment goes on. */
    static final long MPIN_STATUS_MILLIS = 1_500L;

    /** OLW: sets the MPIN typed in the sheet with its OTP; on success the sheet's data is told (mPinSetEvent). */
    public void setMPin(android.content.Context context, com.payu.ui.model.models.SetMPinData setMPinData) {
        com.payu.base.models.BaseApiLayer apiLayer = com.payu.ui.SdkUiInitializer.INSTANCE.getApiLayer();
        if (apiLayer == null) {
            return;
        }
        vaultLiveData.setValue(true);
        stateLiveData4.setValue("");
        // vaultLiveData goes back to false on every result, error or not. Like the OTP callback,
        // this one must run on the main thread for setValue.
        apiLayer.setMPin(setMPinData.getPaymentOption(), setMPinData.getSetMPinAction(), setMPinData.getMobileNumber(), result -> {
            vaultLiveData.setValue(false);
            if (result instanceof com.payu.base.models.SetMPinResponse) {
                com.payu.base.models.SetMPinResponse response = (com.payu.base.models.SetMPinResponse) result;
                // The wallet is marked as having an MPIN and given its token before mPinSetEvent
                // fires. Observers of the event then see the updated option.
                setMPinData.getPaymentOption().setMPinSet(true);
                setMPinData.getPaymentOption().setToken(response.getToken());
                mPinSetEvent.setValue(setMPinData);
                // The set-MPIN sheet gives way to a status sheet that, after a moment, goes on with the wallet.
                if (showBottomSheetFragment.getValue() != null) {
                    showBottomSheetFragment.getValue().dismiss();
                }
                com.payu.ui.view.fragments.mpin.SimpleStatusBottomSheetFragment status = new com.payu.ui.view.fragments.mpin.SimpleStatusBottomSheetFragment();
                // The status sheet is built from the application's resources, not the activity's,
                // so it needs no activity reference.
                status.bottomSheetData = new com.payu.ui.model.models.SimpleStatusBottomSheetData(q0.getString(com.payu.ui.R.string.payu_mpin_set_title),
                        q0.getString(com.payu.ui.R.string.payu_mpin_set_message, setMPinData.getPaymentOption().getBankName()), com.payu.ui.R.drawable.payu_wallet,
                        com.payu.ui.R.color.payu_color_36b37e, MPIN_STATUS_MILLIS, true, setMPinData.getPaymentOption(), null);
                showBottomSheetFragment.setValue(status);
            } else if (result instanceof com.payu.base.models.OlwErrorResponse) {
                stateLiveData4.setValue(((com.payu.base.models.OlwErrorResponse) result).getErrorMessage());
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    // The L1 payment-options screen. Each stream is typed by the FragmentUpdateObserver branch it
    // feeds (the number after it).
    public final MutableLiveData<Event<Boolean>> offerAppliedEvent = new MutableLiveData<>(); // 0
    public final MutableLiveData<Pair<Event<Boolean>, String>> globalVaultOtpEvent = new MutableLiveData<>(); // 1
    public final MutableLiveData<String> checkBoxInitialiseEvent = new MutableLiveData<>(); // 2
    public final MutableLiveData<Pair<Event<Boolean>, Object>> offerSnackBarEvent = new MutableLiveData<>(); // 3
    public final MutableLiveData<Boolean> globalVaultUnlockStatus = new MutableLiveData<>(); // 4
    public final MutableLiveData<Boolean> otpUiEvent = new MutableLiveData<>(); // 5
    public final MutableLiveData<Event<Boolean>> forgotPasswordEvent = new MutableLiveData<>(); // 6
    public final MutableLiveData<Long> recommendedOptionsUiState = new MutableLiveData<>(); // 7
    public final MutableLiveData<ArrayList<PaymentMode>> savedOptionsData = new MutableLiveData<>(); // 8
    public final MutableLiveData<Boolean> savedOptionsShownEvent = new MutableLiveData<>(); // 9
    public final MutableLiveData<ArrayList<PaymentMode>> quickOptions = new MutableLiveData<>(); // 10
    public final MutableLiveData<String> otherPaymentOptions = new MutableLiveData<>(); // 11
    public final MutableLiveData<ArrayList<PaymentMode>> siSummaryDetails = new MutableLiveData<>(); // 12
    public final MutableLiveData<Boolean> tpvSummaryVisibility = new MutableLiveData<>(); // 13
    public final MutableLiveData<Boolean> globalVaultOptionsData = new MutableLiveData<>(); // 14
    public final MutableLiveData<Boolean> offerAttemptEvent = new MutableLiveData<>(); // 15
    public final MutableLiveData<Boolean> offersList = new MutableLiveData<>(); // 16
    public final MutableLiveData<Boolean> userConfiguredOffer = new MutableLiveData<>(); // 17
    public final MutableLiveData<ArrayList<PaymentMode>> recommendedOptionTimer = new MutableLiveData<>(); // 18
    public final MutableLiveData<Boolean> removeTimerEvent = new MutableLiveData<>(); // 19
    public final MutableLiveData<Boolean> offerBottomSheetEvent = new MutableLiveData<>(); // 20
    public final MutableLiveData<Pair<Event<Boolean>, SodexoCardOption>> offerDetailsResult = new MutableLiveData<>(); // 21
    public final MutableLiveData<Event<Boolean>> removeOfferEvent = new MutableLiveData<>(); // 22
    public final MutableLiveData<Object> activityEvent = new MutableLiveData<>();

    // The saved-cards screen (LiveDataObserver branches 4, 6, 7, 18) and the saved cards it is opened with.
    public final MutableLiveData<Boolean> showOffers = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> showChangeOfferEvent = new MutableLiveData<>();
    public final MutableLiveData<Pair<Event<Boolean>, Object>> offerNotApplicable = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> progressEvent = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<PaymentOption>> savedCardsLiveData = new MutableLiveData<>();

    // Global-Vault logout (branch 16).
    public final MutableLiveData<Boolean> savedOptionsVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> siSavedOptionsVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> gvLogoutInProgress = new MutableLiveData<>();

    // Navigation and sheets the host activity carries out.
    public final MutableLiveData<FragmentModel> replaceFragment = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finishPaymentScreen = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, Object>> openBottomSheet = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> globalVaultSettingsEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> changeOfferViewVisible = new MutableLiveData<>();
    public final MutableLiveData<Event<PaymentMode>> paymentModeSelected = new MutableLiveData<>();
    /** The amount in the header: the order amount plus the chosen option's charges. */
    public final MutableLiveData<Double> headerAmount = new MutableLiveData<>();

    public PaymentOption selectedPaymentOption;
    public PaymentMode selectedPaymentMode;
    /** The option the selected offer was last validated on. */
    public PaymentOption validatedOfferDetails;
    public ArrayList<PaymentMode> offerPaymentModeList;
    public final MutableLiveData<ArrayList<PaymentMode>> offerPaymentModeLiveData = new MutableLiveData<>();
    public final ArrayList<PaymentMode> tpvTileOptions = new ArrayList<>();

    public Application getAppContext() {
        return q0;
    }

    /** The merchant key of the payment in progress, empty when there is none. */
    public String getMerchantId() {
        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
        String key = apiLayer != null && apiLayer.getPayUPaymentParams() != null ? apiLayer.getPayUPaymentParams().getKey() : null;
        // Callers get an empty string, never null, when no key is known.
        return key != null ? key : "";
    }

    public ArrayList<PaymentMode> getTpvTileOptions() {
        return tpvTileOptions;
    }

    public void showChangeOfferView(boolean show) {
        changeOfferViewVisible.setValue(show);
    }

    public void showOfferList(boolean show) {
        showOfferDetails(show);
    }

    public void showLoadingState(boolean show) {
        loadingState.setValue(show);
    }

    public void openGlobalVaultSettings() {
        globalVaultSettingsEvent.setValue(new Event<>(true));
    }

    public void updateOfferPaymentModes(ArrayList<PaymentMode> paymentModes) {
        offerPaymentModeList = paymentModes;
        offerPaymentModeLiveData.setValue(paymentModes);
    }

    public void selectPaymentOption(PaymentOption paymentOption, boolean isSelected) {
        selectedPaymentOption = paymentOption;
        InternalConfig.INSTANCE.setPaymentOptionSelected(isSelected);
    }

    public void onQuickOptionSelected(PaymentMode paymentMode) {
        selectedPaymentMode = paymentMode;
        ArrayList<PaymentOption> options = paymentMode != null ? paymentMode.getOptionDetail() : null;
        // A mode with no options only records the mode. Otherwise only its first option is used.
        if (options == null || options.isEmpty()) {
            return;
        }
        onPaymentOptionClicked(options.get(0));
    }

    /** Whether the BIN of the card in hand was looked up already (a saved card has it looked up again). */
    public boolean cardBinSetOnce;

    /** The payer picked a ready option (quick pay, saved, Sodexo): the payment moves on with it. */
    public void onPaymentOptionClicked(PaymentOption option) {
        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
        selectedPaymentOption = option;
        // The payer's offer is checked against the option first (applied, or the not-applicable notice).
        fetchOfferDetails(null, null, option);
        if (apiLayer != null) {
            apiLayer.updatePaymentState(Utils.INSTANCE.getPaymentModel(option, null), ViewUtils.INSTANCE.getToolbar(q0, option.getAdditionalCharge()));
        }
    }

    public void onOtherOptionSelected(PaymentMode paymentMode) {
        selectedPaymentMode = paymentMode;
        paymentModeSelected.setValue(new Event<>(paymentMode));
    }

    /** The header goes back to the order amount. */
    public void resetHeaderAmount() {
        headerAmount.setValue(baseAmount());
    }

    /** The header shows the order amount plus the option's extra charge and its GST. */
    public void updateOrderAmount(Double additionalCharges, double gstAmount, Double gstPercentage) {
        // A null charge adds nothing. Example: 1000 + 20 + 3.6 = 1023.6.
        headerAmount.setValue(baseAmount() + (additionalCharges != null ? additionalCharges : 0.0) + gstAmount);
    }

    /** The applied offer was taken off: it is dropped and the header shows the plain amount. */
    public void onOfferRemoved() {
        // Only the selected offer is dropped; the payer's own choice stays. A later validation can
        // apply it again.
        InternalConfig.INSTANCE.setSelectedOfferInfo(null);
        validatedOfferDetails = null;
        resetHeaderAmount();
        tpvSummaryVisibility.setValue(false);
    }

    /** The offers for the option, after the payer chose it or removed the offer it had. */
    public void fetchOfferForPaymentOption(String category, String bankCode, String cardToken, PaymentOption paymentOption, boolean isOfferRemoved) {
        selectedPaymentOption = paymentOption;
        fetchOfferDetails(category, bankCode, paymentOption);
    }

    public void fetchOfferDetails(String category, String bankCode) {
        fetchOfferDetails(category, bankCode, selectedPaymentOption);
    }

    /**
     * Checks the payer's chosen offer against the option: it applies when one of its offers names
     * the option's payment type. A valid offer becomes the selected one and the applied event is
     * raised; otherwise the not-applicable snackbar is.
     */
    public void fetchOfferDetails(String category, String bankCode, PaymentOption paymentOption) {
        SelectedOfferInfo offer = InternalConfig.INSTANCE.getUserSelectedOfferInfo();
        // Without a payer's offer or an option, nothing is raised: neither the applied event nor
        // the snackbar.
        if (offer == null || paymentOption == null) {
            return;
        }
        boolean valid = paymentOption.getPaymentType() != null && Utils.INSTANCE.isOfferAvailableInPaymentType(paymentOption.getPaymentType());
        // The offer is marked validated whether or not it applies. It is stored as the selected
        // offer even when invalid, so readers must check its valid flag.
        offer.setValidated(true);
        offer.setValid(valid);
        InternalConfig.INSTANCE.setSelectedOfferInfo(offer);
        if (valid) {
            validatedOfferDetails = paymentOption;
            offerAppliedEvent.setValue(new Event<>(true));
        } else {
            offerSnackBarEvent.setValue(new Pair<>(new Event<>(true), null));
        }
    }

    /** Offers PayU already sent, by offer key, so a coupon typed again is found without a fetch. */
    public final HashMap<String, com.payu.base.models.OfferInfo> offersCache = new HashMap<>();

    /** Raised while an offer (a typed coupon) is being looked up. */
    public final MutableLiveData<Event<Boolean>> offerLoadingEvent = new MutableLiveData<>();

    /** The payer's coupon matched an offer: it becomes the payer's offer and is checked on the option. */
    public void applyCouponOffer(com.payu.base.models.OfferInfo offerInfo) {
        // The lookup is over, so the loading indicator is turned off before the offer is built.
        offerLoadingEvent.setValue(new Event<>(false));
        SelectedOfferInfo offer = new SelectedOfferInfo();
        offer.setOfferKey(offerInfo.getOfferKey());
        HashMap<String, com.payu.base.models.OfferInfo> offers = new HashMap<>();
        // The offer map holds this single offer, keyed by its offer key. Its discount becomes the
        // total instant discount.
        offers.put(offerInfo.getOfferKey(), offerInfo);
        offer.setOfferMap(offers);
        offer.setTotalInstantDiscount(offerInfo.getDiscount());
        InternalConfig.INSTANCE.setUserSelectedOfferInfo(offer);
        // The coupon is checked on the option already selected; with none, nothing is raised.
        validateSelectedOffer();
    }

    public void validateSelectedOffer() {
        fetchOfferDetails(null, null, selectedPaymentOption);
    }
}
