/*
 * Shows a list of bank and other payment options in a RecyclerView and turns the user's taps in
 * that list into charge calculations, offer changes and payment steps. onCreate reads the options,
 * offers and flags from the fragment arguments. onViewCreated then builds the adapter, gets the
 * activity-wide PaymentViewModel and a fragment-scoped PaymentOptionsViewModel from those values,
 * and observes their LiveData for the life of the view. The fragment is also the adapter's
 * listener for selection, offer and focus callbacks. It forwards most of these to one of the two
 * view models or to the shared SdkUiInitializer.apiLayer. An optional login section is tracked in
 * viewSections and kept in step with the globalVaultTimer value.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.graphics.Q
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.InternalConfig
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.Drawables
import com.payu.ui.Layouts
import com.payu.ui.SdkUiInitializer
import com.payu.ui.Strings
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.NetBankingAdapter
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnBankAdapterListener
import com.payu.ui.model.listeners.OnNetBankingAdapterListener
import com.payu.ui.model.listeners.OnOfferDetailsListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.managers.CFManager
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.models.BottomSheetLoaderData
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.MandateBottomSheetListener
import com.payu.ui.view.fragments.mpin.LoaderBottomSheetFragment
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.CardViewModelFactory
import com.payu.ui.viewmodel.PaymentOptionsViewModel
import com.payu.ui.viewmodel.PaymentViewModel
import org.json.JSONObject

/**
 * Serves as the adapter's listener for bank, offer and net-banking callbacks, so every adapter
 * event comes back into one of the overrides below.
 */
class NetBankingFragment: Fragment(), OnBankAdapterListener, OnOfferDetailsListener, OfferApplyListener, OnNetBankingAdapterListener {
    /**
     * Holds the listener passed to validateOffer until the fragment is destroyed.
     */
    var validateOfferListener: ValidateOfferResultListener? = null

    var recyclerView: RecyclerView? = null
    /**
     * Assigned only in onViewCreated, so any callback or helper that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var netBankingAdapter: NetBankingAdapter
    /**
     * Read from the arguments and checked again in onViewCreated; when false, no login section is
     * added and the timer is not observed.
     */
    var showLoginView: Boolean = false
    /**
     * Null until onCreate finds the list in the arguments; addNewCard and the view-model map both
     * read it.
     */
    var allBanksList: ArrayList<PaymentOption>? = null
    var offersList: ArrayList<PaymentOption>? = null
    @JvmField var paymentType: PaymentType? = null
    var paymentState: PaymentState?= null
    /**
     * Stays 0.0 when the arguments hold no such key, because Bundle.getDouble falls back to 0.0.
     */
    var additionalCharge: Double = 0.0
    var isSkuOffer: Boolean = false
    var checkoutViewModel: PaymentViewModel? = null
    @JvmField var paymentOptionViewModel: PaymentOptionsViewModel? = null

    val TAG = NetBankingFragment::class.java.simpleName
    /**
     * Keeps the sections this fragment has added, so an existing login section can be found and
     * updated in place.
     */
    val viewSections = mutableListOf<AdapterViewSections>()
    /**
     * Runs only when showLoginView is set, and first removes any login section from the adapter so
     * the one added below is not shown twice. A section is added when the shared view model has a
     * phone number or a non-empty timer text. With no phone number and an empty or null timer,
     * nothing is added.
     */
    fun showLoginSectionIfNeeded() {
        if (showLoginView) {
            val loginSection = viewSections.find { it is AdapterViewSections.LoginSection }
            if (loginSection != null) netBankingAdapter.removeSections(loginSection)

            val phoneNumber = checkoutViewModel?.getGlobalVaultPhoneNumber()
            val loginStatus = checkoutViewModel?.globalVaultTimer?.value as String?
            val showSettings = loginStatus.isNullOrEmpty()
            val title = checkoutViewModel?.globalVaultTimer?.value as String?
            if (phoneNumber != null || showSettings == false ) {
                val section = AdapterViewSections.LoginSection(
                    timerString = title,
                    phoneNumber = phoneNumber
                )
                viewSections.add(section)
                netBankingAdapter.addSection(section)
            }
        }
    }

