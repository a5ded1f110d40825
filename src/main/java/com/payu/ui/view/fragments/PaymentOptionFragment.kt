/*
 * Builds the first checkout screen, where the user picks how to pay. onViewCreated inflates
 * nothing itself; it finds each view, wires clicks and registers an observer for each LiveData on
 * the PaymentViewModel. From then on, updates run one way: view-model state reaches
 * FragmentUpdateObserver instances, while taps and adapter or bottom-sheet callbacks return as
 * view-model calls or posted Event values. Offer choice is also held in InternalConfig, which this
 * class reads and clears alongside the view model. Callbacks have no effect until onViewCreated
 * sets checkoutViewModel, and onDestroyView drops the references that method bound.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.ui.R
import com.payu.ui.model.adapters.QuickOptionsAdapter
import com.payu.ui.model.listeners.BottomSheetValidateApiListener
import com.payu.ui.model.listeners.BottomSheetValidateResultListener
import com.payu.ui.model.listeners.OfferApplyListener
import com.payu.ui.model.listeners.OnOtherPaymentOptionsAdapterListener
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.activities.ActivityEventObserver
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.PaymentViewModel

/**
 * Payment options screen. It binds views, observes the activity-scoped PaymentViewModel and
 * passes adapter and bottom-sheet callbacks on to it. It keeps no payment state of its own beyond
 * the view flags below.
 */
