/*
 * Drives the screen where the user enters a phone number or VPA for a wallet, EMI or UPI option,
 * verifies it and starts the payment. onCreate reads the paymentModel argument. onCreateView binds
 * the views, takes a PaymentViewModel scoped to the host activity, builds an OfferViewModel from
 * that model and mirrors the OfferViewModel's LiveData onto the views. Typing, verifying and the
 * phone hint picker all feed the number back into OfferViewModel. Pay goes through submitPayment,
 * which writes the trimmed input onto the option by type and passes the result to
 * SdkUiInitializer.apiLayer.updatePaymentState.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.base.models.WalletOption
import com.payu.commonui.utils.CommonUIViewUtils
import com.payu.ui.ColorResources
import com.payu.ui.DrawableIds
import com.payu.ui.LayoutIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.HorizontalAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.MandateBottomSheetListener
import com.payu.ui.viewmodel.CardViewModelFactory
import com.payu.ui.viewmodel.OfferViewModel
import com.payu.ui.viewmodel.PaymentViewModel

/**
 * Collects and verifies the phone number for a wallet payment and starts the payment.
 */
internal class WalletFragment : Fragment(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Used as the fragment tag when the mandate bottom sheet is shown in onClick.
     */
    private val tag = WalletFragment::class.java.simpleName

    var walletName: TextView? = null
    var phoneNumberLabel: TextView? = null
    var verifyNumberText: TextView? = null
    var verifiedText: TextView? = null
    var offerAppliedView: TextView? = null
    var footerWalletName: TextView? = null
    var payButton: Button? = null
    var walletFooter: LinearLayout? = null
    var paymentModel: PaymentModel? = null
    var walletIcon: ImageView? = null
    var phoneEditText: EditText? = null
    var verifyProgressBar: ProgressBar? = null
    var verifiedIcon: ImageView? = null
    var phoneNumberLayout: View? = null
    var walletViewModel: OfferViewModel? = null
    @JvmField var sharedViewModel: PaymentViewModel? = null
    var siSummaryTitle: TextView? = null
    var siSummaryTitleLayout: ConstraintLayout? = null
    var offerTitle: TextView? = null
    var offerDetails: TextView? = null
    private var removeOfferButton: TextView? = null
    var changeOfferLayout: ConstraintLayout? = null
    var optionsList: RecyclerView? = null
    var offerDiscount: TextView? = null
    private var switchSaveCardLayout: RelativeLayout? = null
    private var saveCardCheckBox: CheckBox? = null
    var gpayMessageLayout: RelativeLayout? = null
    var tpvAccountLayout: ConstraintLayout? = null
    var tpvInfo: TextView? = null
    var recommendedOptionsList: RecyclerView? = null
    /**
     * Replaced in onCreateView by the view model's own list, so the horizontal adapter and the
     * view model share one list instance.
     */
    private var recommendedOptions: ArrayList<Any> = ArrayList<Any>()
    var consentText: TextView? = null

    /**
     * Assigned in onCreateView and looked up again lazily in refreshGlobalVault if it is still
     * null.
     */
    var globalVaultLayout: View? = null

    /**
     * Request code passed to startIntentSenderForResult so that onActivityResult can pick out the
     * phone hint picker's result.
     */
    private val HINT_REQUEST: Int = 1000
    /**
     * Holds the latest phone field text, written by the text watcher. It stays empty until the
     * user types.
     */
    private var pendingPhone: String = ""

    /**
     * Re-reads the global vault phone number and timer from sharedViewModel and updates the vault
     * row. It can be called at any time after the view exists.
     */
    fun refreshGlobalVault() {
        if (globalVaultLayout == null) {
            globalVaultLayout = view?.findViewById<View?>(ViewIds.rlGlobalVaultPhoneStting)
        }
        val globalVaultPhoneNumber = sharedViewModel?.getGlobalVaultPhoneNumber()

        val tvGlobalVaultPhoneNumber =
            globalVaultLayout?.findViewById<TextView?>(ViewIds.tvGlobalVaultPhoneNumber)
        val ivGvSettings = globalVaultLayout?.findViewById<ImageView>(ViewIds.ivGvSettings)

        tvGlobalVaultPhoneNumber?.text = globalVaultPhoneNumber
        // The settings icon appears only when there is a non-empty number. For example, null or ""
        // gives GONE and "9876543210" gives VISIBLE.
        ivGvSettings?.visibility =
            if (globalVaultPhoneNumber.isNullOrEmpty()) View.GONE else View.VISIBLE

        val timerValue = sharedViewModel?.globalVaultTimer?.value
        // The row is visible when a timer is running or when a number exists at all. With no timer
        // and a number of "", the row shows while its settings icon stays hidden.
        when {
            !timerValue.isNullOrEmpty() -> globalVaultLayout?.visibility = View.VISIBLE
            globalVaultPhoneNumber != null -> globalVaultLayout?.visibility = View.VISIBLE
            else -> globalVaultLayout?.visibility = View.GONE
        }
    }

    /**
     * Opens the platform phone number picker. It does nothing if walletViewModel or the context is
     * missing, and the result arrives in onActivityResult under HINT_REQUEST.
     */
    fun requestPhoneHint() {
        walletViewModel ?: return
        val context = context ?: return

        // Asks for hints identified by phone number, so the picked credential's id is a phone
        // number.
        val hintRequest = HintRequest
            .Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        val options = CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()

        val intent = Credentials
            .getClient(context, options)
            .getHintPickerIntent(hintRequest)

        // If the intent can't be sent, the exception is only printed. isPhoneHintPending and
        // showPhoneHint keep whatever values they already had.
        try {
            startIntentSenderForResult(intent.intentSender, HINT_REQUEST, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the phone hint picker result. A picked number is written into the view model and
     * submitted at once, and a cancel or failure closes the hint state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == HINT_REQUEST) {
            val vm = walletViewModel
            // When the result is OK but the credential is missing or has an empty id, neither
            // branch runs and the hint flags are left as they are.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val credential =
                    data.getParcelableExtra<Credential?>(Credential.EXTRA_KEY)
                // For example, "+919876543210" becomes "9876543210". Setting phoneNumber fires its
                // observer, which writes the text field and so triggers the text watcher before
                // submitPhoneNumber runs.
                if (credential != null && credential.id.isNotEmpty()) {
                    walletViewModel?.let {
                        val fullPhone = credential.id
                        it.isPhoneHintPending = false
                        // Keep only the last 10 digits of the picked number
                        it.phoneNumber.value = fullPhone.trim().takeLast(10)
                        it.submitPhoneNumber(it.phoneNumber.value)
                    }
                }
            } else {
                // Cancelled or failed picks clear both flags, so the showPhoneHint observer
                // doesn't reopen the picker.
                vm?.let {
                    it.isPhoneHintPending = false
                    it.showPhoneHint.value = false
                }
            }
        }
    }

    /**
     * Turns on the layout security from CommonUIViewUtils only when the SDK config marks the
     * screen as protected. The pay click and onDetach turn it off again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        CommonUIViewUtils.updateLayoutSecurity(
            requireActivity(),
            SdkUiInitializer.apiLayer?.config?.isProtectedScreen(requireActivity().applicationContext) == true
        )
    }

    /**
     * Dispatches by view id for the verify link, the pay button, remove offer and offer details.
     * Other ids are ignored.
     */
    override fun onClick(view: View?) {

        when (view?.id) {

            // Verify moves focus off the phone field first, so the focus listener reports the
            // change to the view model before the number is submitted.
            ViewIds.tvVerifyNumber -> {
                phoneNumberLayout?.requestFocus()

                // The raw text goes to submitPhoneNumber untrimmed. Trimming happens only in
                // submitPayment.
                if (ViewUtils.isInternetAvailable(requireContext())) {
                    ViewUtils.dismissSnackBar()
                    walletViewModel?.submitPhoneNumber(phoneEditText?.text.toString())

                } else {
                    // While offline, NetworkManager's receiver is registered with the application
                    // context and a snackbar is shown. Nothing is submitted.
                    NetworkManager.registerReceiver(
                        requireContext().applicationContext
                    )

                    ViewUtils.showSnackBar(
                        requireContext().resources.getString(StringIds.payu_no_internet_connection),
                        DrawableIds.payu_no_internet, requireActivity()
                    )
                }
            }

            // Pay follows one of two paths. Pre-auth mandate transactions ask the user in a bottom
            // sheet, and all others submit at once.
            ViewIds.btnPay -> {
                if (ViewUtils.isInternetAvailable(requireContext())) {
                    ViewUtils.dismissSnackBar()
                    val api = SdkUiInitializer.apiLayer
                    // The check reads true only when the SI params exist and are flagged as
                    // pre-auth, so missing params count as not a mandate.
                    val isMandateTxn =
                        api?.payUPaymentParams?.payUSIParams?.isPreAuthTxn == true
                    if (isMandateTxn) {
                        val fm: FragmentManager = childFragmentManager
                        // The primary button submits with isSI true and the secondary with false.
                        // That flag becomes shouldSaveCard in the UPI branch of submitPayment.
                        val listener = MandateBottomSheetListener().apply {
                            primaryClickListener = View.OnClickListener {
                                submitPayment(true)
                            }
                            secondaryClickListener =
                                View.OnClickListener { submitPayment(false) }
                        }
                        val bottomSheet =
                            RoundedCornerBottomSheet.newInstance(LayoutIds.upi_otm_details_bottom_sheet)
                                .apply {
                                    setListener(listener)
                                }
                        // Shown on the child fragment manager, so the sheet is tied to this
                        // fragment's lifecycle.
                        bottomSheet.show(fm, tag)

                    } else {
                        // The save flag is true only when the checkbox exists and is checked. Its
                        // starting state is set by the quick-pay check in onCreateView.
                        val shouldSaveCard =
                            saveCardCheckBox != null && saveCardCheckBox?.isChecked == true
                        submitPayment(shouldSaveCard)
                        // Only the direct path disables the button here. The paymentInProgress and
                        // payButtonEnabled observers can set it again later.
                        view?.isEnabled = false
                    }

                    // Both online pay paths lift the screen protection set in onAttach.
                    CommonUIViewUtils.updateLayoutSecurity(
                        requireActivity(),
                        false
                    )
                } else {
                    // The offline handling is the same as for verify: register NetworkManager's
                    // receiver and show the no-internet snackbar.
                    NetworkManager.registerReceiver(
                        requireContext().applicationContext
                    )

                    ViewUtils.showSnackBar(
                        requireContext().resources.getString(StringIds.payu_no_internet_connection),
                        DrawableIds.payu_no_internet, requireActivity()
                    )
                }
            }

            // Removing the offer hides the change-offer view and rebuilds the input parameters
            // from the current text with the second flag set to true. The text watcher passes
            // false for that flag.
            ViewIds.tvRemoveOfferButton -> {
                // Debounces repeated taps, so a quick double tap doesn't run the removal twice.
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    sharedViewModel?.showChangeOfferView(false)

                    walletViewModel?.constructVPAInputParams(
                        phoneEditText?.text.toString(),
                        true
                    )
                }
            }


            // Offer details are shown through the shared view model, so the host activity's
            // screens can react to it.
            ViewIds.tvOfferDetails -> {
               sharedViewModel?.showOfferDetails(true)
            }
        }
    }

    /**
     * Reads the option passed under the "paymentModel" key. paymentModel stays null when there are
     * no arguments or the key is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paymentModel = it.getParcelable("paymentModel")
        }
    }

    /**
     * Binds views, wires listeners, creates both view models, mirrors view model LiveData onto the
     * views and sets up the global vault row and the recommended options list. The order matters:
     * sharedViewModel must be set before updatePaymentAmounts, and each observer is registered
     * only if walletViewModel was created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(LayoutIds.fragment_wallet, container, false)

        walletName = view.findViewById(ViewIds.tvWalletName)
        phoneNumberLabel = view.findViewById(ViewIds.tvPhoneNumberLabel)
        verifyNumberText = view.findViewById(ViewIds.tvVerifyNumber)
        verifiedText = view.findViewById(ViewIds.tvVerifiedText)
        offerAppliedView = view.findViewById(ViewIds.tvOfferAppliedView)
        footerWalletName = view.findViewById(ViewIds.tvFooterWalletName)
        payButton = view.findViewById(ViewIds.btnPay)
        walletFooter = view.findViewById(ViewIds.llWalletFooter)
        walletIcon = view.findViewById(ViewIds.ivWallet)
        view.findViewById<SwitchCompat>(ViewIds.switchSaveWallet)
        phoneEditText = view.findViewById(ViewIds.etPhone)
        verifyProgressBar = view.findViewById(ViewIds.pbVerify)
        verifiedIcon = view.findViewById(ViewIds.ivVerified)
        phoneNumberLayout = view.findViewById(ViewIds.rlPhoneNumber)
        siSummaryTitle = view.findViewById(ViewIds.tv_si_summary_title)
        siSummaryTitleLayout = view.findViewById(ViewIds.tv_si_summary_title_layout)
        offerTitle = view.findViewById(ViewIds.tvOfferTitle)
        offerDetails = view.findViewById(ViewIds.tvOfferDetails)
        removeOfferButton = view.findViewById(ViewIds.tvRemoveOfferButton)
        changeOfferLayout = view.findViewById(ViewIds.changeOfferOption)
        offerDiscount = view.findViewById(ViewIds.tvOfferDisc)

        switchSaveCardLayout = view.findViewById(ViewIds.rlSwitchSaveCard)
        saveCardCheckBox = view.findViewById(ViewIds.switchSaveCard)

        removeOfferButton?.setOnClickListener(this)
        offerDetails?.setOnClickListener(this)
        phoneEditText?.onFocusChangeListener = this
        verifyNumberText?.setOnClickListener(this)

        payButton?.setOnClickListener(this)
        gpayMessageLayout = view.findViewById(ViewIds.rlGpayMessage)
        tpvAccountLayout = view.findViewById(ViewIds.tpvAccountOptions)
        tpvInfo = view.findViewById(ViewIds.tvTpvInfo)
        // The list sits inside the recommendedOption container. If that container is missing, the
        // field stays null and its observer does nothing.
        recommendedOptionsList = view.findViewById<ConstraintLayout>(ViewIds.recommendedOption)?.findViewById(ViewIds.rvrecommendedoptions)
        ViewUtils.updateBackgroundColor(
            requireContext(),
            payButton,
            SdkUiInitializer.apiLayer?.config?.primaryColor,
            ColorResources.one_payu_colorPrimary
        )
        ViewUtils.updateButtonTextColor(
            payButton,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )

        // The watcher runs before walletViewModel exists, so text set during binding reaches only
        // pendingPhone until the view model is created below.
        phoneEditText?.addTextChangedListener {
            pendingPhone = it?.toString().orEmpty()
            // The typed number or VPA goes on the option and is checked (it enables pay or verify).
            walletViewModel?.constructVPAInputParams(pendingPhone, false)
        }

        consentText = view.findViewById(ViewIds.tv_consent_text)
        globalVaultLayout = view.findViewById(ViewIds.rlGlobalVaultPhoneStting)
        val globalVaultPhoneNumber =
            globalVaultLayout?.findViewById<TextView>(ViewIds.tvGlobalVaultPhoneNumber)
        val ivGvSettings =
            globalVaultLayout?.findViewById<ImageView>(ViewIds.ivGvSettings)
        globalVaultPhoneNumber?.setOnClickListener {
            sharedViewModel?.openGlobalVaultSettings()
        }


        ivGvSettings?.setOnClickListener {
            sharedViewModel?.openGlobalVaultSettings()
        }


        // Scoped to the host activity, so other screens in that activity share this
        // PaymentViewModel. It throws if the fragment has no activity.
        sharedViewModel = activity?.let {
            ViewModelProvider(it).get(PaymentViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // Runs before walletViewModel exists, since it depends only on paymentModel and
        // sharedViewModel.
        updatePaymentAmounts()
        val params = HashMap<String, Any>()

        paymentModel?.let {
            params["paymentModel"] = it
        }

        // When the activity is finishing or destroyed, walletViewModel stays null. Every
        // walletViewModel observer, the recommended list setup and all later view model calls are
        // then skipped by the safe calls.
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            val factory = CardViewModelFactory(requireActivity().application, params)
            // Scoped to this fragment. The factory hands over params, which hold the paymentModel
            // only when one was passed in.
            walletViewModel = ViewModelProvider(this, factory).get(OfferViewModel::class.java)
        }
        // The label is "L3 " followed by the option's payment type, and becomes "L3 null" when
        // paymentModel or its option is missing.
        sharedViewModel?.screenName?.value = "L3 ${paymentModel?.paymentOption?.paymentType}"
        phoneEditText?.requestFocus()

        // Tells the view model the phone field starts focused, to match the requestFocus call just
        // above.
        walletViewModel?.onPhoneFocusChanged(true)
        // All observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // don't leak into a later view.
        walletViewModel?.walletIconRes?.observe(viewLifecycleOwner, Observer {
            walletIcon?.setImageResource(it)
        })
        walletViewModel?.walletNameText?.observe(viewLifecycleOwner, Observer {
            walletName?.text = it
            footerWalletName?.text = it
        })
        walletViewModel?.phoneLabelText?.observe(viewLifecycleOwner, Observer {
            phoneNumberLabel?.text = it
        })
        walletViewModel?.verifyVisible?.observe(viewLifecycleOwner, Observer {
            verifyNumberText?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        walletViewModel?.verifiedVisible?.observe(viewLifecycleOwner, Observer {
            verifiedText?.visibility = if (it == true) View.VISIBLE else View.GONE
            verifiedIcon?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        walletViewModel?.verifyEnabled?.observe(viewLifecycleOwner, Observer {
            verifyNumberText?.isEnabled = it == true
        })
        walletViewModel?.verifyProgressVisible?.observe(viewLifecycleOwner, Observer {
            verifyProgressBar?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        // payButton.isEnabled has three writers: this observer, the paymentInProgress observer and
        // the pay click. The last one to run wins.
        walletViewModel?.payButtonEnabled?.observe(viewLifecycleOwner, Observer {
            payButton?.isEnabled = it == true
        })
        walletViewModel?.offerAppliedText?.observe(viewLifecycleOwner, Observer {
            offerAppliedView?.text = it
        })
        walletViewModel?.offerAppliedVisible?.observe(viewLifecycleOwner, Observer {
            offerAppliedView?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        walletViewModel?.footerVisible?.observe(viewLifecycleOwner, Observer {
            walletFooter?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        walletViewModel?.siSummaryText?.observe(viewLifecycleOwner, Observer {
            siSummaryTitle?.text = it
        })
        walletViewModel?.siSummaryVisible?.observe(viewLifecycleOwner, Observer {
            siSummaryTitleLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        walletViewModel?.offerTitleText?.observe(viewLifecycleOwner, Observer {
            offerTitle?.text = it
        })
        walletViewModel?.offerDiscountText?.observe(viewLifecycleOwner, Observer {
            offerDiscount?.text = it
        })
        // Focus is cleared only on true. A false value leaves the field's focus as it is.
        walletViewModel?.clearPhoneFocus?.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                phoneEditText?.clearFocus()
            }
        })
        walletViewModel?.phoneInputEnabled?.observe(viewLifecycleOwner, Observer {
            phoneEditText?.isEnabled = it == true
        })
        // A true value opens the hint picker. onActivityResult sets it back to false on cancel or
        // failure.
        walletViewModel?.showPhoneHint?.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                requestPhoneHint()
            }
        })
        walletViewModel?.changeOfferVisible?.observe(viewLifecycleOwner, Observer {
            changeOfferLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        walletViewModel?.removeOfferVisible?.observe(viewLifecycleOwner, Observer {
            removeOfferButton?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        // Writing the text fires the text watcher, so constructVPAInputParams runs again with the
        // new value. The cursor is then moved to the end.
        walletViewModel?.phoneNumber?.observe(viewLifecycleOwner, Observer {
            phoneEditText?.setText(it)
            phoneEditText?.setSelection(phoneEditText?.text?.length ?: 0)
        })
        walletViewModel?.gpayMessageVisible?.observe(viewLifecycleOwner, Observer {
            gpayMessageLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        walletViewModel?.tpvVisible?.observe(viewLifecycleOwner, Observer {
            tpvAccountLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        walletViewModel?.tpvInfoText?.observe(viewLifecycleOwner, Observer {
            tpvInfo?.text = it
        })
        walletViewModel?.recommendedOptionsVisible?.observe(viewLifecycleOwner, Observer {
            recommendedOptionsList?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        walletViewModel?.consentMessage?.observe(viewLifecycleOwner, Observer {
            consentText?.text = it
        })
        walletViewModel?.consentVisible?.observe(viewLifecycleOwner, Observer {
            consentText?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        walletViewModel?.offerDetailsVisible?.observe(viewLifecycleOwner, Observer {
            offerDetails?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        // optionsList is assigned further down in this method. The observer is still safe because
        // LiveData delivers values only once the view lifecycle has started, which is after this
        // method returns.
        walletViewModel?.optionsListVisible?.observe(viewLifecycleOwner, Observer {
            optionsList?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        // Offer or amount changes in the shared model both recompute the totals shown for this
        // option.
        sharedViewModel?.offerUpdated?.observe(viewLifecycleOwner, Observer {
            updatePaymentAmounts()
        })
        sharedViewModel?.amountUpdated?.observe(viewLifecycleOwner, Observer {
            updatePaymentAmounts()
        })
        // On true, the activity's back dispatcher performs the back navigation. submitPayment sets
        // it when there is no payment option.
        walletViewModel?.onBackPressed?.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })
        walletViewModel?.toastMessage?.observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })
        walletViewModel?.errorMessage?.observe(viewLifecycleOwner, Observer {
            phoneEditText?.error = it
        })
        walletViewModel?.payButtonText?.observe(viewLifecycleOwner, Observer {
            payButton?.text = it
        })
        // Disables pay while a payment is in progress and enables it again when that value becomes
        // false.
        sharedViewModel?.paymentInProgress?.observe(viewLifecycleOwner, Observer {
            payButton?.isEnabled = it != true
        })

        // The save switch starts shown and checked only when both quick-pay flags are on and the
        // transaction is not SI. saveOptionVisible may later change its visibility but never its
        // checked state.
        val config = InternalConfig
        if (config.isQuickPayEnabled && config.isQuickPayBottomSheetEnabled && !Utils.isSiTxn()) {
            switchSaveCardLayout?.visibility = View.VISIBLE
            saveCardCheckBox?.isChecked = true
        } else {
            switchSaveCardLayout?.visibility = View.GONE
            saveCardCheckBox?.isChecked = false
        }

        // This observer can override the visibility set by the quick-pay check above.
        walletViewModel?.saveOptionVisible?.observe(
            viewLifecycleOwner,
            Observer {
                switchSaveCardLayout?.visibility = if (it == true) View.VISIBLE else View.GONE
            }
        )

        sharedViewModel?.offerDiscountVisible?.observe(viewLifecycleOwner, Observer {
            offerDiscount?.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        if (globalVaultLayout == null) {
            globalVaultLayout = this.view?.findViewById<View?>(ViewIds.rlGlobalVaultPhoneStting)
        }
        // A blank timer leaves the row as it is rather than hiding it. A non-blank timer shows the
        // row and refreshes the number and settings icon, using the same rules as
        // refreshGlobalVault.
        sharedViewModel?.globalVaultTimer?.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrBlank()) {
                globalVaultLayout?.findViewById<TextView?>(ViewIds.tvTimer)?.text = it
                var phoneNumber = sharedViewModel?.getGlobalVaultPhoneNumber()
                globalVaultLayout?.findViewById<TextView?>(ViewIds.tvGlobalVaultPhoneNumber)?.text =
                    phoneNumber

                var ivSettings =
                    globalVaultLayout?.findViewById<ImageView?>(ViewIds.ivGvSettings)

                if (!phoneNumber.isNullOrEmpty()) {
                    globalVaultLayout?.findViewById<TextView?>(ViewIds.tvGlobalVaultPhoneNumber)?.visibility =
                        View.VISIBLE
                    ivSettings?.visibility = View.VISIBLE
                } else {
                    globalVaultLayout?.findViewById<TextView?>(ViewIds.tvGlobalVaultPhoneNumber)?.visibility =
                        View.GONE
                    ivSettings?.visibility = View.GONE
                }
                globalVaultLayout?.visibility = View.VISIBLE
            }
        })

        // Applies the current timer value at once, so the row is right before the observer's first
        // delivery.
        val timerValue = sharedViewModel?.globalVaultTimer?.value
        if (!timerValue.isNullOrEmpty()) {
            val tvTimer = globalVaultLayout?.findViewById<TextView?>(ViewIds.tvTimer)
            val tvPhoneNumber =
                globalVaultLayout?.findViewById<TextView?>(ViewIds.tvGlobalVaultPhoneNumber)
            val ivSettings = globalVaultLayout?.findViewById<ImageView?>(ViewIds.ivGvSettings)
            tvTimer?.text = timerValue
            val phoneNumber = sharedViewModel?.getGlobalVaultPhoneNumber()
            tvPhoneNumber?.text = phoneNumber
            if (!phoneNumber.isNullOrEmpty()) {
                tvPhoneNumber?.visibility = View.VISIBLE
                ivSettings?.visibility = View.VISIBLE
            } else {
                tvPhoneNumber?.visibility = View.GONE
                ivSettings?.visibility = View.GONE
            }
            globalVaultLayout?.visibility = View.VISIBLE
        }

        // Done only when walletViewModel exists. Selecting an item in the horizontal list goes
        // straight to onOptionSelected.
        walletViewModel?.let { viewModel ->
            recommendedOptions = viewModel.recommendedOptions
            optionsList = view.findViewById(ViewIds.list)
            optionsList?.run {
                layoutManager = LinearLayoutManager(
                    this@WalletFragment.context, LinearLayoutManager.HORIZONTAL, false
                )
                adapter =
                    HorizontalAdapter(recommendedOptions) { option ->
                        viewModel.onOptionSelected(option)
                    }
            }
            // The list starts hidden and is shown only when optionsListVisible delivers true.
            optionsList?.visibility = View.GONE
        }

        return view
    }

    /**
     * Only focus changes of the phone field are forwarded. Other views sharing this listener are
     * ignored.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view?.id == ViewIds.etPhone)
            walletViewModel?.onPhoneFocusChanged(hasFocus)
    }

    /**
     * Lifts the screen protection when the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
    }

    /**
     * Writes the entered number or VPA onto the view model's payment option, builds a payment
     * model for the current flow state and hands it to apiLayer.updatePaymentState. isSI is used
     * only by the UPI branch, where it becomes shouldSaveCard.
     */
    fun submitPayment(isSI: Boolean) {
        // The analytics event is logged before the debounce check below, so it is logged even when
        // the debounce skips the payment.
        walletViewModel?.let {
            it.paymentOption?.let { paymentOption ->
                if (activity != null && !requireActivity().isFinishing) {
                    AnalyticsUtils.logMakePaymentEvent(
                        requireActivity().applicationContext, paymentOption,
                        "L3 ${paymentOption.paymentType}",
                        "New VPA"
                    )
                }
            }
        }

        // The text is captured before trimming. The UPI branch tests the untrimmed text for '@'
        // but stores the trimmed value.
        walletViewModel?.let {
            val phoneNumber = phoneEditText?.text.toString()
            val paymentFlowState = it.paymentFlowState

            // Rapid repeated calls are dropped here, which also covers the two mandate bottom
            // sheet buttons.
            if (MultipleClickHandler.isSafeOnClickListener()) {
                val trimmedPhoneNumber = phoneNumber.trim()
                val paymentOption = it.paymentOption
                // With no payment option, the screen asks to navigate back instead of paying.
                if (paymentOption != null) {
                    when (it.paymentType) {
                        // Expects the option to be a WalletOption. The as-cast throws if it is
                        // another type, and the EMI branch works the same way with EMIOption.
                        PaymentType.WALLET -> {
                            val walletOption = (it.paymentOption as WalletOption).apply {
                                this.phoneNumber = trimmedPhoneNumber
                            }

                            val paymentModel =
                                Utils.getPaymentModel(walletOption, paymentFlowState)

                            SdkUiInitializer.apiLayer
                                ?.updatePaymentState(
                                    paymentModel,
                                    ViewUtils.getToolbar(
                                        it.application,
                                        walletOption.additionalCharge
                                    )
                                )
                        }

                        PaymentType.EMI -> {
                            val emiOption = it.paymentOption as EMIOption
                            emiOption.phoneNumber = trimmedPhoneNumber
                            val paymentModel =
                                Utils.getPaymentModel(emiOption, paymentFlowState)
                            SdkUiInitializer.apiLayer?.updatePaymentState(
                                paymentModel,
                                ViewUtils.getToolbar(
                                    it.application,
                                    emiOption.additionalCharge
                                )
                            )
                        }

                        // Only UPIOption instances are paid through this branch. Any other option
                        // in a UPI flow shows the try-another-payment error.
                        PaymentType.UPI -> {
                            if (paymentOption is UPIOption) {
                                val upiOption = (paymentOption as UPIOption).apply {
                                    this.shouldSaveCard = isSI
                                }
                                // For example, "user@bank" is sent as a VPA, while "9876543210" is
                                // sent as a phone number with the fixed bankCode and pg params
                                // attached.
                                if (phoneNumber.contains('@')) {
                                    upiOption.vpa = trimmedPhoneNumber
                                } else {
                                    val otherParams = hashMapOf(
                                        "bankCode" to "TEZOMNI",
                                        "pg" to "UPI"
                                    )
                                    upiOption.phoneNumber = trimmedPhoneNumber
                                    upiOption.otherParams = otherParams
                                }
                                val paymentModel =
                                    Utils.getPaymentModel(upiOption, paymentFlowState)

                                SdkUiInitializer.apiLayer
                                    ?.updatePaymentState(
                                        paymentModel,
                                        ViewUtils.getToolbar(
                                            it.application,
                                            upiOption.additionalCharge
                                        )
                                    )
                            } else {
                                // No payment model is built here, so nothing reaches apiLayer for
                                // this case.
                                it.showError(
                                    it.application.getString(StringIds.payu_please_try_another_payment)
                                )
                            }
                        }

                        else -> {
                            // All other payment types get the trimmed number on the generic
                            // option. If getPaymentModel returns null, nothing is sent.
                            it.paymentOption?.phoneNumber = trimmedPhoneNumber
                            it.paymentOption?.let { option ->
                                Utils.getPaymentModel(option, paymentFlowState)?.let { paymentModel ->
                                    SdkUiInitializer.apiLayer
                                        ?.updatePaymentState(
                                            paymentModel,
                                            ViewUtils.getToolbar(
                                                it.application,
                                                it.paymentOption?.additionalCharge
                                            )
                                        )
                                } }
                        }
                    }
                } else {
                    // Fires the onBackPressed observer, which performs back navigation through the
                    // activity.
                    it.onBackPressed.value = true
                }
            }
        }
    }

    /**
     * Pushes the current amounts to the shared view model, using the option's additional charge,
     * its GST value (0.0 when missing) and its GST percentage. It runs at view creation and again
     * whenever the offer or amount changes.
     */
    fun updatePaymentAmounts() {
        // With a selected offer total, that total is passed and the final flag is true. Without
        // one, null and false are passed, so the shared model shows the undiscounted amounts.
        if (InternalConfig.selectedOfferInfo?.totalDiscountedAmount != null) {
            sharedViewModel?.updateAmounts(
                InternalConfig.selectedOfferInfo?.totalDiscountedAmount,
                paymentModel?.paymentOption?.additionalCharge,
                paymentModel?.paymentOption?.gstValue ?: 0.0,
                paymentModel?.paymentOption?.gstPercentageValue,
                true
            )
        } else {
            sharedViewModel?.updateAmounts(
                null,
                paymentModel?.paymentOption?.additionalCharge,
                paymentModel?.paymentOption?.gstValue ?: 0.0,
                paymentModel?.paymentOption?.gstPercentageValue,
                false
            )
        }
    }
}