    /**
     * Clears focus from the activity's search text field and calls the callback only when that
     * field actually had focus; if the activity has no such view, it returns without calling back.
     */
    override fun clearFocus(callback: (() -> Unit)?) {
        val editText = requireActivity().findViewById<EditText?>(ViewIds.search_src_text) ?: return
        if (editText.hasFocus()) {
            editText.clearFocus()
            callback?.invoke()
        }
    }

    /**
     * Reads only the arguments here, so they are set before onViewCreated builds the view-model
     * map from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    
        arguments?.let {
            it.getParcelableArrayList<PaymentOption>("savedBanksList")
            allBanksList = it.getParcelableArrayList<PaymentOption>("allBanksList")
            offersList = it.getParcelableArrayList("offersList")
            // Each value is a safe cast of the raw bundle entry, so it is null when the key is
            // missing or holds a different type.
            paymentType = it["paymentType"] as? PaymentType
            paymentState = it["paymentState"] as? PaymentState

            additionalCharge = it.getDouble("additionalCharge")
            // Missing booleans read as false, so without these keys there is no SKU offer and no
            // login view.
            isSkuOffer = it.getBoolean("isSkuOffer")
            
            showLoginView = it.getBoolean("showLoginView")
        }
    }

    /**
     * Inflates the layout without attaching it; onViewCreated looks up the list inside it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(Layouts.fragment_net_banking, container, false)

    override fun getCurrentFocus(): View? = requireActivity().currentFocus

    /**
     * False once the activity is finishing or destroyed; like the other requireActivity calls, it
     * throws if the fragment is no longer attached.
     */
    override fun isActivityAlive(): Boolean {
        return !(requireActivity().isFinishing || requireActivity().isDestroyed)
    }

    /**
     * Drops the stored offer listener so it is not kept past the fragment's life.
     */
    override fun onDestroy() {
        validateOfferListener = null
        super.onDestroy()
    }