class PaymentOptionFragment : PaymentFragment(), View.OnClickListener,
    BottomSheetValidateApiListener, QuickOptionsAdapter.OnQuickOptionAdapterListener,
    OfferApplyListener, OnOtherPaymentOptionsAdapterListener {

    var timerMillis: Long? = null
    var quickOptionList: ArrayList<PaymentMode?>? = ArrayList()
    val otherOptionList = ArrayList<PaymentMode>()
    var savedOptionsCount = 0
    var quickOptionsCount = 0
    var isOfferApplied = false
    var isOfferPending = false
    /**
     * Whether the quick options list shows every entry. onClick flips it from the View All button
     * text, and updateOffers reuses it so a fresh list keeps the user's last choice.
     */
    var isViewAllExpanded = false
    var recommendedOptionsRecycler: RecyclerView? = null
    val recommendedOptionList = ArrayList<PaymentOption?>()

    var manageOptionIcon: ImageView? = null
    var phoneSettingLayout: ConstraintLayout? = null
    var offerTitle: TextView? = null
    var offerDetails: TextView? = null
    var checkoutOptionsLayout: ConstraintLayout? = null
    var changeOfferLayout: ConstraintLayout? = null
    var viewAllButton: TextView? = null
    var offerDiscount: TextView? = null
    var removeOfferButton: TextView? = null
    /**
     * Set by the validate overloads and held until onDestroyView clears them, so they do not
     * outlive the view.
     */
    var validateOfferResultListener: ValidateOfferResultListener? = null
    var bottomSheetResultListener: BottomSheetValidateResultListener? = null
    var globalVaultTitleLayout: RelativeLayout? = null
    var globalVaultPhoneNumber: TextView? = null
    var recommendedOptionLayout: ConstraintLayout? = null
    var quickOptionsRecycler: RecyclerView? = null
    var otherOptionsRecycler: RecyclerView? = null
    var timerText: TextView? = null
    /**
     * Created on the first showQuickOptions call and then reused, with setQuickOptionList swapping
     * its data. onDestroyView nulls it, so a recreated view gets a new adapter.
     */
    var quickOptionsAdapter: QuickOptionsAdapter? = null
    /**
     * Activity-scoped instance set in onViewCreated. It is null before then, which is why each
     * callback reaches it through a safe call and does nothing earlier.
     */
    var checkoutViewModel: PaymentViewModel? = null
    var quickOptionsLayout: ConstraintLayout? = null
    var savedOptionsGlobalVaultResultLayout: ConstraintLayout? = null
    var otherOptionsLayout: ConstraintLayout? = null

    var unlockSavedOptionsLayout: ConstraintLayout? = null
    var unlockSavedOptionsResultText: TextView? = null

    var unlockInfoIcon: ImageView? = null
    var globalVaultSettingsIcon: ImageView? = null

    var tpvInfoText: TextView? = null
    var tpvSummaryLayout: ConstraintLayout? = null
    var siSummaryLayout: ConstraintLayout? = null
    var siSummaryTitle: TextView? = null
    // The tag the L1 bottom sheets of this screen are shown under.
    val fragmentTag = "PaymentOptionFragment"

    // Global-Vault (saved options) state of the screen, also reported in the "GV Data Shown" events.
    var vaultPhoneView: TextView? = null
    var hasVaultToken = false
    var isVaultDismissed = false
    var lastOptionIndex = 0
    var shownSize = 0
    var screenLoadTime: Long? = null
    var savedOptionsSection: ConstraintLayout? = null
    var noSavedOptionsContainer: ConstraintLayout? = null
    var noSavedOptionsText: TextView? = null
    var dividerView: View? = null

    var tpvInfoIcon: ImageView? = null
    var tpvTilesRecycler: RecyclerView? = null

    // Offer state: the modes an offer may apply to, the mode the offer was chosen on, the SKU tag.
    var offerPaymentModes: ArrayList<PaymentMode>? = null
    var selectedOfferMode: PaymentMode? = null
    var skuOfferView: View? = null
    /**
     * Read from InternalConfig on every access rather than cached, so a change to the global flag
     * shows at once.
     */
    val showOffers: Boolean
        get() = InternalConfig.isOfferEnabled

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.checkout_payment_options, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val scrollViewPaymentOptions = view.findViewById<ScrollView>(R.id.svCheckoutOptions)
        val quickOptionsParentLayout =
            view.findViewById<ConstraintLayout>(R.id.ll_quick_options)
        quickOptionsLayout = view.findViewById(R.id.rlQuickOptionLayout)
        savedOptionsGlobalVaultResultLayout =
            view.findViewById(R.id.llSavedOptionsGlobalVaultResult)
        unlockSavedOptionsLayout = view.findViewById(R.id.clUnlockSavedOptions)
        otherOptionsLayout = view.findViewById(R.id.ll_other_options)
        quickOptionsRecycler = view.findViewById(R.id.rv_quick_options)
        // Horizontal at first; showQuickOptions replaces this with a vertical manager whenever
        // options are shown.
        quickOptionsRecycler?.let {
            it.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL, false
            )
        }
        otherOptionsRecycler = view.findViewById(R.id.rv_other_options)
        otherOptionsRecycler?.let {
            // The other options list uses the default vertical orientation.
            it.layoutManager = LinearLayoutManager(context)
        }
        unlockInfoIcon = view.findViewById(R.id.tvGvUnlockSavedOptionsResultInfo)
        unlockInfoIcon?.setOnClickListener(this)
        globalVaultSettingsIcon = view.findViewById(R.id.ivGvSettings)
        globalVaultSettingsIcon?.setOnClickListener(this)
        globalVaultTitleLayout = view.findViewById(R.id.rlGlobalVaultTitle)
        unlockSavedOptionsResultText = view.findViewById(R.id.tvUnlockSavedOptionsResult)
        checkoutOptionsLayout = view.findViewById(R.id.rlCheckoutOptions)
        viewAllButton = view.findViewById(R.id.tvViewAll)
        viewAllButton?.setOnClickListener(this)
        // The checkout options block starts hidden when the view is built.
        checkoutOptionsLayout?.visibility = View.GONE
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        offerTitle = view.findViewById(R.id.tvOfferTitle)
        offerDetails = view.findViewById(R.id.tvOfferDetails)
        offerDiscount = view.findViewById(R.id.tvOfferDisc)
        removeOfferButton = view.findViewById(R.id.tvRemoveOfferButton)
        changeOfferLayout = view.findViewById(R.id.changeOfferOption)
        removeOfferButton?.setOnClickListener(this)
        recommendedOptionsRecycler = view.findViewById(R.id.rvrecommendedoptions)
        timerText = view.findViewById(R.id.tvTimer)
        globalVaultPhoneNumber = view.findViewById(R.id.tvGlobalVaultPhoneNumber)
        globalVaultPhoneNumber?.setOnClickListener(this)
        recommendedOptionLayout = view.findViewById(R.id.inrecommendedoption)
        recommendedOptionLayout?.setOnClickListener(this)
        offerDetails?.setOnClickListener(this)
        recommendedOptionsRecycler?.let {
            it.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL, false
            )
        }
        phoneSettingLayout = view.findViewById(R.id.phonesettinglayout)
        manageOptionIcon = view.findViewById(R.id.ivManageOption)
        tpvInfoText = view.findViewById(R.id.tvTpvInfo)
        tpvSummaryLayout = view.findViewById(R.id.tpv_summary_layout)
        siSummaryLayout = view.findViewById(R.id.siSummary)
        vaultPhoneView = view.findViewById(R.id.tvGlobalVaultTitle)
        savedOptionsSection = view.findViewById(R.id.clSavedOptions)
        noSavedOptionsContainer = view.findViewById(R.id.clNoSavedOptions)
        noSavedOptionsText = view.findViewById(R.id.tvNoSavedOptions)
        dividerView = view.findViewById(R.id.viewDivider)
        tpvInfoIcon = view.findViewById(R.id.ivTpvInfo)
        tpvTilesRecycler = view.findViewById(R.id.rvTpvTiles)
        skuOfferView = view.findViewById(R.id.llSkuOffer)
        manageOptionIcon?.setOnClickListener(SavedCardsConsentClickListener(this, 0))
        // A host activity is needed to scope the view model. Without one, the fragment stops at
        // once with an exception rather than binding to some other store.
        val parentActivity = activity
                ?: throw Exception("Invalid Activity")
        // Scoping to the activity returns the same PaymentViewModel instance seen by the activity
        // and by any fragment that scopes to it, so state set here, such as the selected mode, is
        // shared.
        checkoutViewModel = ViewModelProvider(parentActivity).get(
            PaymentViewModel::class.java
        )
        // Sets the screen name on the shared view model before any observer is attached.
        checkoutViewModel?.screenName?.value = "L1 Checkout Screen"
        // Each source gets its own FragmentUpdateObserver holding this fragment and an integer.
        // Registering against viewLifecycleOwner removes these observers when the view is
        // destroyed, so a recreated view adds fresh ones without duplicates, and LiveData hands
        // each one its current value.
        checkoutViewModel?.quickOptions?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 10)
        )
        checkoutViewModel?.checkBoxInitialiseEvent?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 2)
        )
        checkoutViewModel?.recommendedOptionsUiState?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 7)
        )
        checkoutViewModel?.savedOptionsData?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 8)
        )
        checkoutViewModel?.savedOptionsShownEvent?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 9)
        )
        checkoutViewModel?.otherPaymentOptions?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 11)
        )
        checkoutViewModel?.siSummaryDetails?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 12)
        )
        checkoutViewModel?.tpvSummaryVisibility?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 13)
        )
        // The activity event stream gets an ActivityEventObserver built without a reference to
        // this fragment.
        checkoutViewModel?.activityEvent?.observe(
            viewLifecycleOwner,
            ActivityEventObserver(2)
        )
        checkoutViewModel?.globalVaultOptionsData?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 14)
        )
        checkoutViewModel?.offerAttemptEvent?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 15)
        )
        checkoutViewModel?.offersList?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 16)
        )
        checkoutViewModel?.userConfiguredOffer?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 17)
        )
        checkoutViewModel?.recommendedOptionTimer?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 18)
        )
        checkoutViewModel?.removeTimerEvent?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 19)
        )
        checkoutViewModel?.offerBottomSheetEvent?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 20)
        )
        checkoutViewModel?.offerDetailsResult?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 21)
        )
        checkoutViewModel?.removeOfferEvent?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 22)
        )
        checkoutViewModel?.offerAppliedEvent?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 0)
        )
        checkoutViewModel?.globalVaultOtpEvent?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 1)
        )
        checkoutViewModel?.offerSnackBarEvent?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 3)
        )
        checkoutViewModel?.globalVaultUnlockStatus?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 4)
        )
        checkoutViewModel?.otpUiEvent?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 5)
        )
        checkoutViewModel?.forgotPasswordEvent?.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(this, 6)
        )
    }

    /**
     * The saved (vault) modes arrive: each is marked with whether the user's chosen offer applies
     * to its type, and the quick options are shown, collapsed or expanded as the toggle last was.
     */
    fun updateOffers(paymentModes: ArrayList<PaymentMode>, showOffers: Boolean) {
        // offerValid needs all three conditions: showOffers passed in as true, a user-chosen offer
        // in InternalConfig, and a non-null type that Utils accepts. A null type makes the let
        // yield null, and null == true is false. Example: showOffers true but no chosen offer
        // gives every mode false.
        paymentModes.forEach { mode ->
            mode.offerValid = showOffers && InternalConfig.userSelectedOfferInfo != null &&
                    mode.type?.let { Utils.isOfferAvailableInPaymentType(it) } == true
        }
        // Copied into a list of nullable entries to match the adapter's type. It is shown with the
        // last expansion state, so new data does not collapse an expanded list.
        updateQuickOptionsVisibility(ArrayList<PaymentMode?>(paymentModes), isViewAllExpanded)
    }

    /**
     * Shows every quick option when expanded, otherwise only the first two.
     */
    fun updateQuickOptionsVisibility(
        paymentOptionsList: ArrayList<PaymentMode?>,
        viewAll: Boolean,
    ) {
        // Example: with 2 or fewer entries, all are shown and the toggle is hidden. With 5,
        // expanded shows all 5 under View less, and collapsed shows the first 2 under View all.
        if (paymentOptionsList.size <= 2) {
            showQuickOptions(paymentOptionsList)
            viewAllButton?.visibility = View.GONE
        } else if (viewAll) {
            showQuickOptions(paymentOptionsList)
            viewAllButton?.text = context?.getString(R.string.payu_view_less)
            viewAllButton?.visibility = View.VISIBLE
        } else {
            showQuickOptions(paymentOptionsList.take(2) as ArrayList<PaymentMode?>)
            viewAllButton?.text = context?.getString(R.string.payu_view_all)
            viewAllButton?.visibility = View.VISIBLE
        }
    }

    fun showQuickOptions(paymentOptionsList: ArrayList<PaymentMode?>) {
        // Showing options hides the unlock prompt, so this path never leaves both blocks visible.
        unlockSavedOptionsLayout?.visibility = View.GONE
        quickOptionsLayout?.visibility = View.VISIBLE
        // A new vertical manager is set on every call, replacing the horizontal one from
        // onViewCreated.
        if (quickOptionsRecycler != null) quickOptionsRecycler?.layoutManager =
            LinearLayoutManager(
                context
            )
        // The adapter is reused across updates and rebuilt only after onDestroyView has nulled it.
        if (quickOptionsAdapter == null) {
            quickOptionsAdapter = QuickOptionsAdapter(paymentOptionsList, this)
        } else {
            quickOptionsAdapter?.setQuickOptionList(paymentOptionsList)
        }
        if (quickOptionsRecycler != null) quickOptionsRecycler?.adapter = quickOptionsAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvViewAll -> {
                // Guarded so a tap arriving while the activity is finishing or destroyed skips the
                // list update and the analytics call, both of which use requireActivity.
                if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                    // The button text carries the toggle state. If it reads View all, the tap
                    // expands; otherwise it collapses, and updateQuickOptionsVisibility then swaps
                    // the text.
                    isViewAllExpanded = viewAllButton?.text.toString() ==
                            context?.getString(R.string.payu_view_all)
                    // Takes the full list from the view model rather than the trimmed one on
                    // screen, so expanding can show the entries that were cut off.
                    checkoutViewModel?.quickOptions?.let { quickPaymentItem ->
                        val dat =
                            quickPaymentItem.value as ArrayList<PaymentMode?>?
                        dat?.let {
                            updateQuickOptionsVisibility(
                                dat, isViewAllExpanded
                            )
                        }
                    }
                    AnalyticsUtils.logCheckoutL1CTAClickEvent(
                        requireActivity().applicationContext,
                        "View All",
                        "Quick Options"
                    )
                }
                // Runs whether or not the guard passed, so every View All tap hides the
                // change-offer view.
                checkoutViewModel?.showChangeOfferView(false)
            }

            R.id.tvRemoveOfferButton -> {
                // Clears the global choice first, so the re-fetch below and any later updateOffers
                // pass see no user-selected offer.
                InternalConfig.userSelectedOfferInfo = null
                checkoutViewModel?.showChangeOfferView(false)
                checkoutViewModel?.onOfferRemoved()
                // With an option already selected, offers are fetched again for it. pg and
                // bankCode come from its otherParams, the category comes from pg, and a card token
                // is sent only for a SavedCardOption.
                if (checkoutViewModel != null && checkoutViewModel!!.selectedPaymentOption != null) {
                    val selectedItem: PaymentOption? = checkoutViewModel!!.selectedPaymentOption
                    val pg = Utils.getValueFromPaymentOption(
                        "pg",
                        selectedItem!!.otherParams as HashMap<String, Any?>
                    ) as String?
                    val bankCode = Utils.getValueFromPaymentOption(
                        "bankCode",
                        selectedItem.otherParams as HashMap<String, Any?>
                    ) as String?
                    val category: String? = Utils.getCategoryForOffer(pg)
                    checkoutViewModel?.fetchOfferForPaymentOption(
                        category,
                        bankCode,
                        if (checkoutViewModel?.selectedPaymentOption is SavedCardOption) (checkoutViewModel?.selectedPaymentOption as SavedCardOption).cardToken else null,
                        selectedItem,
                        true
                    )
                }
            }

            R.id.tvGvUnlockSavedOptionsResultInfo -> {
                // Posts the vault info layout id with no second value to openBottomSheet.
                checkoutViewModel?.openBottomSheet?.value =
                    Pair(R.layout.global_vault_info_bottomsheet, null)
            }

            // The phone number and the settings icon both open the same vault settings.
            R.id.tvGlobalVaultPhoneNumber, R.id.ivGvSettings -> {
                checkoutViewModel?.openGlobalVaultSettings()
            }

            R.id.tvOfferDetails -> {
                checkoutViewModel?.showLoadingState(true)
            }

            else -> return
        }
    }

    /**
     * Only records the choice on the shared view model; nothing on screen changes here.
     */
    override fun setSelectedPaymentMode(paymentModeObject: PaymentMode?) {
        if (checkoutViewModel == null) {
            return
        }
        checkoutViewModel?.selectedPaymentMode = paymentModeObject
    }

    override fun otherOptionSelected(paymentModeObject: PaymentMode?) {
        if (checkoutViewModel == null) {
            return
        }
        checkoutViewModel?.onOtherOptionSelected(paymentModeObject)
    }

    /**
     * Stores the bottom-sheet listener even when paymentOption is null. Only a non-null option
     * starts an offer lookup, using pg and bankCode from its otherParams and a category derived
     * from pg.
     */
    override fun validate(
        paymentOption: PaymentOption?,
        bottomSheetValidateResultListener: BottomSheetValidateResultListener?,
    ) {
        bottomSheetResultListener = bottomSheetValidateResultListener
        if (paymentOption != null) {
            val pg = Utils.getValueFromPaymentOption(
                "pg",
                paymentOption.otherParams as HashMap<String, Any?>
            ) as String?
            val bankCode = Utils.getValueFromPaymentOption(
                "bankCode",
                paymentOption.otherParams as HashMap<String, Any?>
            ) as String?
            val category: String? = Utils.getCategoryForOffer(pg)
            checkoutViewModel?.fetchOfferDetails(category, bankCode)
        }
    }

    /**
     * Does the same lookup as the other overload but also passes the option along. Its safe casts
     * hand null to getValueFromPaymentOption when otherParams is not a HashMap.
     */
    override fun validate(
        paymentOption: PaymentOption,
        validateOfferResultListener: ValidateOfferResultListener?,
    ) {
        this.validateOfferResultListener = validateOfferResultListener
        val pg = Utils.getValueFromPaymentOption(
            "pg", paymentOption.otherParams as? HashMap<String, Any?>
        ) as String?
        val bankCode = Utils.getValueFromPaymentOption(
            "bankCode", paymentOption.otherParams as? HashMap<String, Any?>
        ) as String?
        val category: String? = Utils.getCategoryForOffer(pg)
        checkoutViewModel?.fetchOfferDetails(category, bankCode, paymentOption)
    }

    override fun validateOffer() {
        checkoutViewModel?.validateSelectedOffer()
    }

    override fun updateSelectedPaymentOption(paymentOption: PaymentOption) {
        // Acts only on UPI intent options while offers are off. Any other option, or any option
        // while offers are on, is ignored here.
        if (paymentOption.paymentType === PaymentType.UPI_INTENT && !InternalConfig.isOfferEnabled) {
            checkoutViewModel?.selectPaymentOption(paymentOption, true)
        }
    }

    override fun removeOffer(removeOffer: Boolean) {
        checkoutViewModel?.let {
            // The posted flag is the inverse of the argument: removeOffer(true) posts
            // Event(false), and removeOffer(false) posts Event(true).
            it.removeOfferEvent.value = Event(!removeOffer)
        }
    }

    override fun showOfferView(showOffer: Boolean) {
        checkoutViewModel?.showChangeOfferView(showOffer)
    }

    override fun showOfferNotAvailableSnackBar() {
        // Runs only when an offer is selected. It posts not-applied, then the snackbar pair of
        // Event(true) and null, then removeOfferEvent false. Setting LiveData values on the main
        // thread notifies active observers in that order.
        if (checkoutViewModel != null && InternalConfig.selectedOfferInfo != null) {
            checkoutViewModel?.let {
                it.offerAppliedEvent.value = Event(false)
                it.offerSnackBarEvent.value = Pair(
                    Event(true), null
                )
                it.removeOfferEvent.value = Event(false)
            }
        }
    }

    override fun updateHeaderAmount(
        paymentOption: PaymentOption,
        withOffer: Boolean,
    ) {
        // With withOffer true, the header goes back to its reset amount. Otherwise the option's
        // additional charge and GST are applied, with a null gstValue counted as 0.0.
        if (withOffer) {
            checkoutViewModel?.resetHeaderAmount()
        } else {
            checkoutViewModel?.updateOrderAmount(
                paymentOption.additionalCharge,
                (paymentOption.gstValue ?: 0.0).toDouble(),
                paymentOption.gstPercentageValue
            )
        }
    }

    /**
     * Null means there is no option, so the header is reset. Otherwise the option's charges apply,
     * with a missing GST value taken as 0.0.
     */
    override fun updateHeaderAmount(paymentOption: PaymentOption?) {
        if (paymentOption != null) {
            checkoutViewModel?.updateOrderAmount(
                paymentOption.additionalCharge,
                (paymentOption.gstValue ?: 0.0).toDouble(),
                paymentOption.gstPercentageValue
            )
        } else {
            checkoutViewModel?.resetHeaderAmount()
        }
    }

    override fun onItemClick(paymentOption: PaymentMode?) {
        // Quick option taps go straight to the view model, which holds the selection logic.
        checkoutViewModel?.onQuickOptionSelected(paymentOption)
    }

    /**
     * Drops the bound views, the adapter and the stored listeners before super. The fragment can
     * outlive its view on the back stack, so this keeps no references into the destroyed
     * hierarchy; onViewCreated binds the views again.
     */
    override fun onDestroyView() {
        quickOptionsLayout = null
        savedOptionsGlobalVaultResultLayout = null
        otherOptionsLayout = null
        unlockInfoIcon = null
        globalVaultSettingsIcon = null
        unlockSavedOptionsLayout = null
        quickOptionsRecycler = null
        otherOptionsRecycler = null
        checkoutOptionsLayout = null
        viewAllButton = null
        siSummaryTitle = null
        offerTitle = null
        offerDetails = null
        offerDiscount = null
        removeOfferButton = null
        changeOfferLayout = null
        globalVaultTitleLayout = null
        unlockSavedOptionsResultText = null
        recommendedOptionsRecycler = null
        globalVaultPhoneNumber = null
        recommendedOptionLayout = null
        // Set to null rather than emptied, so any later use of this field must handle a null list.
        quickOptionList = null
        phoneSettingLayout = null
        validateOfferResultListener = null
        bottomSheetResultListener = null
        quickOptionsAdapter = null
        manageOptionIcon = null
        tpvInfoText = null
        tpvSummaryLayout = null
        siSummaryLayout = null
        vaultPhoneView = null
        savedOptionsSection = null
        noSavedOptionsContainer = null
        noSavedOptionsText = null
        dividerView = null
        tpvInfoIcon = null
        tpvTilesRecycler = null
        skuOfferView = null
        super.onDestroyView()
    }
}
