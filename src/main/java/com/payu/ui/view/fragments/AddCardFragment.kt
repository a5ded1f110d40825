/*
 * Runs the add-card payment screen. It inflates the add-card layout, binds its views and attaches
 * text watchers, then passes typed text, focus changes, toggles and clicks to a fragment-scoped
 * CardPaymentViewModel and an activity-scoped PaymentViewModel. Results come back through LiveData
 * that observeViewModels binds to the view lifecycle, using small observer objects that each get
 * this fragment and an integer key. onCreate has to run before onCreateView, because the
 * initiated_from and paymentOption arguments it reads decide which card-number field gets
 * formatting, the screen name and the view-model flags. Every card or Sodexo payment goes through
 * submitCardPayment, either straight from the Pay button or after the save-card nudge bottom
 * sheet.
 */
package com.payu.ui.view.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.S
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.ImageParam
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.cardscanner.PayU
import com.payu.commonui.utils.CommonUIViewUtils
import com.payu.nfc.view.NFCActivity
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.MonitoringEditText
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.CardPaymentViewModel
import com.payu.ui.viewmodel.CardViewModelFactory
import com.payu.ui.viewmodel.handleSiEMITheme
import com.payu.ui.view.CardTextWatcher
import com.payu.ui.view.activities.ActivityEventObserver
import com.payu.nfc.PermissionAllowListener
import com.payu.nfc.PermissionDenyListener
import com.payu.nfc.NfcStateHolder
import com.payu.nfc.utils.NfcStatus

import java.util.ArrayList
import java.util.HashMap

/**
 * One instance is the listener for clicks, checkbox and switch toggles, focus changes,
 * bottom-sheet inflation, paste events and text results, so each callback below dispatches on the
 * id of the view that raised it.
 */