    /**
     * Releases the list view reference, because the fragment instance can outlive its view.
     */
    override fun onDestroyView() {
        recyclerView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(ViewIds.nbRecyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter is created on every view creation and gets this fragment three times as its
        // listeners.
        netBankingAdapter = NetBankingAdapter(paymentState,this, this, this)
        recyclerView?.adapter = netBankingAdapter

        // On the first view creation checkoutViewModel is still null here, so no section is added.
        // The globalVaultTimer block further down covers that case.
        showLoginSectionIfNeeded()

        // Uses the activity as the scope, so every fragment of the same activity shares this
        // PaymentViewModel.
        checkoutViewModel =
            ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
                ?: throw Exception("Invalid Activity")

        // When offers were passed, the map carries only offersList and isSkuOffer. Otherwise it
        // carries paymentState, paymentType and allBanksList, each only when non-null.
        val viewModelMap = HashMap<String, Any?>().also {map ->
            if (offersList.isNullOrEmpty().not()) {
                offersList?.let { offerList ->
                    map["offersList"] = offerList
                    map["isSkuOffer"] = isSkuOffer
                }
            } else {
                if (paymentState != null) {
                    map["paymentState"] = paymentState
                }
                if (paymentType != null) {
                    map["paymentType"] = paymentType
                }
                allBanksList?.let {
                    map["allBanksList"] = it
                }
            }
        }
        // The factory receives the application and the map; ViewModelProvider calls it only when
        // no PaymentOptionsViewModel exists yet for this fragment.
        val cardViewModelFactory = CardViewModelFactory(
            requireActivity().application, viewModelMap)
        // Scoped to the fragment, so this view model survives a recreated view and the map is not
        // applied again.
        paymentOptionViewModel = ViewModelProvider(this, cardViewModelFactory)
            .get(PaymentOptionsViewModel::class.java)

        // Records the screen depth followed by the payment type name, for example "L2 NB" for a
        // net-banking list that is not an L3 screen.
        if (paymentOptionViewModel?.isL3Screen == true) {
            checkoutViewModel?.paymentLevel?.value = "L3 " + paymentType?.name
        } else {
            checkoutViewModel?.paymentLevel?.value = "L2 " + paymentType?.name
        }

        // Observers in subscribeToLiveData are registered before the ones below, all on the same
        // view lifecycle.
        paymentOptionViewModel?.let {
            subscribeToLiveData(it)
        }

        // Every observer is tied to viewLifecycleOwner, so it stops with the view and is
        // registered again on the next onViewCreated.
        checkoutViewModel?.itemSelectedEvent?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 29))
        checkoutViewModel?.emiSelectedEvent?.observe(viewLifecycleOwner, NetBankingViewStateObserver(this, 0))
        paymentOptionViewModel?.emiAdditionalCharges?.observe(viewLifecycleOwner, NetBankingViewStateObserver(this, 1))
        paymentOptionViewModel?.removeOffersEvent?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 0))
        paymentOptionViewModel?.updateOfferEvent?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 1))
        paymentOptionViewModel?.sectionsUpdate?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 2))
        paymentOptionViewModel?.errorMessage?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 4))
        paymentOptionViewModel?.loaderVisibility?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 5))
        paymentOptionViewModel?.updatedOfferList?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 6))
        checkoutViewModel?.paymentOptionsUpdate?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 7))
        checkoutViewModel?.firstSavedCardData?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 8))
        checkoutViewModel?.reviewOrderAfterOtpEnabled?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 9))
        checkoutViewModel?.cfDetailsUpdate?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 10))
        paymentOptionViewModel?.netBankingList?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 11))
        checkoutViewModel?.displaySuccessScreen?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 12))
        checkoutViewModel?.removeOffersEvent?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 13))
        checkoutViewModel?.updateOfferEvent?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 15))
        // Timer updates are observed only when the login view is enabled.
        if (showLoginView) {
            checkoutViewModel?.globalVaultTimer?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 24))

            // Reads the timer's current value once, so a value already set before this observer
            // was registered still shows at once.
            checkoutViewModel?.globalVaultTimer?.let {payMobileLoginOTPLiveData->
                val timerValue = payMobileLoginOTPLiveData.value as String?
                if (timerValue.isNullOrEmpty().not()) {
                    val index =
                        viewSections.find { it is AdapterViewSections.LoginSection }
                    val phoneNumber = checkoutViewModel?.getGlobalVaultPhoneNumber()
                    // An existing login section is changed in place, and only its row is rebound.
                    if (index != null) {
                        val updatedSection = index as? AdapterViewSections.LoginSection
                        updatedSection?.timerString = timerValue
                        updatedSection?.phoneNumber = phoneNumber
                        val position =
                            netBankingAdapter.findIndexOfSection(index)
                        // A position of -1 means the adapter no longer holds this section, so
                        // nothing is rebound.
                        if (position != -1) {
                            netBankingAdapter.updateSection(position, index)
                            // The "NO_ANIM" payload rebinds only this row, for example each time
                            // the timer text changes.
                            netBankingAdapter.notifyItemChanged(position, "NO_ANIM")
                        }
                    } else {
                        // With no tracked login section, a new one is created, recorded in
                        // viewSections and added to the adapter.
                        val updatedSection = AdapterViewSections.LoginSection(
                            timerString = timerValue,
                            phoneNumber = phoneNumber
                        )
                        viewSections.add(updatedSection)
                        netBankingAdapter.addSection(updatedSection)
                    }
                }
            }
        }
    }

    /**
     * Registers observers for the fragment-scoped view model's offer, card, payment and scroll
     * events, all bound to the view lifecycle.
     */
    private fun subscribeToLiveData(paymentOptionViewModel: PaymentOptionsViewModel) {
        paymentOptionViewModel.offerRemoved?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 20))
        paymentOptionViewModel.showChangeOffer?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 3))
        paymentOptionViewModel.selectedEmiOption?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 14))
        paymentOptionViewModel.offerClicked?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 16))
        paymentOptionViewModel.validateSkuOffer?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 17))
        paymentOptionViewModel.fetchCfEvent?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 18))
        paymentOptionViewModel.scrollToItem?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 19))
        paymentOptionViewModel.verifyVpa?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 21))
        paymentOptionViewModel.triggerPayment?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 22))
        paymentOptionViewModel.paymentStateUpdate?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 23))
        paymentOptionViewModel.cardSelected?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 25))
        paymentOptionViewModel.removeOfferEvent?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 26))
        paymentOptionViewModel.deleteCard?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 27))
        paymentOptionViewModel.updatePaymentOption?.observe(viewLifecycleOwner, NetBankingLiveDataObserver(this, 28))
    }

    /**
     * Asks the shared view model to hide the bottom sheet by setting its event to true.
     */
    override fun hideBottomSheet() {
        this.checkoutViewModel?.hideBottomSheetEvent?.value = true
    }

    /**
     * Clears the flag for the kind of card that was unselected. The selection and extra charges
     * are reset only when neither the saved-card nor the new-card flag is still set.
     */
    override fun itemUnSelected(isSavedCardSelected: Boolean) {
        // The second reset argument is true when the selected offer carries an instant discount
        // or a payment option is selected.
        val isAnyPaymentOptionSelected = InternalConfig.isPaymentOptionSelected
        if (isSavedCardSelected) {
            paymentOptionViewModel?.isSavedCardSelected = false
        } else {
            paymentOptionViewModel?.isNewCardSelected = false
        }
        paymentOptionViewModel?.let {
            // For example, unselecting a saved card while a new card is still selected keeps the
            // current option and charges.
            if (it.isSavedCardSelected.not() && it.isNewCardSelected.not()) {
                it.selectedOption = null
                checkoutViewModel?.selectOption(null, true)
                checkoutViewModel?.resetAdditionalCharges(
                    Utils.isEnachPayment(paymentType), (InternalConfig.selectedOfferInfo?.totalInstantDiscount != null || isAnyPaymentOptionSelected)
                )
            }
        }
    }

    /**
     * Marks the card kind as selected, recalculates charges for the chosen option, then acts on
     * its payment type.
     */
    override fun itemSelected(
        option: PaymentOption,
        isSI: Boolean,
        isSavedCardSelected: Boolean
    ) {
            if (isSavedCardSelected) {
                this.paymentOptionViewModel?.isSavedCardSelected = true
            } else {
                this.paymentOptionViewModel?.isNewCardSelected = true
            }
            // The bank code comes from the option's otherParams map; when the code is missing, an
            // empty string is used for the fee lookup.
            val bankCode = (option.otherParams as? HashMap<*, *>)?.let { Utils.getBankCodeFromMap(it) }
            val cfInfo = CFManager.getCFandTaxAmount(bankCode?:"")
            val isAdditionalChargePassedByMerchant = Utils.isAdditionalChargePassedByMerchant()
            // Uses the fee and tax pair from CFManager only when one exists for this bank code,
            // pricing live mode is on for the option's mode, and the merchant does not pass the
            // charge itself. In that case the GST and extra charge arguments are all 0.0.
            if (cfInfo != null && Utils.isPricingLiveModeEnabled(
                    CFManager.getPaymentModeNameForCF(
                        paymentOption = option
                    )
                ) && isAdditionalChargePassedByMerchant.not()
            ) {
                checkoutViewModel?.apply {
                    // The payable amount is the order amount minus any total instant discount. For
                    // example, 1000 with a discount of 50.0 gives 950.0, and with no discount it
                    // stays 1000.0. It is null when there is no API layer or amount.
                    val payableAmount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.let { orderAmount ->
                        orderAmount.toDouble().minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount?:0.0)
                    }
                    calculateAdditionalChargesAndTaxes(payableAmount,
                        cfInfo.first, cfInfo.second, Utils.isEnachPayment(option.paymentType),
                        true, 0.0, 0.0, 0.0)
                }
            } else {
                checkoutViewModel?.apply {
                    val payableAmount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.let {orderAmount ->
                        orderAmount.toDouble().minus(InternalConfig.selectedOfferInfo?.totalInstantDiscount?:0.0)
                    }
                    // Without fee info, the option's own GST percentage, GST value and additional
                    // charge are used, each falling back to 0.0 when absent.
                    calculateAdditionalChargesAndTaxes(
                        payableAmount, null, null,
                        Utils.isEnachPayment(option.paymentType),
                        true,
                        option.gstPercentageValue?.toDouble()?:0.0, option.gstValue?.toDouble()?:0.0, option.additionalCharge?.toDouble()?:0.0)
                }
            }

            // toString turns a missing bank code into the text "null", which matches neither bank
            // code checked below.
            val bankCodeValue =
                Utils.getValueFromPaymentOption(
                    "bankCode",
                    option.otherParams as? HashMap<String, Any?>
                ).toString()

            // Charges are already recalculated above for every payment type; the branches below
            // add the type-specific step.
            when (option.paymentType) {
                PaymentType.NB ->{
                    // Only these two bank codes open the SKU offer sheet; any other bank is paid.
                    if (bankCodeValue=="TWID" || bankCodeValue=="OLAM") {
                        checkoutViewModel?.showSkuOfferBottomSheet(isSI)
                    } else SdkUiInitializer.apiLayer?.updatePaymentState(Utils.getPaymentModel(option, null), ViewUtils.getToolbar(requireContext(), option.additionalCharge))
                }
                // A wallet that PayU keeps no balance for (Ola Money ...) is paid like a bank.
                PaymentType.WALLET -> if (option !is OlwPaymentOption) paymentOptionViewModel?.proceedWithOption(option) else {
                    // The wallet option is selected first, so the balance fetch below reads it
                    // back from selectedPaymentOption.
                    checkoutViewModel?.selectOption(option, true)

                    // The user counts as logged in when the first element of the stored token pair
                    // is a non-empty text.
                    val payuUserToken = Utils.getGlobalVaultStoredUserToken(requireContext()).first as CharSequence?
                    val isOlwLoggedIn = payuUserToken.isNullOrEmpty().not()

                    if(isOlwLoggedIn) {
                        checkoutViewModel?.let { checkoutViewModel->
                            val context = requireContext()
                            val message = context.getString(Strings.payu_loader_processing)
                            // The loader sheet, showing the processing text, is set before the
                            // balance fetch starts.
                            checkoutViewModel.loaderBottomSheet.value = LoaderBottomSheetFragment().apply {
                                loaderData = BottomSheetLoaderData(message)
                            }
                            // The balance is fetched only when the shared view model has a phone
                            // number and an API layer exists.
                            val phoneNumber = checkoutViewModel.getGlobalVaultPhoneNumber()
                            phoneNumber?.let {
                                SdkUiInitializer.apiLayer?.let { apiLayer ->
                                    val selectedOption = checkoutViewModel.selectedPaymentOption
                                    apiLayer.fetchBalanceForOlw(
                                        selectedOption as? OlwPaymentOption,
                                        phoneNumber,
                                        Utils.getBankCodeFromMap((selectedOption?.otherParams as? HashMap<*, *>) ?: HashMap<Any, Any>()),
                                        Q(19, checkoutViewModel, context)
                                    )
                                }
                            }
                        }
                    } else {
                        // A user who is not logged in is sent into the login flow instead of a
                        // balance fetch.
                        checkoutViewModel?.startOlwLogin()
                    }
                    // The click is logged for both logged-in and logged-out users, with the wallet
                    // name and the login state.
                    AnalyticsUtils.logKibanaInfoEvent(
                        requireContext(),
                        "olw_item_click",
                        JSONObject().apply {
                            put("wallet_name", option.bankName)
                            put("isUserAlreadyLoggedIn", isOlwLoggedIn)
                        }
                    )
                }
                PaymentType.UPI->{
                    // Only pre-auth transactions show the mandate details sheet; other UPI
                    // selections stop after the charge calculation.
                    if (SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.isPreAuthTxn == true) {
                        val fm = childFragmentManager
                        val data = MandateBottomSheetListener().apply {
                            primaryClickListener =
                                com.cashfree.pg.ui.hidden.checkout.dialog.DispatchingOnClickListener(this@NetBankingFragment, 17)
                            secondaryClickListener =
                                com.cashfree.pg.ui.hidden.checkout.adapter.CheckoutClickHandler(this@NetBankingFragment, bankCodeValue, option, 5)
                        }

                        // The sheet gets both click listeners before it is shown in the child
                        // fragment manager under TAG.
                        val sheet = RoundedCornerBottomSheet.newInstance(Layouts.upi_otm_details_bottom_sheet)
                        sheet.setListener(data)
                        sheet.show(
                            fm, TAG
                        )
                    }
                }
                // A UPI app is paid with at once: the app opens with the payment.
                PaymentType.UPI_INTENT -> paymentOptionViewModel?.proceedWithOption(option)

                else -> {}
            }
    }

    /**
     * Opens the settings view through the shared view model.
     */
    override fun showLoginSettings() {
        checkoutViewModel?.openGlobalVaultSettings()
    }

    override fun showChangeOfferView(showChangeOfferView: Boolean, showLoginDialog: Boolean) {
        checkoutViewModel?.showChangeOfferView(showChangeOfferView, showLoginDialog)
    }

    /**
     * Marks the adapter's offers as updated, clears the user-selected offer, hides the
     * change-offer view and then reloads the offers.
     */
    override fun removeOffers() {
        netBankingAdapter.setOfferUpdated(true)
        InternalConfig.userSelectedOfferInfo = null
        checkoutViewModel?.apply {
            showChangeOfferView(false, false)
        }
        paymentOptionViewModel?.reloadOffers(true)
    }

    /**
     * Opens the UPI collect flow in a WalletFragment when the option list holds a UPI collect
     * option; otherwise it shows a snackbar.
     */
    override fun addNewCard() {
        val upiCollectOption = Utils.getUpiCollectPaymentOption(allBanksList)
        if (upiCollectOption != null && upiCollectOption is UPIOption) {
            val paymentModelState = PaymentFlowState()
            allBanksList?.let { allBanks ->
                val isVPAViable =
                    Utils.isPaymentOptionAvailable(allBanks, "UPI")
                val isMobileViable =
                    Utils.isPaymentOptionAvailable(allBanks, "TEZOMNI")
                // The eligibility state depends on which entries are available in the bank list.
                // Both "UPI" and "TEZOMNI" give VpaAndMobileEligibility, only "UPI" gives
                // VPAEligibility, and any other case gives MobileEligibility.
                if (isVPAViable && isMobileViable) {
                    paymentModelState.paymentState = PaymentState.VpaAndMobileEligibility
                } else if (isVPAViable) {
                    paymentModelState.paymentState = PaymentState.VPAEligibility
                } else {
                    paymentModelState.paymentState = PaymentState.MobileEligibility
                }

                // The payment model is passed to the new fragment through its arguments bundle
                // under "paymentModel".
                val paymentModel =  Utils.getPaymentModel(paymentOption = upiCollectOption, paymentState = paymentModelState)
                val walletFragment = WalletFragment()
                val bundle = Bundle()
                bundle.putParcelable("paymentModel", paymentModel)
                walletFragment.arguments = bundle
                checkoutViewModel?.loadFragment(walletFragment, "WalletFragment", PaymentType.UPI)
            }
            // The click is logged whenever a UPI collect option exists, even when allBanksList is
            // null and no fragment is loaded.
            AnalyticsUtils.logL2ClickEvents(
                requireContext(),
                PaymentType.UPI,
                "Other"
            )
        } else {
            ViewUtils.showSnackBar(context?.getString(Strings.payu_please_try_another_payment), Drawables.payu_upi, requireActivity())
        }
    }

    /**
     * Stores the result listener and selects the option in both view models, so the offer check
     * runs against this option.
     */
    override fun validateOffer(
        option: PaymentOption?,
        listener: ValidateOfferResultListener?
    ) {
        validateOfferListener = listener
        paymentOptionViewModel?.selectedOption = option
        checkoutViewModel?.selectOption(option, true)
    }

    /**
     * Does nothing for a null option. Otherwise it maps the option's pg value to an offer category
     * and asks the shared view model to apply the fee offer for that category and bank code.
     */
    override fun fetchCf(option: PaymentOption?) {
        if (option == null)
            return
        val pgValue = Utils.getValueFromPaymentOption(
            "pg",
            option.otherParams as? HashMap<String, Any?>
        ) as String?

        val bankCode = Utils.getValueFromPaymentOption(
            "bankCode",
            option.otherParams as? HashMap<String, Any?>
        ) as String?

        val pgName = Utils.getCategoryForOffer(pgValue)
        checkoutViewModel?.applyCfOffer(
            pgName,
            bankCode,
            option
        )
    }

    /**
     * Sets offerRemoved and sends a remove event whose content is true when no fee offer applies,
     * for example Event(true) for isCfOfferApplicable false.
     */
    override fun removeOffer(isCfOfferApplicable: Boolean) {
        paymentOptionViewModel?.apply {
            offerRemoved.value = true
            removeOffersEvent.value = Event(!isCfOfferApplicable)
        }
    }

    /**
     * Clears the selected card and recalculates through the shared view model.
     */
    override fun updateSelectedOfferForUserSelected() {
        checkoutViewModel?.clearSelectedCardAndRecalculateAll()
    }

    override fun showSkuBottomSheet(isPaCardSelected: Boolean) {
       checkoutViewModel?.showSkuOfferBottomSheet(isPaCardSelected)
    }

    override fun updateOffer() {
       checkoutViewModel?.updateSelectedOffer()
    }

    override fun showSnackBar(message: String?, backgroundColor: Int?, textColor: Int?) {
       ViewUtils.showSnackBar(message, backgroundColor, requireActivity())
    }

    /**
     * Returns early when the option has no sub-list or is not an EMIOption. A bank option moves
     * straight to the payment state, and any other EMI option opens its sub-list as EMI choices.
     */
    override fun emiSelected(option: PaymentOption, isFromMandtePaymentFlow: Boolean) {
            when {
                option.optionList == null -> return
                option !is EMIOption -> return
                option.isBankOption -> {
                    val activity = requireActivity()
                    // In the mandate flow, the shared view model is marked before the payment
                    // state changes, and one entry is popped off the offer filter stack.
                    if (isFromMandtePaymentFlow) {
                        checkoutViewModel?.let {
                            it.mandateFlowSelected.value = true
                            OfferFilterManager.paymentStack.pop()
                        }
                    }
                    // The payment state carries this fragment's paymentState, and the toolbar
                    // shows the option's additional charge.
                    SdkUiInitializer.apiLayer?.updatePaymentState(
                        Utils.getPaymentModel(
                            paymentOption = option,
                            paymentState = PaymentFlowState().apply {
                                paymentState = this@NetBankingFragment.paymentState
                            }
                        ), ViewUtils.getToolbar(
                            context = activity.applicationContext,
                            extraCharges = option.additionalCharge)
                    )
                }
                else -> {
                    checkoutViewModel?.showEmiOptions(option.optionList, PaymentType.EMI)
                }
            }
    }

    /**
     * Acts only when the selected offer is auto-applied and no payment option is chosen; in every
     * other case it does nothing.
     */
    override fun removeOffer() {
        val selectedOffer = InternalConfig.selectedOfferInfo
        if (selectedOffer != null &&
            selectedOffer.isAutoApply &&
            InternalConfig.isPaymentOptionSelected.not()) {
            // With a user-chosen offer in place, the selection is cleared and the change-offer
            // view is shown. Otherwise the view is hidden and the offers are reset for this
            // fragment's payment type, which happens only when that type is non-null.
            if (InternalConfig.userSelectedOfferInfo != null) {
                checkoutViewModel?.clearSelectedCardAndRecalculateAll()
                checkoutViewModel?.showChangeOfferView(true)
            } else {
               checkoutViewModel?.showChangeOfferView(false)
                paymentType?.let {
                    paymentOptionViewModel?.resetOffers(it)
                }
            }
        }
    }
}