class AddCardFragment : Fragment(), BeneficiaryVerificationCallback, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener,
    RoundedCornerBottomSheet.OnBottomSheetListener, MonitoringEditText.OnMonitorListener {
    /**
     * Holds the formatting watcher that attachTextWatchers builds for whichever card-number field
     * was chosen, either the regular field or the global vault field.
     */
    var cardNumberWatcher: CardTextWatcher? = null
    /**
     * Only read in onDestroy, where it is passed to ViewUtils.removeViewTreeListener together with
     * addCardLayout.
     */
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // Views
    var cardNumberEditText: MonitoringEditText? = null
    /**
     * Each of these fields stays null until onCreateView binds it, so every use goes through a
     * safe call.
     */
    var expiryEditText: EditText? = null
    var cvvEditText: EditText? = null
    var bajajCardEditText: EditText? = null
    var payButton: Button? = null
    var offerText: TextView? = null
    var cardNumberLayout : ConstraintLayout? = null
    var payButtonLayout: ConstraintLayout? = null
    var nameOnCardLayout: ConstraintLayout? = null
    var bajajCardWatcher: CardTextWatcher? = null
    var mobileWatcher: CardTextWatcher? = null
    var nameWatcher: CardTextWatcher? = null
    var cvvWatcher: CardTextWatcher? = null
    var expiryWatcher: CardTextWatcher? = null
    var expiryErrorText: TextView? = null
    var cvvErrorText: TextView? = null
    var expiryTooltipIcon: ImageView? = null
    var cvvTooltipIcon: ImageView? = null
    var saveCardCheckBox: CheckBox? = null
    var saveCardSwitchLayout: ConstraintLayout? = null
    var nameOnCardView: View? = null
    var cardNumberLabel: TextView? = null
    var nameOnCardEditText: EditText? = null
    var payProgressBar: ProgressBar? = null
    var cvvLayout: ConstraintLayout? = null
    /**
     * When true, getInflatedView turns the nudge sheet's main button into a Back button and hides
     * the continue-without-saving text.
     */
    var isBackButtonMode = false
    var expiryLayout: ConstraintLayout? = null
    /**
     * Used in place of cardNumberEditText when initiatedFrom is "GlobalVault". Its text reaches
     * the view model joined with last4DigitsText in onResult.
     */
    var globalVaultCardEditText: MonitoringEditText? = null
    var globalVaultIssuerImage: ImageView? = null
    /**
     * Shows the last four digits of a saved card. onResult appends this text to the global vault
     * input before validating it.
     */
    var last4DigitsText: TextView? = null
    var issuerImage: ImageView? = null
    var cameraImage: ImageView? = null
    var saveCardNudgeButton: Button? = null
    var continueWithoutSavingText: TextView? = null
    var transparentView: View? = null
    var addCardLayout: ConstraintLayout? = null
    var scrollView: NestedScrollView? = null
    var mobileNumberEditText: EditText? = null

    var emiInstallmentLayout: ConstraintLayout? = null
    var emiSwitchGroup: Group? = null

    var removeOfferButton: TextView? = null
    /**
     * Defaults to "Cards" and is replaced in onCreate when the initiated_from argument is present.
     * It picks the screen name, the view-model mode and which card field is formatted.
     */
    var initiatedFrom: String = "Cards"
    /**
     * Read from the "paymentOption" argument. When it is a SavedCardOption, its card number
     * supplies the last four digits shown for global vault payments.
     */
    var selectedPaymentOption: PaymentOption? = null
    var emiSwitch: SwitchCompat? = null
    var emiSummaryLayout: ConstraintLayout? = null
    var processingFeeLayout: ConstraintLayout? = null
    var siSummaryLayout: ConstraintLayout? = null
    var siSummaryTitle: TextView? = null
    var selectInstallmentText: TextView? = null
    var emiInterestText: TextView? = null
    var noCostEmiText: TextView? = null
    var emiSummaryTitle: TextView? = null
    var processingFeeTitle: TextView? = null
    var cashBackText: TextView? = null
    var offerTitle: TextView? = null
    var offerDetailsText: TextView? = null
    var offerDiscountText: TextView? = null
    var consentText: TextView? = null
    var changeOfferLayout: ConstraintLayout? = null
    var totalAmountText: TextView? = null
    var nfcImage: ImageView? = null
    var skuOfferView: View? = null

    var bottomSheet: RoundedCornerBottomSheet? = null
    var emiTenuresLayout: ConstraintLayout? = null
    /**
     * Created the first time a tenure list is shown in getInflatedView. Later sheets reuse it and
     * only swap its list.
     */
    var emiTenuresAdapter: EmiTenuresAdapter? = null
    var cardAdditionalCharge: Double? = 0.0
    var cardDiscountAmount: Double? = 0.0
    var cardGstValue: Double? = 0.0
    var emiOption: EMIOption? = null

    var addNewCardTitle: TextView? = null
    /**
     * Mirrors the EMI switch. onCheckedChanged updates it on each toggle.
     */
    var isEmiEnabled = false
    var isConsentChecked: Boolean = false
    /**
     * Tenure options shown in the EMI bottom sheet. They are also handed to OfferFilterManager
     * when the EMI switch changes.
     */
    var emiTenuresList: ArrayList<PaymentOption>? = null
    /**
     * Activity-scoped, so it outlives this fragment. Its listener is cleared in onDestroy.
     */
    var sharedViewModel: PaymentViewModel? = null
    var globalVaultPhoneView: View? = null

    /**
     * Fragment-scoped view model, built by CardViewModelFactory with an empty parameter map. It
     * must exist before attachTextWatchers runs, which dereferences it with !!.
     */
    var cardViewModel: CardPaymentViewModel? = null

    val logTag: String = "AddCardFragment"
    /**
     * Group size for the card-number watcher. The expiry watcher uses expiryGroupSize with '/' as
     * its separator.
     */
    val cardNumberGroupSize: Int = 5
    val expiryGroupSize: Int = 3
    val expirySeparator: Char = '/'
    val delayMillis: Long = 500L

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Clicks that MultipleClickHandler rejects are dropped before any branch runs, so a
        // rejected repeat press of Pay starts nothing.
        if (!MultipleClickHandler.isSafeOnClickListener()) {
            return
        }
        Log.d(logTag, "onClick called")
        // A null view, or an id not listed here, matches no branch and the click does nothing.
        when (view?.id) {
            R.id.btnPay -> {
                //dismiss keyboard
                ViewUtils.hideSoftKeyboard(requireActivity())
                // The checkbox state is copied into cardOption before the nudge decision, so the
                // direct-payment path sees the user's latest choice.
                cardViewModel?.cardOption?.shouldSaveCard = saveCardCheckBox!!.isChecked
                // The save-card nudge is shown only when both the switch row and the checkbox are
                // visible and the box is unchecked. The sheet is opened with finalPayButtonState
                // false. In every other case, for example when saving is hidden for this card,
                // payment is submitted at once.
                if (saveCardSwitchLayout?.visibility == View.VISIBLE && saveCardCheckBox?.visibility == View.VISIBLE) {
                    if (saveCardCheckBox?.isChecked == false) {
                        cardViewModel?.let {
                            it._bottomSheetState.value = true
                            it.finalPayButtonState.value = false
                            it._bottomSheetShowTime.value = R.layout.save_card_nudge_bottomsheet
                        }
                    } else {
                        submitCardPayment()
                    }
                } else {
                    submitCardPayment()
                }
            }
            // Shows the transparent overlay and posts an expiry ToolTipModel built from a title
            // string, a body string and a null third value. The overlay click branch below hides
            // it again.
            R.id.ivToolTipExpiry -> {
                cardViewModel?.let {
                    it.isTransparentViewVisible.value = true
                    it.toolTipModel.value = ToolTipModel(
                        it.context.getString(R.string.payu_card_expiry),
                        it.context.getString(R.string.payu_credit_card_expiry),
                        null
                    )
                }
            }
            R.id.ivToolTipCvv -> {
                cardViewModel?.showCvvToolTip()
            }
            // Tapping the overlay hides it and sets show to true.
            R.id.transparentView -> {
                cardViewModel?.let {
                    it.isTransparentViewVisible.value = false
                    it.show.value = true
                }
            }
            // Removing an offer hides the change-offer view, clears the user's offer choice,
            // resets installment loading and marks no offer applied. When BIN info is known and
            // pricing live mode is on for its card type, the branch clears cardBinInfo and flags a
            // pricing call and an offer fetch, then refreshes card details so the price is worked
            // out again without the offer.
            R.id.tvRemoveOfferButton -> {
                sharedViewModel?.let {
                    it.showChangeOfferView(false)
                }
                InternalConfig.userSelectedOfferInfo = null
                cardViewModel?.handleLoadingInstallmentsForCard(false)
                cardViewModel?.setOfferApplied(false)
                cardViewModel?.let {
                    val binInfo = it.cardOption.cardBinInfo
                    if (binInfo != null && Utils.isPricingLiveModeEnabled(binInfo.cardType?.name)) {
                        it.shouldCallPricingApi = true
                        it.cardBinInfo = null
                        it.shouldFetchOffers = true
                        it.refreshCardDetails()
                    }
                }
            }
            R.id.tvOfferDetails -> {
                sharedViewModel?.let {
                    it.showOfferDetails(true)
                }
            }
            R.id.iv_camera_image ->{
                // The scanner is opened only when the scanner SDK class is on the classpath.
                // onCreateView hides the camera icon under the same check.
                if (Utils.isSdkAvailable("com.payu.cardscanner.PayU")) {
                    PayU.openScanner(requireContext(), EmptyCardListener(this))
                }
            }
            // Opens the same save-card nudge sheet as the Pay button, but with finalPayButtonState
            // set to true.
            R.id.ivSavedCardNudge ->{
                cardViewModel?.let{
                    it._bottomSheetState.value = true
                    it.finalPayButtonState.value = true
                    it._bottomSheetShowTime.value = R.layout.save_card_nudge_bottomsheet
                }
            }
            R.id.rlEmiInstallment ->{
                // The installment row briefly becomes focusable in touch mode so it can take
                // focus. That makes the card, expiry or CVV field lose focus, which runs its blur
                // validation in onFocusChange. The row is then made non-focusable again.
                emiInstallmentLayout?.apply {
                    isFocusableInTouchMode = true
                    requestFocus()
                    isFocusableInTouchMode = false
                }
                // Asks for the EMI tenure sheet, then shows errors for any card number, expiry or
                // CVV that is still invalid, so the user sees why tenures cannot load yet.
                cardViewModel?._bottomSheetShowTime?.value = R.layout.layout_emi_tenure
                cardViewModel?.run {
                    if (!isCardNumberValid) {
                        validateCardNumber()
                    }
                    if (!isValidExpiryDate) {
                        expiryError.value = context.getString(R.string.payu_invalid_expiry)
                    }
                    if (!isCorrectCVVLength) {
                        cvvError.value = context.getString(R.string.payu_cvv_error)
                    }
                }
            }
            R.id.iv_nfc_image -> {
                val nfcAdapter = NfcAdapter.getDefaultAdapter(activity)
                // NFC counts as usable only when the device has an adapter and it is switched on.
                // Otherwise the method shows a dialog and returns without opening the NFC screen.
                val isNfcEnabled = nfcAdapter != null && nfcAdapter.isEnabled
                ViewUtils.hideSoftKeyboard(activity)
                if (!isNfcEnabled) {
                    // Ask the user to turn NFC on before scanning
                    val dialogActivity = activity
                    val openSettings = androidx.navigation.compose.r(dialogActivity, 1)
                    val dialogView = LayoutInflater.from(dialogActivity)
                        .inflate(com.payu.nfc.R.layout.permission_dialog_layout, null)
                    val dialogTitle = dialogView.findViewById<AppCompatTextView>(com.payu.nfc.R.id.dialogTitle)
                    val dialogMessage = dialogView.findViewById<AppCompatTextView>(com.payu.nfc.R.id.dialogMessage)
                    dialogTitle.text = "Allow NFC Access"
                    dialogMessage.text = "This app needs access to NFC to read card details."
                    // The dialog cannot be cancelled, so it closes only through the Allow or Don't
                    // Allow button.
                    AlertDialog.Builder(dialogActivity, com.payu.nfc.R.style.PermissionDialogTheme)
                        .setView(dialogView)
                        .setPositiveButton("Allow", PermissionAllowListener(openSettings, 0))
                        .setNegativeButton("Don't Allow", PermissionDenyListener(0))
                        .setCancelable(false)
                        .create()
                        .show()
                    return
                }
                // The impression is logged only on the path that goes on to open NFCActivity.
                AnalyticsUtils.logNFCImpression(activity as Context, "NFC Page Opened")
                val nfcActivity = activity
                val nfcResultCallback = S(this, 28)
                // Nothing is started when the fragment has no host activity.
                if (nfcActivity != null) {
                    org.slf4j.helpers.m.f = nfcResultCallback
                    nfcActivity.startActivity(Intent(nfcActivity, NFCActivity::class.java))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle, or a missing initiated_from key, keeps the default "Cards".
        // getParcelable returns null when paymentOption is absent.
        arguments?.let {
            if (it.get("initiated_from") != null) {
                initiatedFrom = it.getString("initiated_from").toString()
            }
            selectedPaymentOption = it.getParcelable("paymentOption")
        }
        NfcAdapter.getDefaultAdapter(activity)
    }

    /**
     * Sets up the view for the fragment.
     *
     * @param inflater The LayoutInflater to use when inflating the view.
     * @param container The parent view to attach the fragment's UI to.
     * @param savedInstanceState A Bundle containing the fragment's previously
     * saved state, if the fragment is being
     * re-created.
     * @return The View for the fragment's UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated without attaching. The container only supplies layout parameters.
        val view = inflater.inflate(R.layout.add_card_layout, container, false)
        consentText = view.findViewById(R.id.tv_consent_text)
        cardNumberEditText = view.findViewById(R.id.et_add_card)
        bajajCardEditText = view.findViewById(R.id.et_bajaj_card_no)
        cardNumberLayout = view.findViewById(R.id.rlCardNumber)
        cvvLayout = view.findViewById(R.id.rlCvv)
        expiryEditText = view.findViewById(R.id.etExpiry)
        nameOnCardEditText = view.findViewById(R.id.etNameOnCard)
        expiryLayout = view.findViewById(R.id.rlExpiry)
        saveCardCheckBox = view.findViewById(R.id.switchSaveCard)
        emiSwitch = view.findViewById(R.id.switchEmiLayout)
        cvvEditText = view.findViewById(R.id.etCvv)
        cvvTooltipIcon = view.findViewById(R.id.ivToolTipCvv)
        issuerImage = view.findViewById(R.id.iv_issuer_image)
        cameraImage = view.findViewById(R.id.iv_camera_image)
        cameraImage?.setOnClickListener(this)
        expiryTooltipIcon = view.findViewById(R.id.ivToolTipExpiry)
        expiryErrorText = view.findViewById(R.id.tvErrorExpiry)
        cvvErrorText = view.findViewById(R.id.tvErrorCvv)
        offerText = view.findViewById(R.id.tvOfferText)
        addNewCardTitle = view.findViewById(R.id.tvAddNewCard)
        payButtonLayout = view.findViewById(R.id.payButtonLayout)
        // The Pay button and its progress bar are looked up inside payButtonLayout rather than the
        // root view.
        payButton = payButtonLayout?.findViewById(R.id.btnPay)
        payProgressBar = payButtonLayout?.findViewById(R.id.cpbProgressBarBtn)
        transparentView = view.findViewById(R.id.transparentView)
        addCardLayout = view.findViewById(R.id.llAddCard)
        scrollView = view.findViewById(R.id.scrollViewAddCard)
        emiInstallmentLayout = view.findViewById(R.id.rlEmiInstallment)
        emiTenuresLayout = view.findViewById(R.id.rlEmiTenuresLayout)
        cardNumberLabel = view.findViewById(R.id.tvCardNumberLabel)
        val mobileNumberLabel =
            view.findViewById<TextView>(R.id.tvMobileNumberLabel)
        val rlMobileNumber = view.findViewById<ConstraintLayout>(R.id.rlMobileNumber)
        val errorTextView = view.findViewById<TextView>(R.id.tvMobileNumberError)
        mobileNumberEditText = view.findViewById(R.id.etMobileNumber)
        // Prefills the mobile field from the payment parameters' phone. A null phone leaves the
        // field empty.
        mobileNumberEditText?.setText(
            SdkUiInitializer.apiLayer?.payUPaymentParams?.phone
        )
        nameOnCardLayout = view.findViewById(R.id.llNameOnCard)
        val mobileNumberProgressBar = view.findViewById<ProgressBar>(R.id.pbMobileNumber)
        val ivEmiIcon = view.findViewById<ImageView>(R.id.ivEmiIcon)
        val tvFooterEmiName = view.findViewById<TextView>(R.id.tvFooterEmiName)
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        siSummaryLayout = view.findViewById(R.id.siSummary)
        offerTitle = view.findViewById(R.id.tvOfferTitle)
        offerDetailsText = view.findViewById(R.id.tvOfferDetails)
        offerDiscountText = view.findViewById(R.id.tvOfferDisc)
        removeOfferButton = view.findViewById(R.id.tvRemoveOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)
        totalAmountText = view.findViewById(R.id.tvTotalAmountDisplay)
        saveCardSwitchLayout = view.findViewById(R.id.rlSwitchSaveCard)
        selectInstallmentText = view.findViewById(R.id.tvSelectInstallment)
        emiInterestText = view.findViewById(R.id.tvEmiInterest)
        noCostEmiText = view.findViewById(R.id.tvNoCostEmi)
        emiSummaryLayout = view.findViewById(R.id.emiSummary)
        processingFeeLayout = view.findViewById(R.id.emiSummaryProcessingFee)
        // Both summary titles share the id tv_emi_summary_title. Looking them up inside different
        // parent layouts gives each one its own TextView.
        emiSummaryTitle = emiSummaryLayout?.findViewById(R.id.tv_emi_summary_title)
        processingFeeTitle = processingFeeLayout?.findViewById(R.id.tv_emi_summary_title)
        cashBackText = view.findViewById(R.id.tvEmiCashBackText)
        removeOfferButton?.apply {
            setOnClickListener(this@AddCardFragment)
        }
        transparentView?.apply {
            setOnClickListener(this@AddCardFragment)
        }
        payButton?.setOnClickListener(this)
        expiryTooltipIcon?.setOnClickListener(this)
        cvvTooltipIcon?.setOnClickListener(this)
        cardNumberEditText?.onFocusChangeListener = this
        mobileNumberEditText?.onFocusChangeListener = this
        bajajCardEditText?.onFocusChangeListener = this
        cardNumberEditText?.setOnMonitorListener(this)
        expiryEditText?.onFocusChangeListener = this
        cvvEditText?.onFocusChangeListener = this
        nameOnCardEditText?.onFocusChangeListener = this
        saveCardCheckBox?.setOnCheckedChangeListener(this)
        emiSwitch?.setOnCheckedChangeListener(this)
        emiInstallmentLayout?.setOnClickListener(this)
        nameOnCardView = view.findViewById(R.id.rlNameOnCard)
        // The Pay button takes its background from the configured primary colour, with a library
        // colour resource as fallback, and its text colour from the configured base text colour.
        ViewUtils.updateBackgroundColor(
            requireContext(),
            payButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(payButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)
        globalVaultCardEditText = view.findViewById(R.id.etAddCardGv)
        last4DigitsText = view.findViewById(R.id.last4digitCards)
        val savedCardOption = selectedPaymentOption as? SavedCardOption
        val cardNumber = savedCardOption?.cardNumber
        val cardLength = cardNumber?.length ?: 0
        // Only card numbers longer than four characters produce a suffix. For example
        // "123456789012" (length 12) gives substring(8, 12), which is "9012". A four-character or
        // missing number leaves the text unchanged.
        if (cardLength > 4) {
            val savedCardOption = selectedPaymentOption as? SavedCardOption
            val cardNumber = savedCardOption?.cardNumber
            val last4Digits = cardNumber?.substring(cardLength - 4, cardLength)
            last4DigitsText?.text = last4Digits
        }
        globalVaultIssuerImage = view.findViewById(R.id.iv_issuer_image_gv)
        globalVaultCardEditText?.onFocusChangeListener = this
        globalVaultCardEditText?.setOnMonitorListener(this)
        emiSwitchGroup = view.findViewById(R.id.rlSwitchEmi)
        val ivSaveCardNudgeIcon = view.findViewById<ImageView>(R.id.ivSavedCardNudge)
        ivSaveCardNudgeIcon?.setOnClickListener(this)
        if (!Utils.isSdkAvailable("com.payu.cardscanner.PayU")) {
            cameraImage?.visibility = View.GONE
        }
        // Requests the image for the selected option, passing payu_cards_placeholder in the
        // ImageParam. No request is made when no option was passed in.
        selectedPaymentOption?.let { cardOption ->
            ImageParam(cardOption, true, R.drawable.payu_cards_placeholder).let{ imageParam ->
                SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                    imageParam,
                    com.google.android.material.snackbar.f(this, 8)
                )
            }
        }
        // The last-four-digits label is shown only for global vault payments, where it completes
        // the partial number typed in globalVaultCardEditText.
        if (initiatedFrom == "GlobalVault") last4DigitsText?.visibility = View.VISIBLE
        offerDetailsText?.setOnClickListener(this)
        nfcImage = view.findViewById(R.id.iv_nfc_image)
        nfcImage?.setOnClickListener(this)
        // The NFC icon is shown only when NFC is enabled in InternalConfig, the device has an
        // adapter and NfcStateHolder reports SUCCESS. Otherwise it keeps its layout visibility.
        if (InternalConfig.isNfcEnabled) {
            if (NfcAdapter.getDefaultAdapter(activity) != null && NfcStateHolder.nfcStatus == NfcStatus.SUCCESS) {
                nfcImage?.visibility = View.VISIBLE
            }
        }
        globalVaultPhoneView = view.findViewById(R.id.rlGlobalVaultPhoneStting)
        val phoneView = globalVaultPhoneView?.findViewById<TextView>(R.id.tvGlobalVaultPhoneNumber)
        val ivGvSettings =  globalVaultPhoneView?.findViewById<ImageView>(R.id.ivGvSettings)
        // The phone number text and the settings icon share PaymentActionClickListener, told apart
        // by the integer key 0 or 1.
        phoneView?.setOnClickListener(PaymentActionClickListener(this, 0))
        ivGvSettings?.setOnClickListener(PaymentActionClickListener(this, 1))
        // Set up the ViewModelProvider to get the ViewModel for this fragment.
        activity?.let {
            // The shared view model is scoped to the host activity. Without an activity,
            // onCreateView throws instead of running with no shared state.
            sharedViewModel = ViewModelProvider(it).get(PaymentViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        val params = HashMap<String, Any>()
        // Initialize the CardPaymentViewModel using ViewModelProvider.
        cardViewModel = ViewModelProvider(
            this,
            CardViewModelFactory(requireActivity().application, params)
        )[CardPaymentViewModel::class.java]
        // Set focus on the card number EditText and show the keyboard.
        cardNumberEditText?.requestFocus()
        // Tells the view model the card field has focus, matching the requestFocus call just
        // before it.
        cardViewModel?.focusChange(true)
        cardNumberEditText?.let { ViewUtils.showSoftKeyboard(it) }
        globalVaultCardEditText?.requestFocus()
        cardViewModel?.focusChange(true)
        globalVaultCardEditText?.let { ViewUtils.showSoftKeyboard(it) }

        // The view model gets the entry point. "Sodexo" sets isSodexo and Sodexo note details,
        // "GlobalVault" sets isGlobalVaultTxn with card note details, and anything else clears
        // isGlobalVaultTxn and uses card note details.
        cardViewModel?.apply {
            initiatedFrom = this@AddCardFragment.initiatedFrom
            if (initiatedFrom.isNotEmpty() && initiatedFrom == "Sodexo") {
                isSodexo.value = true
                customNoteDetails.value =
                    Utils.getCustomeNoteDetails(
                        PaymentType.SODEXO,
                        SdkUiInitializer.apiLayer?.config?.customNoteDetails
                    )
            } else if (initiatedFrom.isNotEmpty() && initiatedFrom == "GlobalVault") {
                isGlobalVaultTxn.value = true
                customNoteDetails.value =
                    Utils.getCustomeNoteDetails(
                        PaymentType.CARD,
                        SdkUiInitializer.apiLayer?.config?.customNoteDetails
                    )
            } else{
                isGlobalVaultTxn.value = false
                customNoteDetails.value =
                    Utils.getCustomeNoteDetails(
                        PaymentType.CARD,
                        SdkUiInitializer.apiLayer?.config?.customNoteDetails
                    )
            }
        }

        // Starting defaults: a new regular card is not saved, while the Sodexo option is marked
        // for saving. The save switch later updates the Sodexo and selected options, and the Pay
        // click copies the checkbox into cardOption.
        cardViewModel?.cardOption?.shouldSaveCard = false
        cardViewModel?.sodexoCardOption?.shouldSaveCard = true

        // Passes the current charges, and any selected offer discount, to the shared view model
        // before the observers are bound.
        updatePriceSummary()
        // EMI entry is labelled one level deeper. For example initiatedFrom "EMI" gives "L4 EMI",
        // while "Cards" gives "L3 Cards".
        if (initiatedFrom == PaymentType.EMI.name) {
            sharedViewModel?.screenName?.value = "L4 $initiatedFrom"
        }
        else {
            sharedViewModel?.screenName?.value = "L3 $initiatedFrom"
        }
        if (initiatedFrom == "GlobalVault") {
            attachTextWatchers(globalVaultCardEditText)
        } else {
            attachTextWatchers(cardNumberEditText)
        }
        // Observers are bound last, once every view field and both view models are set, so their
        // first emissions find the views they update.
        observeViewModels()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listeners on both view models, since the shared one lives on with the
        // activity and would otherwise keep calling into this destroyed fragment.
        sharedViewModel?.listener = null
        cardViewModel?.listener = null
        updatePriceSummary()
        // Removes layoutListener from addCardLayout's view tree observer.
        ViewUtils.removeViewTreeListener(layoutListener, addCardLayout)
    }

    /**
     * Attaches custom text watchers to EditTexts.
     *
     * @param cardNumberEditText EditText whose card number input is formatted
     */
    fun attachTextWatchers(cardNumberEditText: MonitoringEditText?) {
        // Initialize and attach format watchers to EditTexts
        cardNumberWatcher = CardTextWatcher(
            cardNumberEditText,
            cardNumberGroupSize,
            cardViewModel!!.cardNumberSeparator[0],
            this
        )

        expiryWatcher = CardTextWatcher(expiryEditText, expiryGroupSize, expirySeparator, this)
        cvvWatcher = CardTextWatcher(cvvEditText, 6, '\u0000', this)
        nameWatcher = CardTextWatcher(nameOnCardEditText, 6, '\u0000', this)
        mobileWatcher = CardTextWatcher(mobileNumberEditText, 6, '\u0000', this)
        bajajCardWatcher = CardTextWatcher(bajajCardEditText, 6, '\u0000', this)

        // The card number watcher goes only on the field it formats (the parameter).
        cardNumberEditText?.addTextChangedListener(cardNumberWatcher)
        expiryEditText?.addTextChangedListener(expiryWatcher)
        cvvEditText?.addTextChangedListener(cvvWatcher)
        nameOnCardEditText?.addTextChangedListener(nameWatcher)
        mobileNumberEditText?.addTextChangedListener(mobileWatcher)
        bajajCardEditText?.addTextChangedListener(bajajCardWatcher)
    }

    /**
     * Called with the content of whichever bottom sheet was inflated, either the EMI tenure sheet
     * or the save-card nudge. A view missing from that sheet makes its lookup return null, so each
     * block is guarded.
     */
    override fun getInflatedView(view: View, roundedCornerBottomSheet: RoundedCornerBottomSheet) {
        view.findViewById<ImageView>(R.id.ivCloseIcon)?.setOnClickListener(PaymentActionClickListener(this, 2))
        val tvAmount = view.findViewById<TextView>(R.id.tvAmount)
        if (tvAmount != null) {
            // Parses the payment amount as a Double before formatting it. For example "100"
            // becomes 100.0 and then the string "100.0", which goes into the payu_pay_amount text.
            tvAmount.text = context?.getString(
                R.string.payu_pay_amount,
                Utils.formatAmount(
                    SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull().toString()
                )
            )
        }
        // The tenure list is bound only when it has entries. The adapter is made once, and later
        // sheets reuse it through setList.
        if (!emiTenuresList.isNullOrEmpty()) {
            val rvEmiTenures = view.findViewById<RecyclerView>(R.id.rvEmiTenures)
            rvEmiTenures?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val adapter = emiTenuresAdapter
            if (adapter == null) {
                emiTenuresAdapter = EmiTenuresAdapter(emiTenuresList, androidx.compose.animation.f(this, 10))
            } else {
                emiTenuresList?.let { adapter.setList(it) }
            }
            rvEmiTenures?.adapter = emiTenuresAdapter
        }
        saveCardNudgeButton = view.findViewById(R.id.btnSaveCardNudgePayNow)
        continueWithoutSavingText = view.findViewById(R.id.tvContinueWithoutSaving)
        ViewUtils.updateBackgroundColor(
            requireContext(),
            saveCardNudgeButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            R.color.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(saveCardNudgeButton, SdkUiInitializer.apiLayer?.config?.baseTextColor)
        // In back mode the main button reads Back and uses listener key 3, with the continue text
        // hidden. Otherwise it reads save-and-pay with key 4, and the continue text gets key 5.
        if (isBackButtonMode) {
            saveCardNudgeButton?.text = resources.getString(R.string.payu_back)
            continueWithoutSavingText?.visibility = View.GONE
            saveCardNudgeButton?.setOnClickListener(PaymentActionClickListener(this, 3))
        } else {
            saveCardNudgeButton?.text = resources.getString(R.string.payu_save_card_and_pay)
            saveCardNudgeButton?.setOnClickListener(PaymentActionClickListener(this, 4))
            continueWithoutSavingText?.setOnClickListener(PaymentActionClickListener(this, 5))
        }
    }

    /**
     * This method is called when a checkbox is toggled.
     *
     * @param buttonView The checkbox that was toggled.
     * @param isChecked Whether the checkbox is checked or not.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Get the id of the checkbox that was toggled.
        val id = buttonView?.id

        // If the checkbox is the save card checkbox, then do something.
        if (id == R.id.switchSaveCard) {
            // Unchecking changes the title to the enter-details text and warns that the card will
            // not be saved. Checking restores the add-card title and confirms that it will be
            // saved.
            if (!isChecked) {
                addNewCardTitle?.text = resources.getString(R.string.payu_enter_card_details)
                ViewUtils.showSnackBar(
                    resources.getString(R.string.payu_this_card_will_not_be_saved),
                    R.drawable.payu_cards_placeholder,
                    activity
                )
            } else {
                addNewCardTitle?.text = resources.getString(R.string.payu_add_new_card)
                ViewUtils.showSnackBar(
                    resources.getString(R.string.payu_this_card_will_be_saved),
                    R.drawable.payu_cards_placeholder,
                    activity
                )
            }
            // Update the shouldSaveCard value on the card view model.
            cardViewModel?.sodexoCardOption?.shouldSaveCard = isChecked
            // Update the selected payment option if it exists.
            cardViewModel?.selectedPaymentOption?.shouldSaveCard = isChecked
        } else if (id == R.id.switchEmiLayout) {
            // Any EMI toggle first clears all tenure, eligibility, fee and selection state, both
            // in the view model and in InternalConfig.isPaymentOptionSelected, so no earlier
            // tenure choice survives.
            isEmiEnabled = isChecked
            cardViewModel?.let {
                InternalConfig.isPaymentOptionSelected = false
                it.isPaymentOptionSelected = false
                it.isEmiEnabled.value = isChecked
                it.selectInstallmentText.value = it.context.getString(R.string.payu_select_installment)
                it.processingFee.value = null
                it.isEmiEnabledCard = isChecked
                it.selectedPaymentOption = null
                it.emiStateForCard.value = Event(false)
                it.isCardEligibilitySuccess.value = false
                it.selectedInstallmentAddress.value = null
                it.isEmiTenureSelected = false
                // Turning EMI on puts the page in its loading-installments state before the
                // installment request starts. Turning it off clears the total and payable amounts.
                if (isChecked) {
                    it.pageState.value = it.loadingInstallmentsState
                    it.handleLoadingInstallmentsForCard()
                } else {
                    it.totalAmount.value = null
                    it.payableAmount.value = null
                    // Avoid refreshing the card details in SI flow
                    if (!Utils.isSiTxn()) {
                        if (it.isEmiEnabledCard) {
                            it.handleLoadingInstallmentsForCard()
                        } else {
                            it.cardBinInfo = null
                            it.shouldFetchOffers = true
                            it.refreshCardDetails()
                        }
                    }
                }
                // The Pay button is re-evaluated after the reset, and the stored interest charge
                // is cleared.
                it.updatePayNowButton()
                InternalConfig.interestCharged = null
            }
            sharedViewModel?.let {
                // Updates the offer filter with the EMI flag and current tenure list, hides the
                // change-offer view and drops the user's offer choice, so offers are chosen again
                // for the new mode.
                OfferFilterManager.handlePayUsingEMI(isChecked, emiTenuresList, it)
                it.showChangeOfferView(false)
                InternalConfig.userSelectedOfferInfo = null
            }
            if (!isChecked) {
                cardViewModel?.let { cardVM ->
                    cardVM.cardBinInfo = null
                    cardVM.shouldFetchOffers = true
                    cardVM.refreshCardDetails()
                }
            }
        }
    }

    /**
     * Card and Sodexo card payments initiate from this code
     */
    fun submitCardPayment() {
        // Check if there is an internet connection. If there is not, show a snackbar and return.
        if (ViewUtils.isInternetAvailable(requireContext())) {
            ViewUtils.dismissSnackBar()
        } else {
            // Offline: registers the network receiver with the application context, shows the
            // no-internet snackbar and returns before the loader is shown or any option is built.
            NetworkManager.registerReceiver(requireContext().applicationContext)
            ViewUtils.showSnackBar(
                resources.getString(R.string.payu_no_internet_connection),
                R.drawable.payu_no_internet,
                activity
            )
            return
        }
        cardViewModel?.cardOption?.nameOnCard = nameOnCardEditText?.text.toString().trim()

        cardViewModel?.apply {
            // The payment loader is shown before any card option is filled in.
            isPaymentLoaderVisible.value = Event(true)
            // Sodexo cards fill sodexoCardOption and mark it as a new card. In both branches the
            // separator is removed from the number, so with a ' ' separator "1234 5678" would
            // become "12345678".
            if (cardScheme.value == CardScheme.SODEXO) {
                // Set the payment details in sodexoCardOption
                sodexoCardOption.isNewCard = true
                sodexoCardOption.expiryMonth = expiryMonth
                sodexoCardOption.expiryYear = expiryYear
                sodexoCardOption.cardNumber =
                    cardNumber.replace(cardNumberSeparator, "", ignoreCase = true)
                sodexoCardOption.cvv = cvv
                sodexoCardOption.paymentType = PaymentType.SODEXO
                sodexoCardOption.cardBinInfo?.additionalCharge = additionalCharge.value
                AnalyticsUtils.logSaveCard(context, "L3 Sodexo")
                AnalyticsUtils.logMakePaymentEvent(context.applicationContext, sodexoCardOption)
            } else{
                // Set the entered card details on the card option
                cardOption.expiryMonth = expiryMonth
                cardOption.expiryYear = expiryYear
                cardOption.cardNumber = cardNumber.replace(cardNumberSeparator, "", ignoreCase = true)
                cardOption.cvv = cvv
                cardOption.paymentType = PaymentType.CARD
                cardOption.cardBinInfo?.additionalCharge = additionalCharge.value
            }

            /**
             * L3 Log Payment event
             */
            AnalyticsUtils.logSaveCard(context, "L3 Cards")
            AnalyticsUtils.logMakePaymentEvent(context.applicationContext, cardOption)
            // When SI parameters exist, they receive the card type name as ccCategory and the card
            // category as ccCardType, both taken from the BIN info.
            SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.apply {
                ccCategory = cardOption.cardBinInfo?.cardType?.name
                ccCardType = cardOption.cardBinInfo?.cardCategory
            }

            // With EMI on, no payment is made here. The entered card details go into the selected
            // tenure option, and the payment state moves to CardTenureEligibility, with a toolbar
            // built from that option's additional charge. When EMI is on but no tenure is
            // selected, nothing is sent.
            if (isEmiEnabledCard) {
                selectedPaymentOption?.let { option ->
                    option.cardNumber = cardOption.cardNumber
                    option.cardBinInfo = cardOption.cardBinInfo
                    option.cvv = cardOption.cvv
                    option.expiryMonth = cardOption.expiryMonth
                    option.expiryYear = cardOption.expiryYear
                    val paymentFlowState = PaymentFlowState()
                    paymentFlowState.paymentState = PaymentState.CardTenureEligibility
                    SdkUiInitializer.apiLayer?.updatePaymentState(
                        Utils.getPaymentModel(option, paymentFlowState),
                        ViewUtils.getToolbar(context, option.additionalCharge)
                    )
                }
            } else if (cardScheme.value == CardScheme.SODEXO) {
                makeCardPayment(sodexoCardOption)
            } else {
                makeCardPayment(cardOption)
            }
        }
        // Turns screen protection off once submission has been handed on.
        CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)

    }

    /**
     * Called when a view that is being monitored for input detects a paste action.  This method is
     * called when the user pastes text into the view.
     */
    override fun onTextPaste() {
        // After a paste, the cursor moves to the end of the card-number text.
        cardNumberEditText?.run {
            setSelection(text.length)
        }
    }

    /**
     * Called when the view gains or loses focus.
     *
     * @param view The view that has changed focus.
     * @param isInFocus A boolean indicating whether or not the view has gained focus.
     */
    override fun onFocusChange(view: View?, isInFocus: Boolean) {
        // Get the id of the view that has changed focus.
        when (view?.id) {
            R.id.et_add_card -> {
                // The offline check runs on every focus change of the card field, both gaining and
                // losing focus.
                if (!ViewUtils.isInternetAvailable(requireContext())) {
                    NetworkManager.registerReceiver(requireContext().applicationContext)
                    ViewUtils.showSnackBar(
                        resources.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        activity
                    )
                }
                cardViewModel?.let {
                    it.focusChange(isInFocus)
                }
            }
            R.id.etCvv -> {
                cardViewModel?.let {
                    val cvvError = it.cvvError
                    // On blur the field is marked unfocused and validated, the CVV error is set or
                    // cleared, and the whole callback returns.
                    if (!isInFocus) {
                        it.isCvvFieldFocused = false
                        it.getCvvValidationError()
                        if (it.isCorrectCVVLength) {
                            cvvError.value = null
                        } else {
                            cvvError.value =
                                it.context.getString(R.string.payu_cvv_error)
                        }
                        return
                    }

                    // On focus the field is validated first, and isCvvInFocus is raised only when
                    // cvvError is null.
                    it.getCvvValidationError()
                    it.isCvvFieldFocused = true
                    if (cvvError.value == null) {
                        it.isCvvInFocus.value = true
                    }
                }
            }
            R.id.etExpiry -> {
                cardViewModel?.let {
                    val expiryError = it.expiryError
                    // Same order as the CVV branch. Blur validates the expiry date and sets or
                    // clears its error, and focus raises isExpiryInFocus only when no expiry error
                    // is set.
                    if (!isInFocus) {
                        it.isExpiryFieldFocused = false
                        it.getExpiryDateValidationError()
                        if (it.isValidExpiryDate) {
                            expiryError.value = null
                        } else {
                            expiryError.value =
                                it.context.getString(R.string.payu_invalid_expiry)
                        }
                        return
                    }

                    it.getExpiryDateValidationError()
                    it.isExpiryFieldFocused = true
                    if (expiryError.value == null) {
                        it.isExpiryInFocus.value = true
                    }
                }
            }

            R.id.etNameOnCard -> {
                // Set the focus state of the name on card edit text field to the isNameInFocus
                // property on the card view model.
                cardViewModel?.isNameInFocus?.value = isInFocus
            }
        }
    }

    /**
     * Called when the activity that this fragment is attached to is paused.
     */
    override fun onPause() {
        super.onPause()
        // Hide the keyboard from the activity
        ViewUtils.hideSoftKeyboard(activity)
    }

    /**
     * Call to update the state that the fragment is attached to the Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Update layout security settings
        val isProtectedScreen = SdkUiInitializer.apiLayer?.config
            ?.isProtectedScreen(requireActivity().applicationContext) ?: false
        CommonUIViewUtils.updateLayoutSecurity(requireActivity(), isProtectedScreen)

    }

    /**
     * Call to update the state that the fragment is detached from the unattached state
     */
    override fun onDetach() {
        super.onDetach()
        // Update layout security settings
        CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
    }

    /**
     * Called when the text of a text field has changed.
     *
     * @param viewId The id of the text field.
     * @param text The text that was entered into the text field.
     */
    override fun onResult(viewId: Int, text: String) {
        when (viewId) {
            R.id.et_add_card -> {
                // The raw card-number text goes to the view model, which handles validation and
                // BIN lookup for it.
                cardViewModel?.handleCardNumber(text)
            }
            R.id.etExpiry -> {
                /*
                Initialises Expiry Date String
                */
                cardViewModel?.let {
                    // Stores the expiry text, sets show to true, validates it, then publishes the
                    // validity for the observers.
                    it.expiryDate = text
                    it.show.value = true

                    // after getting the text from EditText,
                    // the validity of the text is determined and the result is reflected on view
                    it.getExpiryDateValidationError()

                    it.isExpiryDateValid.value = it.isValidExpiryDate
                }
            }
            R.id.etCvv -> {
                /*
                 *  Initialises CVV String
                 */
                cardViewModel?.let {
                    // Same sequence for the CVV: store it, set show, validate, publish isCvvValid.
                    it.cvv = text
                    it.show.value = true

                    // after getting the text from EditText,
                    // the validity of the text is determined and the result is reflected on view
                    it.getCvvValidationError()

                    it.isCvvValid.value = it.isCorrectCVVLength
                }
            }
            R.id.etNameOnCard -> {
                /*
                 * Checks if text entered in "NameOnCard" is a valid name
                 */
                cardViewModel?.let {
                    // The name's validity feeds straight into the Pay button state.
                    it.isNameValid = Utils.isValidNameOnCard(text)
                    it.updatePayNowButton()
                }
            }
            R.id.etMobileNumber -> {
                /*
                 * Checks if text entered in "MobileNumber" has valid Phone Number
                 */
                cardViewModel?.let {
                    // The number is trimmed first, so a blank entry such as "   " becomes empty
                    // and is invalid without calling the phone check.
                    val phoneNumber = text.trim()
                    it.isPhoneNumberValid = phoneNumber.isNotEmpty() && Utils.isValidPhoneNumber(phoneNumber)
                    it.updatePayNowButton()
                }
            }

            R.id.etAddCardGv -> {
                // The typed part of a global vault card is joined with the shown last four digits.
                // For example "12345678" plus "9012" is validated as "123456789012".
                cardViewModel?.handleCardNumber(text + last4DigitsText?.text)
            }
        }
    }

    override fun bottomSheetAttach() {
    }

    override fun bottomSheetDetach() {
    }

    override fun handleBottomSheetClose() {
    }

    /**
     * When the selected offer has a total discounted amount, the theme is built with that discount
     * and isOfferApplied true. Otherwise only the charges are passed. A missing GST value counts
     * as 0.0 in both branches.
     */
    fun updatePriceSummary(){
        val selectedOfferInfo = InternalConfig.selectedOfferInfo
        if (selectedOfferInfo?.totalDiscountedAmount != null) {
            sharedViewModel?.let {
                it.handleSiEMITheme(
                    discountedAmount = InternalConfig.selectedOfferInfo?.totalDiscountedAmount,
                    additionalCharge = sharedViewModel?.paymentOption?.additionalCharge,
                    gstPercentage = sharedViewModel?.paymentOption?.gstPercentageValue,
                    gstValue = sharedViewModel?.paymentOption?.gstValue ?: 0.0,
                    isOfferApplied = true
                )
            }
        } else {
            sharedViewModel?.let {
                it.handleSiEMITheme(
                    additionalCharge = it.paymentOption?.additionalCharge,
                    gstPercentage = sharedViewModel?.paymentOption?.gstPercentageValue,
                    gstValue = sharedViewModel?.paymentOption?.gstValue ?: 0.0
                )
            }
        }
    }

    /**
     * Observes the view model data used by this screen.
     */
    fun observeViewModels() {
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        // Each observer object gets an integer key that selects its handling.
        cardViewModel?.cardScheme?.observe(viewLifecycleOwner, ViewStateObserver(this, 28))
        cardViewModel?.additionalCharge?.observe(viewLifecycleOwner, ViewStateObserver(this, 4))
        cardViewModel?.cardNumberError?.observe(viewLifecycleOwner, ViewStateObserver(this, 13))
        cardViewModel?.mobileNumberVisibility?.observe(viewLifecycleOwner, ViewStateObserver(this, 24))
        cardViewModel?.pageState?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 5))
        cardViewModel?.issuerLogo?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 17))
        cardViewModel?.nameOnCardVisibility?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 25))
        cardViewModel?.customNoteDetails?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 26))
        cardViewModel?.expiryError?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 27))
        cardViewModel?.cvvError?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 28))
        cardViewModel?.bajajCardVisibility?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 8))
        cardViewModel?.cvvVisibility?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 19))
        cardViewModel?.isNameInFocus?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 29))
        cardViewModel?.isExpiryInFocus?.observe(viewLifecycleOwner, AddCardLiveDataObserver(this, 1))
        cardViewModel?.isCvvInFocus?.observe(viewLifecycleOwner, AddCardLiveDataObserver(this, 2))
        cardViewModel?.cvvMaxLength?.observe(viewLifecycleOwner, AddCardLiveDataObserver(this, 3))
        cardViewModel?.consentTextVisibility?.observe(viewLifecycleOwner, ViewStateObserver(this, 0))
        cardViewModel?.offerMessage?.observe(viewLifecycleOwner, ViewStateObserver(this, 1))
        cardViewModel?.isTransparentViewVisible?.observe(viewLifecycleOwner, ViewStateObserver(this, 2))
        cardViewModel?.toolTipModel?.observe(viewLifecycleOwner, ViewStateObserver(this, 3))
        cardViewModel?.cvvToolTipModel?.observe(viewLifecycleOwner, ViewStateObserver(this, 5))
        // ActivityEventObserver gets only its key and no fragment reference.
        cardViewModel?.show?.observe(viewLifecycleOwner, ActivityEventObserver(3))
        cardViewModel?.cardNumberLabelText?.observe(viewLifecycleOwner, ViewStateObserver(this, 6))
        cardViewModel?._bottomSheetShowTime?.observe(viewLifecycleOwner, ViewStateObserver(this, 7))
        cardViewModel?.showLoader?.observe(viewLifecycleOwner, ViewStateObserver(this, 8))
        cardViewModel?.selectInstallmentText?.observe(viewLifecycleOwner, ViewStateObserver(this, 9))
        cardViewModel?.isPayButtonEnabled?.observe(viewLifecycleOwner, ActivityEventObserver(4))
        cardViewModel?.expiryVisibility?.observe(viewLifecycleOwner, ViewStateObserver(this, 10))
        cardViewModel?.isCardValid?.observe(viewLifecycleOwner, ViewStateObserver(this, 11))
        cardViewModel?.processingFee?.observe(viewLifecycleOwner, ViewStateObserver(this, 12))
        cardViewModel?.emiInterest?.observe(viewLifecycleOwner, ViewStateObserver(this, 14))
        cardViewModel?._bottomSheetState?.observe(viewLifecycleOwner, ViewStateObserver(this, 15))
        cardViewModel?.siSummaryText?.observe(viewLifecycleOwner, ViewStateObserver(this, 16))
        cardViewModel?.mobileNumberError?.observe(viewLifecycleOwner, ViewStateObserver(this, 17))
        cardViewModel?.isEmiSummaryVisible?.observe(viewLifecycleOwner, ViewStateObserver(this, 18))
        cardViewModel?.isSodexo?.observe(viewLifecycleOwner, ViewStateObserver(this, 19))
        cardViewModel?.errorMessage?.observe(viewLifecycleOwner, ViewStateObserver(this, 20))
        cardViewModel?.toastMessage?.observe(viewLifecycleOwner, ViewStateObserver(this, 21))
        cardViewModel?.cashBackMessage?.observe(viewLifecycleOwner, ViewStateObserver(this, 22))
        cardViewModel?.isCvvValid?.observe(viewLifecycleOwner, ViewStateObserver(this, 23))
        cardViewModel?.isExpiryDateValid?.observe(viewLifecycleOwner, ViewStateObserver(this, 25))
        sharedViewModel?.changeOfferViewVisible?.observe(viewLifecycleOwner, ViewStateObserver(this, 26))
        sharedViewModel?.offerDescription?.observe(viewLifecycleOwner, ViewStateObserver(this, 27))
        cardViewModel?.hideKeyboard?.observe(viewLifecycleOwner, ActivityEventObserver(5))
        cardViewModel?.isGlobalVaultTxn?.observe(viewLifecycleOwner, ViewStateObserver(this, 29))
        cardViewModel?.globalVaultCardNumber?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 0))
        cardViewModel?.offerDiscount?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 1))
        cardViewModel?.isEmiEnabled?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 2))
        cardViewModel?.emiStateForCard?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 3))
        cardViewModel?.emiStateForSavedCard?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 4))
        cardViewModel?.closeBottomSheet?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 6))
        cardViewModel?.emiTenures?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 7))
        cardViewModel?.finalPayButtonState?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 9))
        cardViewModel?.offerDiscount?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 10))
        cardViewModel?.noCostEmi?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 11))
        cardViewModel?.isCardEligibilitySuccess?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 12))
        cardViewModel?.totalAmount?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 13))
        cardViewModel?.payableAmount?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 14))
        cardViewModel?.selectedInstallmentAddress?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 15))
        sharedViewModel?.totalAmountDisplay?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 16))
        cardViewModel?.emiInterestAmount?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 18))
        cardViewModel?.isPaymentLoaderVisible?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 20))
        cardViewModel?.cardIssuerBank?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 21))
        cardViewModel?.isRemoveOfferVisible?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 22))
        cardViewModel?.isChangeOfferVisible?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 23))
        sharedViewModel?.invalidPhone?.observe(viewLifecycleOwner, PaymentFragmentObserver(this, 24))

        // globalVaultPhoneView is normally already set in onCreateView. This lookup fills it only
        // when it is null, and while onCreateView is still running the fragment's view is not yet
        // available.
        if (globalVaultPhoneView == null) {
            globalVaultPhoneView = view?.findViewById(R.id.rlGlobalVaultPhoneStting)
        }

        sharedViewModel?.globalVaultTimer?.observe(viewLifecycleOwner, AddCardLiveDataObserver(this, 0))

        // Show the global vault phone setting when a timer is already running
        val timerText = sharedViewModel?.globalVaultTimer?.value
        // If the timer LiveData already holds non-empty text when the observers are bound, the
        // panel is filled at once. The phone text and settings icon are shown only for a non-empty
        // phone number, but the panel itself stays visible either way.
        if (!timerText.isNullOrEmpty()) {
            val tvTimer = globalVaultPhoneView?.findViewById<TextView>(R.id.tvTimer)
            val tvGlobalVaultPhoneNumber = globalVaultPhoneView?.findViewById<TextView>(R.id.tvGlobalVaultPhoneNumber)
            val ivGvSettings = globalVaultPhoneView?.findViewById<ImageView>(R.id.ivGvSettings)
            tvTimer?.text = timerText
            val phoneNumber = sharedViewModel?.getGlobalVaultPhoneNumber()

            tvGlobalVaultPhoneNumber?.text = phoneNumber

            if (!phoneNumber.isNullOrEmpty()) {
                tvGlobalVaultPhoneNumber?.visibility = View.VISIBLE
                ivGvSettings?.visibility = View.VISIBLE
            }else{
                tvGlobalVaultPhoneNumber?.visibility = View.GONE
                ivGvSettings?.visibility = View.GONE
            }
            globalVaultPhoneView?.visibility = View.VISIBLE
        }
    }

    /**
     * Refreshes the global vault phone panel from the shared view model, looking the panel up in
     * the fragment view if it was never bound.
     */
    fun updateGlobalVaultPhone() {
        if (globalVaultPhoneView == null) {
            globalVaultPhoneView = view?.findViewById(R.id.rlGlobalVaultPhoneStting)
        }

        val phoneNumber = sharedViewModel?.getGlobalVaultPhoneNumber()
        val tvPhone = globalVaultPhoneView?.findViewById<TextView>(R.id.tvGlobalVaultPhoneNumber)
        val ivGear = globalVaultPhoneView?.findViewById<ImageView>(R.id.ivGvSettings)

        tvPhone?.text = phoneNumber
        // The settings icon shows only for a non-empty phone number. Unlike the block in
        // observeViewModels, the phone text's visibility is not changed here.
        ivGear?.visibility = when {
            !phoneNumber.isNullOrEmpty() -> View.VISIBLE
            else -> View.GONE
        }

        val timerValue = sharedViewModel?.globalVaultTimer?.value
        // The panel stays visible while timer text is showing, or whenever the phone number is
        // non-null, even if it is empty. For example, a null timer and an empty phone keep the
        // panel visible with the icon hidden, while a null timer and a null phone hide it.
        if (!timerValue.isNullOrEmpty()) {
            globalVaultPhoneView?.visibility = View.VISIBLE
        } else if (phoneNumber != null) {
            globalVaultPhoneView?.visibility = View.VISIBLE
        } else {
            globalVaultPhoneView?.visibility = View.GONE
        }
    }
}
