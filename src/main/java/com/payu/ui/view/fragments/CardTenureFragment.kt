/*
 * Builds a card and EMI payment form whose layout and input handlers are chosen by a PaymentState
 * passed in the fragment arguments. onCreate reads the EMI option list and that state, and
 * onCreateView passes both to a fragment-scoped CardViewModel through its factory, so onCreate
 * must run first. onCreateView then inflates one of five layouts, binds the card, expiry, mobile,
 * PAN, offer and tenure handlers to its views, and subscribes observers to the card and
 * activity-scoped payment view models. User actions flow the other way: clicks and the save-card
 * switch write into CardViewModel, which either requests a bottom sheet or starts the payment. The
 * fragment also acts as the bottom sheet listener, filling in the tenure list and the save-card
 * nudge buttons when a sheet is inflated.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.animation.f
import androidx.compose.ui.focus.h
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentState
import com.payu.commonui.utils.CommonUIViewUtils
import com.payu.ui.ColorResources
import com.payu.ui.DrawableResources
import com.payu.ui.LayoutResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringResources
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.utils.MultipleClickHandler
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.fragments.handlers.FieldErrorObserver
import com.payu.ui.view.fragments.handlers.CardNumberHandler
import com.payu.ui.view.fragments.handlers.FieldObserver
import com.payu.ui.view.fragments.handlers.OfferObserver
import com.payu.ui.view.fragments.handlers.FocusStateObserver
import com.payu.ui.view.fragments.handlers.EmiInstallmentHandler
import com.payu.ui.view.fragments.handlers.EmiObserver
import com.payu.ui.view.fragments.handlers.TooltipObserver
import com.payu.ui.view.fragments.handlers.ExpiryCvvHandler
import com.payu.ui.view.fragments.handlers.ViewStateObserver
import com.payu.ui.view.fragments.handlers.MobileNumberHandler
import com.payu.ui.view.fragments.handlers.VisibilityObserver
import com.payu.ui.view.fragments.handlers.OfferClickListener
import com.payu.ui.view.fragments.handlers.PanInputHandler
import com.payu.ui.view.fragments.handlers.PanObserver
import com.payu.ui.viewmodel.CardViewModel
import com.payu.ui.viewmodel.CardViewModelFactory
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.view.CardTextWatcher
import com.payu.ui.view.activities.ActivityEventObserver
import com.cashfree.pg.image_caching.a
import java.util.ArrayList

/**
 * One instance serves as the click listener for the pay button, the transparent overlay and the
 * saved-card nudge icon, as the checked listener for the save-card switch, and as the listener for
 * the rounded bottom sheet.
 */
class CardTenureFragment : Fragment(),
    View.OnClickListener, RoundedCornerBottomSheet.OnBottomSheetListener, CompoundButton.OnCheckedChangeListener {

    // Variables within the Fragment.
    var cardTenureHandler: CardNumberHandler? = null
    var panInputHandler: PanInputHandler? = null
    var mobileNumberHandler: MobileNumberHandler? = null
    var tenureHandler: EmiInstallmentHandler? = null
    var expiryCvvHandler: ExpiryCvvHandler? = null
    var offerHandler: h? = null
    /**
     * Created only in the three states that include mobile verification; onDestroyView clears its
     * c_2 reference, but the object itself stays until the next onCreateView replaces it.
     */
    var verifyErrorController: a? = null
    /**
     * Scoped to this fragment through CardViewModelFactory, unlike sharedViewModel, which is
     * looked up from the host activity so its offer and global vault state are shared with the
     * activity.
     */
    var cardViewModel: CardViewModel? = null
    var sharedViewModel: PaymentViewModel? = null
    var saveCardSwitch: CheckBox? = null
    var saveCardNudgeButton: Button? = null
    var continueWithoutSaving: TextView? = null
    var payNowButton: Button? = null
    var savedCardNudgeIcon: ImageView? = null
    var emiIcon: ImageView? = null
    var footerEmiName: TextView? = null
    var transparentView: View? = null
    /**
     * Read only when a bottom sheet is inflated: true turns the nudge sheet into a single Back
     * button and hides the continue-without-saving link.
     */
    var backMode: Boolean = false
    var globalVaultView: View? = null

    // Variables for EMI
    var selectedEmi: EMIOption? = null
    /**
     * Starts as an empty list, but onCreate overwrites it with the argument list, which is null
     * when the "emiList" key is missing; getInflatedView builds no tenure list for either null or
     * empty.
     */
    var emiList: ArrayList<EMIOption>? = ArrayList()
    var tenureList: ArrayList<EMIOption> = ArrayList()
    /**
     * Built once on the first tenure sheet and reused afterwards, with setList refreshing its data
     * on each later inflation.
     */
    var emiTenuresAdapter: EmiTenuresAdapter? = null
    /**
     * Selects the layout in onCreateView; null or any state outside the five handled ones leaves
     * the fragment with no view.
     */
    var paymentState: PaymentState? = null
    var bottomSheet: RoundedCornerBottomSheet? = null

    // EMI Summary
    var emiSummary: ConstraintLayout? = null
    var emiSummaryProcessingFee: ConstraintLayout? = null
    var emiSummaryTitle: TextView? = null
    var emiSummaryProcessingFeeTitle: TextView? = null
    var siSummaryTitleLayout: RelativeLayout? = null
    var siSummaryTitle: TextView? = null

    // ViewGroups & Scroll Views
    var scrollView: NestedScrollView? = null
    var addCardLayout: ConstraintLayout? = null
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * When this row is visible and the switch is off, a tap on Pay opens the save-card nudge sheet
     * instead of paying.
     */
    var switchSaveCardLayout: ConstraintLayout? = null

    /**
     * Refreshes the global vault widget from the shared view model, finding the container lazily
     * if onCreateView did not set it. The settings icon needs a non-empty number, while the
     * container needs only a non-null one. For example, with no timer and an empty number, the
     * container stays visible but the icon is hidden.
     */
    fun updateGlobalVaultView() {
        if (globalVaultView == null) {
            globalVaultView = view?.findViewById(ViewIds.rlGlobalVaultPhoneStting)
        }

        val mobileNumber = sharedViewModel?.getGlobalVaultPhoneNumber()
        val gvDummyPhone = globalVaultView?.findViewById<TextView>(ViewIds.tvGlobalVaultPhoneNumber)
        val gvIvTimeOut = globalVaultView?.findViewById<ImageView>(ViewIds.ivGvSettings)
        gvDummyPhone?.text = mobileNumber
        gvIvTimeOut?.visibility = if (!mobileNumber.isNullOrEmpty()) View.VISIBLE else View.GONE

        // The timer is checked first, so a running timer keeps the widget visible even when no
        // phone number is known.
        val timer = sharedViewModel?.globalVaultTimer?.value
        if (!timer.isNullOrEmpty()) { // Case 1 : Keep showing if timer is present
            globalVaultView?.visibility = View.VISIBLE
        } else if (mobileNumber != null) { // Case 2: Phone number is available
            globalVaultView?.visibility = View.VISIBLE
        } else {
            globalVaultView?.visibility = View.GONE
        }
    }

    /**
     * Called with the content of whichever bottom sheet was inflated, so it handles both the
     * tenure list and the save-card nudge. A view id that the inflated sheet lacks simply yields
     * null, and the null-safe calls then skip that part.
     */
    override fun getInflatedView(view: View, sheet: RoundedCornerBottomSheet) {
        val list = emiList
        if (!list.isNullOrEmpty()) {
            val rvEmiTenures = view.findViewById<RecyclerView>(ViewIds.rvEmiTenures)
            val ivCloseIcon = view.findViewById<ImageView>(ViewIds.ivCloseIcon)
            // The close icon, Back, Save-and-pay and Continue-without-saving views here, and the
            // two global vault views in onCreateView, each get an ActionClickListener on this
            // fragment with its own integer from 0 to 5.
            ivCloseIcon?.setOnClickListener(ActionClickListener(this, 5))
            rvEmiTenures?.layoutManager = LinearLayoutManager(context)
            val adapter = emiTenuresAdapter
            // The first sheet creates the adapter; later sheets keep the same adapter and only
            // replace its list, and it is attached to the new RecyclerView either way.
            if (adapter == null) {
                emiTenuresAdapter = EmiTenuresAdapter(list, f(this, 11))
            } else {
                adapter.setList(list)
            }
            rvEmiTenures?.adapter = emiTenuresAdapter
        }

        saveCardNudgeButton = view.findViewById(ViewIds.btnSaveCardNudgePayNow)
        continueWithoutSaving = view.findViewById(ViewIds.tvContinueWithoutSaving)

        // Passes the configured primary colour together with the default primary colour resource;
        // baseTextColor from the same config styles the button text.
        ViewUtils.updateBackgroundColor(
                requireContext(),
                saveCardNudgeButton,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                ColorResources.one_payu_colorPrimary
        )

        ViewUtils.updateButtonTextColor(
            saveCardNudgeButton,
            SdkUiInitializer.apiLayer?.config?.baseTextColor
        )

        // Back mode wires only the Back action (0) and hides the second option; otherwise
        // Save-and-pay (1) and Continue-without-saving (2) are both wired.
        if (backMode) {
            saveCardNudgeButton?.text = resources.getString(StringResources.payu_back)
            continueWithoutSaving?.visibility = View.GONE
            saveCardNudgeButton?.setOnClickListener(ActionClickListener(this, 0))
        } else {
            saveCardNudgeButton?.text = resources.getString(StringResources.payu_save_card_and_pay)
            saveCardNudgeButton?.setOnClickListener(ActionClickListener(this, 1))
            continueWithoutSaving?.setOnClickListener(ActionClickListener(this, 2))
        }
    }

    /**
     * Dispatches on the clicked view's id; ids that match no branch are ignored.
     */
    override fun onClick(view: View?) {
        val i = view?.id
        if (i == ViewIds.btnPay) {
            // The payment path proceeds only when MultipleClickHandler allows the click, so
            // repeated taps do not start the flow twice.
            if (MultipleClickHandler.isSafeOnClickListener()) {
                ViewUtils.hideSoftKeyboard(requireActivity())
                // This is null when the layout has no save-card switch, and then the save flag on
                // the payment option is left untouched.
                val isChecked = saveCardSwitch?.isChecked

                isChecked?.let {
                    cardViewModel?.paymentOption?.setShouldSaveCard(isChecked)
                }

                // Interrupts payment to offer saving the card. With the row visible and the switch
                // off, the three LiveData values request the nudge sheet, marked as not opened
                // from the icon, and the method returns before makePayment. With the row gone,
                // payment goes ahead whatever the switch says.
                if (
                    switchSaveCardLayout?.visibility == View.VISIBLE &&
                    saveCardSwitch?.isChecked == false
                ){
                    if (cardViewModel != null){
                        cardViewModel?.showBottomSheet?.value = true
                        cardViewModel?.saveCardNudgeFromIcon?.value = false
                        cardViewModel?.bottomSheetLayout?.value = LayoutResources.save_card_nudge_bottomsheet
                    }
                    return
                }

                // Layout security is switched off once payment has been requested; onAttach is
                // where it may be switched on.
                cardViewModel?.makePayment()
                CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
            }
        } else if (i == ViewIds.transparentView) {
            // Hides the overlay and records the tap; transparentViewClicked is also observed in
            // the expiry and CVV section below.
            cardViewModel?.transparentViewVisible?.value = false
            cardViewModel?.transparentViewClicked?.value = true
        } else if (i == ViewIds.tvRemoveOfferButton) {
            // Removing an offer hides the change-offer view on both view models and marks offers
            // as no longer applicable.
            if (MultipleClickHandler.isSafeOnClickListener()) {
                sharedViewModel?.showChangeOfferView(false)
                cardViewModel?.changeOfferView(false)
                cardViewModel?.updateOffersApplicable(false)
            }
        } else if (i == ViewIds.ivSavedCardNudge) {
            // Requests the same nudge sheet as the Pay path, but with saveCardNudgeFromIcon set to
            // true so observers can tell the two origins apart.
            this.cardViewModel?.let {
                it.showBottomSheet.value = true
                it.saveCardNudgeFromIcon.value = true
                it.bottomSheetLayout.value = LayoutResources.save_card_nudge_bottomsheet
            }
        } else if (i == ViewIds.tvOfferDetails) {
            sharedViewModel?.showOfferDetails(true)
        }
    }

    /**
     * Shows a snackbar that matches the new switch state and stores the choice at once; onClick
     * writes the same flag again at pay time, so both paths agree.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (button?.id == ViewIds.switchSaveCard) {
            if (!isChecked) {
                ViewUtils.showSnackBar(
                        resources.getString(StringResources.payu_this_card_will_not_be_saved),
                        DrawableResources.payu_cards_placeholder,
                        activity
                )
            } else {
                ViewUtils.showSnackBar(
                        resources.getString(StringResources.payu_this_card_will_be_saved),
                        DrawableResources.payu_cards_placeholder,
                        activity
                )
            }

            cardViewModel?.paymentOption?.setShouldSaveCard(isChecked)
        }
    }

    /**
     * Runs before onCreateView, which needs tenureHandler, offerHandler and the two argument
     * values read here.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The tenure handler gets its views and view model only later, in onCreateView, so it has
        // no view model until then.
        tenureHandler = EmiInstallmentHandler(requireActivity())
        val handler = h(0)
        handler.a_3 = this
        offerHandler = handler

        arguments?.apply {
            emiList = getParcelableArrayList("emiList")
            // A value that is missing or of another type becomes null through the safe cast, and
            // onCreateView then inflates nothing.
            paymentState = get("paymentState") as? PaymentState
        }
    }

    @Suppress("LongMethod")
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Stays null for unhandled states; every later step is null-safe, so observers are still
        // registered and null is returned.
        var inflate: View? = null
        // Fails fast if the fragment is not attached, since both view models need the activity.
        val hostActivity: FragmentActivity = activity ?: throw Exception("Invalid Activity")
        sharedViewModel = ViewModelProvider(hostActivity)[PaymentViewModel::class.java]
        // The factory receives the same emiList and paymentState that onCreate read, so the view
        // model and the layout agree on the state.
        cardViewModel = ViewModelProvider(
            this,
            CardViewModelFactory(
                requireActivity().application,
                hashMapOf(
                    "emiList" to emiList,
                    "paymentState" to paymentState
                )
            )
        )[CardViewModel::class.java]

        // Every state except mobile-plus-PAN binds the card number handler. Expiry and CVV are
        // bound only for CardTenure and CardMobileTenure, and mobile verification for the three
        // states whose names include Mobile.
        when (paymentState) {
            PaymentState.CardTenureEligibility -> {
                inflate = layoutInflater.inflate(LayoutResources.fragment_card_tenure, viewGroup, false)
                // The handler is created only when the view model exists, so a null view model
                // leaves every card observer below unregistered.
                cardTenureHandler = cardViewModel?.let { CardNumberHandler(it) }
                // The flag passed here is false for every state except CardnumTenureEligibility, which is the
                // only layout that passes true.
                cardTenureHandler?.bindCardViews(inflate, false)
                expiryCvvHandler = cardViewModel?.let { ExpiryCvvHandler(it) }
                expiryCvvHandler?.bindViews(inflate)
            }
            PaymentState.CardnumMobileTenureEligibility -> {
                inflate = layoutInflater.inflate(LayoutResources.fragment_cardnum_mobile_tenure, viewGroup, false)
                cardTenureHandler = cardViewModel?.let { CardNumberHandler(it) }
                cardTenureHandler?.bindCardViews(inflate, false)
                mobileNumberHandler = cardViewModel?.let { MobileNumberHandler(it) }
                mobileNumberHandler?.bindView(inflate)
                verifyErrorController = cardViewModel?.let { a(it) }
                verifyErrorController?.a_3 = inflate.findViewById(ViewIds.tvVerifyError)
                verifyErrorController?.b_2 = inflate.findViewById(ViewIds.layoutVerifyError)
                verifyErrorController?.r(viewLifecycleOwner)
            }
            // Same as the card-number-and-mobile state plus expiry and CVV, bound after mobile
            // verification.
            PaymentState.CardMobileTenureEligibility -> {
                inflate = layoutInflater.inflate(LayoutResources.fragment_card_mobile_tenure, viewGroup, false)
                cardTenureHandler = cardViewModel?.let { CardNumberHandler(it) }
                cardTenureHandler?.bindCardViews(inflate, false)
                verifyErrorController = cardViewModel?.let { a(it) }
                verifyErrorController?.a_3 = inflate.findViewById(ViewIds.tvVerifyError)
                verifyErrorController?.b_2 = inflate.findViewById(ViewIds.layoutVerifyError)
                verifyErrorController?.r(viewLifecycleOwner)
                mobileNumberHandler = cardViewModel?.let { MobileNumberHandler(it) }
                mobileNumberHandler?.bindView(inflate)
                expiryCvvHandler = cardViewModel?.let { ExpiryCvvHandler(it) }
                expiryCvvHandler?.bindViews(inflate)
            }
            // The only layout without a card number field, so the card info observers further down
            // are skipped for it.
            PaymentState.MobilePanTenureEligibility -> {
                inflate = layoutInflater.inflate(LayoutResources.fragment_mobile_pan_tenure, viewGroup, false)
                verifyErrorController = cardViewModel?.let { a(it) }
                verifyErrorController?.a_3 = inflate.findViewById(ViewIds.tvVerifyError)
                verifyErrorController?.b_2 = inflate.findViewById(ViewIds.layoutVerifyError)
                verifyErrorController?.r(viewLifecycleOwner)
                mobileNumberHandler = cardViewModel?.let { MobileNumberHandler(it) }
                mobileNumberHandler?.bindView(inflate)
                // Pan handler
                panInputHandler = PanInputHandler(cardViewModel)
                panInputHandler?.apply {
                    panInput = inflate.findViewById(ViewIds.etPanNumber)
                    panContainer = inflate.findViewById(ViewIds.etPanNumber)
                    panLabel = inflate.findViewById(ViewIds.tvPanNumberLabel)
                    // The watcher is built only when the PAN field exists, and the handler itself
                    // is the watcher's callback and the field's focus listener.
                    panInput?.let { panLayout = CardTextWatcher(it, 6, '\u0000', this) }
                    panInput?.addTextChangedListener(panLayout)
                    panInput?.onFocusChangeListener = this
                    panErrorText = inflate.findViewById(ViewIds.tvErrorPan)
                }
            }
            // Binds only the card number handler, with the flag set to true.
            PaymentState.CardnumTenureEligibility -> {
                inflate = layoutInflater.inflate(LayoutResources.fragment_cardnum_tenure, viewGroup, false)
                cardTenureHandler = cardViewModel?.let { CardNumberHandler(it) }
                cardTenureHandler?.bindCardViews(inflate, true)
            }
            else -> {}
        }


        // Runs for every inflated layout; an id that a layout lacks leaves the matching field
        // null, and the null-safe calls below then skip it.
        inflate?.let {
            offerHandler?.apply {
                b = it.findViewById(ViewIds.removeOfferToolbar)
                c = it.findViewById(ViewIds.tvOfferTitle)
                d = it.findViewById(ViewIds.tvOfferDetails)
                e = it.findViewById(ViewIds.tvOfferDisc)

                // The remove-offer button and the offer details text are given OfferClickListener
                // instances (modes 0 and 1) rather than this fragment as their click listener.
                it.findViewById<TextView>(ViewIds.tvRemoveOfferButton)
                    ?.setOnClickListener(OfferClickListener(this, 0))

                (d as TextView?)?.setOnClickListener(OfferClickListener(this, 1))
            }

            // The installment row uses the handler as both click listener and focus listener, and
            // the handler's view model is set here, after construction in onCreate.
            tenureHandler?.apply {
                infoLabel = it.findViewById(ViewIds.tvTotalAmountDisplay)
                emiLayout = it.findViewById(ViewIds.rlEmiTenuresLayout)
                cardLayout = it.findViewById(ViewIds.rlEmiInstallment)
                errorText = it.findViewById(ViewIds.tvEmiInterest)
                titleText = it.findViewById(ViewIds.tvSelectInstallment)
                hintText = it.findViewById(ViewIds.tvSelectEmiInstallment)
                expiryLabel = it.findViewById(ViewIds.tvNoCostEmi)
                messageText = it.findViewById(ViewIds.tvEmiCashBackText)
                cardLayout?.setOnClickListener(this)
                viewModel = cardViewModel
                cardLayout?.onFocusChangeListener = this
            }
            siSummaryTitleLayout = it.findViewById(ViewIds.tv_si_summary_title_layout)
            siSummaryTitle = it.findViewById(ViewIds.tv_si_summary_title)
            emiIcon = it.findViewById(ViewIds.ivEmiIcon)
            footerEmiName = it.findViewById(ViewIds.tvFooterEmiName)
            emiSummary = it.findViewById(ViewIds.emiSummary)
            emiSummaryProcessingFee = it.findViewById(ViewIds.emiSummaryProcessingFee)
            // Both summary blocks contain a child with the same id, so each lookup is scoped to
            // its own container to get two distinct titles.
            emiSummaryTitle = emiSummary?.findViewById(ViewIds.tv_emi_summary_title)
            emiSummaryProcessingFeeTitle =
                emiSummaryProcessingFee?.findViewById(ViewIds.tv_emi_summary_title)
            payNowButton = it.findViewById(ViewIds.btnPay)
            transparentView = it.findViewById(ViewIds.transparentView)
            scrollView = it.findViewById(ViewIds.scrollViewAddCard)
            addCardLayout = it.findViewById(ViewIds.llAddCard)
            saveCardSwitch = it.findViewById(ViewIds.switchSaveCard)

            // The pay button, overlay, nudge icon and save switch all report to this fragment's
            // onClick or onCheckedChanged.
            payNowButton?.setOnClickListener(this)
            transparentView?.setOnClickListener(this)
            savedCardNudgeIcon = it.findViewById(ViewIds.ivSavedCardNudge)
            switchSaveCardLayout = it.findViewById(ViewIds.rlSwitchSaveCard)
            savedCardNudgeIcon?.setOnClickListener(this)
            saveCardSwitch?.setOnCheckedChangeListener(this)

            ViewUtils.updateBackgroundColor(
                    requireContext(),
                    payNowButton,
                    SdkUiInitializer.apiLayer?.config?.primaryColor,
                    ColorResources.one_payu_colorPrimary
            )

            ViewUtils.updateButtonTextColor(
                payNowButton,
                SdkUiInitializer.apiLayer?.config?.baseTextColor
            )

            // Global vault widget
            globalVaultView = it.findViewById(ViewIds.rlGlobalVaultPhoneStting)
            val tvGlobalVaultPhoneStting =
                globalVaultView?.findViewById<TextView>(ViewIds.tvGlobalVaultPhoneNumber)
            val ivGvSettings = globalVaultView?.findViewById<ImageView>(ViewIds.ivGvSettings)
            tvGlobalVaultPhoneStting?.setOnClickListener(
                ActionClickListener(this, 3)
            )
            ivGvSettings?.setOnClickListener(
                ActionClickListener(this, 4)
            )
        }

        // Each CardTenureLiveDataObserver holds this fragment plus an integer that selects how it
        // reacts. All of them are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        cardViewModel?.emiTenureSelected?.observe(
            viewLifecycleOwner,
            CardTenureLiveDataObserver(this, 25)
        )
        cardViewModel?.emiTenureEvent?.observe(viewLifecycleOwner, ActivityEventObserver(5))
        cardViewModel?.cardDetailsValid?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 16))
        cardViewModel?.cardBinInfo?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 17))
        cardViewModel?.cardBinError?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 18))
        cardViewModel?.offerApplied?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 19))
        // bottomSheetLayout and tenureLayout share mode 20, so a change to either is handled the
        // same way.
        cardViewModel?.bottomSheetLayout?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 20))
        cardViewModel?.tenureLayout?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 20))

        // loaderVisible gets two observers, modes 21 and 22, so each change triggers both
        // reactions.
        CardTenureLiveDataObserver(this, 21)
            .apply { cardViewModel?.loaderVisible?.observe(viewLifecycleOwner, this) }

        CardTenureLiveDataObserver(this, 22)
            .apply { cardViewModel?.loaderVisible?.observe(viewLifecycleOwner, this) }

        cardViewModel?.errorMessage?.observe(
            viewLifecycleOwner,
            CardTenureLiveDataObserver(this, 23)
        )

        cardViewModel?.snackBarMessage?.observe(
            viewLifecycleOwner,
            CardTenureLiveDataObserver(this, 26)
        )

        cardViewModel?.siSummaryVisible?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 27))
        cardViewModel?.siSummaryTitleText?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 28))

        // These two sources live on the activity-scoped view model, so offer changes made
        // elsewhere in the activity also reach this fragment.
        sharedViewModel?.offerSelected?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 0))
        sharedViewModel?.changeOfferViewVisible?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 1))

        cardViewModel?.toastMessage?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 2))
        cardViewModel?.emiIconUrl?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 3))
        cardViewModel?.emiSummaryVisible?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 4))
        cardViewModel?.emiSummaryText?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 5))
        cardViewModel?.processingFeeText?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 6))
        cardViewModel?.processingFeeEvent?.observe(viewLifecycleOwner, ActivityEventObserver(5))
        cardViewModel?.footerEmiNameText?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 7))
        cardViewModel?.transparentViewVisible?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 8))
        cardViewModel?.payButtonEnabled?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 16))
        cardViewModel?.payButtonText?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 10))
        cardViewModel?.showBottomSheet?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 11))
        cardViewModel?.saveCardNudgeVisible?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 12))
        cardViewModel?.saveCardNudgeFromIcon?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 13))
        cardViewModel?.scrollToBottom?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 14))
        sharedViewModel?.offerChanged?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 15))

        // Global vault timer
        if (globalVaultView == null) {
            globalVaultView = view?.findViewById(ViewIds.rlGlobalVaultPhoneStting)
        }
        // The observer handles later timer updates, while the block below applies the current
        // value straight away as the view is built.
        sharedViewModel?.globalVaultTimer?.observe(viewLifecycleOwner, CardTenureLiveDataObserver(this, 24))
        val timer = sharedViewModel?.globalVaultTimer?.value
        // With any non-empty timer the container is shown. The phone text and settings icon are
        // shown only for a non-empty number; for example, a null number leaves the container
        // visible with both of them hidden.
        if (!timer.isNullOrEmpty()) { // Case 1 : Keep showing if timer is present
            val gvTimer = globalVaultView?.findViewById<TextView>(ViewIds.tvTimer)
            val gvtvPhone = globalVaultView?.findViewById<TextView>(ViewIds.tvGlobalVaultPhoneNumber)
            val gvIvTimeOut = globalVaultView?.findViewById<ImageView>(ViewIds.ivGvSettings)
            gvTimer?.text = timer
            val mobileNumber = sharedViewModel?.getGlobalVaultPhoneNumber()
            gvtvPhone?.text = mobileNumber
            if (!mobileNumber.isNullOrEmpty()) {
                gvtvPhone?.visibility = View.VISIBLE
                gvIvTimeOut?.visibility = View.VISIBLE
            } else {
                gvtvPhone?.visibility = View.GONE
                gvIvTimeOut?.visibility = View.GONE
            }
            globalVaultView?.visibility = View.VISIBLE
        }

        // Expiry & CVV
        expiryCvvHandler?.let { handler ->
            val baseActivity = requireActivity()
            val viewModel = handler.viewModel
            viewModel.cvvError.observe(
                viewLifecycleOwner, TooltipObserver(baseActivity, handler, 0)
            )
            viewModel.expiryError.observe(
                viewLifecycleOwner, TooltipObserver(baseActivity, handler, 1)
            )
            viewModel.cvvLength.observe(viewLifecycleOwner, ViewStateObserver(handler, 0))
            viewModel.showCvvError.observe(viewLifecycleOwner, ViewStateObserver(handler, 1))
            viewModel.expiryFocus.observe(viewLifecycleOwner, ViewStateObserver(handler, 2))
            viewModel.cvvFocus.observe(
                viewLifecycleOwner, TooltipObserver(baseActivity, handler, 2)
            )
            viewModel.cvvVisible.observe(
                viewLifecycleOwner, TooltipObserver(baseActivity, handler, 3)
            )
            viewModel.cardNumberEnabled.observe(viewLifecycleOwner, ActivityEventObserver(5))
            viewModel.expiryHint.observe(
                viewLifecycleOwner, TooltipObserver(baseActivity, handler, 4)
            )
            viewModel.cvvHint.observe(
                viewLifecycleOwner, TooltipObserver(baseActivity, handler, 5)
            )
            viewModel.transparentViewClicked.observe(viewLifecycleOwner, ActivityEventObserver(6))
        }

        // Card info view
        cardViewModel?.let { viewModel ->
            val emiTenures = viewModel.emiTenureList
            val cardInfoViewHandler = cardTenureHandler
            if (cardInfoViewHandler != null) {
                val context = requireContext()
                val handlerViewModel = cardInfoViewHandler.viewModel
                // The observers live as long as the fragment's view, so a re-created view does
                // not stack another set.
                handlerViewModel.cardNumberLabelText.observe(
                        viewLifecycleOwner, FieldObserver(cardInfoViewHandler, 0)
                )
                handlerViewModel.cardIssuerIcon.observe(
                        viewLifecycleOwner, FieldErrorObserver(cardInfoViewHandler, context, 0)
                )
                handlerViewModel.cardScheme.observe(
                        viewLifecycleOwner, FieldObserver(cardInfoViewHandler, 1)
                )
                handlerViewModel.cardNumberFocus.observe(
                        viewLifecycleOwner, FieldObserver(cardInfoViewHandler, 2)
                )
                handlerViewModel.cardBrandInfo.observe(
                        viewLifecycleOwner, FieldErrorObserver(context, cardInfoViewHandler)
                )
                handlerViewModel.cardNumberEnabled.observe(
                        viewLifecycleOwner, FieldObserver(cardInfoViewHandler, 3)
                )
                handlerViewModel.cardNumberLabel.observe(
                        viewLifecycleOwner, FieldObserver(cardInfoViewHandler, 4)
                )
                handlerViewModel.cardNumberHint.observe(
                        viewLifecycleOwner, FieldErrorObserver(cardInfoViewHandler, context, 2)
                )
            }

            // EMI installment
            tenureHandler?.let { emiHandler ->
                val context = requireContext()
                val emiInterest = viewModel.emiInterest
                val totalAmount = viewModel.totalAmount
                emiTenures?.observe(viewLifecycleOwner, EmiObserver(emiHandler, 0))
                viewModel.emiInstallment?.observe(viewLifecycleOwner, FocusStateObserver(context, emiHandler))
                totalAmount?.observe(viewLifecycleOwner, EmiObserver(emiHandler, 3))
                emiInterest?.observe(viewLifecycleOwner, EmiObserver(emiHandler, 4))
                viewModel.emiInstallmentEvent?.observe(viewLifecycleOwner, ActivityEventObserver(4))
                viewModel.offerApplied?.observe(viewLifecycleOwner, EmiObserver(emiHandler, 5))
                viewModel.noCostEmi?.observe(viewLifecycleOwner, EmiObserver(emiHandler, 6))
                emiInterest?.observe(viewLifecycleOwner, EmiObserver(emiHandler, 7))
                totalAmount?.observe(viewLifecycleOwner, EmiObserver(emiHandler, 8))
                emiTenures?.observe(viewLifecycleOwner, EmiObserver(emiHandler, 1))
                viewModel.emiCashBack?.observe(viewLifecycleOwner, FocusStateObserver(emiHandler, context))
                viewModel.emiTenuresVisible?.observe(viewLifecycleOwner, EmiObserver(emiHandler, 2))
            }

            // Needs both the shared view model and the offer handler; changeOfferViewVisible is
            // also observed by this fragment's own observer above, so both react.
            sharedViewModel?.let { shared ->
                offerHandler?.let { handler ->
                    val context = requireContext()
                    shared.changeOfferViewVisible.observe(
                        viewLifecycleOwner,
                        OfferObserver(context, 0, handler)
                    )
                }
            }
        }

        // Mobile number handler
        mobileNumberHandler?.let {
            val context = requireContext()
            val viewModel = it.viewModel
            viewModel.phoneVerifying.observe(viewLifecycleOwner, VisibilityObserver(it, 0))
            viewModel.mobileNumberError.observe(viewLifecycleOwner, VisibilityObserver(it, 1))
        }

        // Pan Handler
        panInputHandler?.let {
            val context = requireContext()
            it.viewModel?.apply {
                isOfferApplied.observe(viewLifecycleOwner, PanObserver(it, 0))
                panErrorData.observe(viewLifecycleOwner, PanObserver(it, 1))
                panColorData.observe(viewLifecycleOwner, OfferObserver(context, 1, it))
            }
        }

        // Null when paymentState matched none of the five layouts.
        return inflate
    }

    /**
     * Clears the controller's c_2 before the view is torn down; a later onCreateView builds a new
     * controller for the new view.
     */
    override fun onDestroyView() {
        verifyErrorController?.c_2 = null
        super.onDestroyView()
    }

    /**
     * Attach and detach of the bottom sheet need no work here; building its content happens in
     * getInflatedView.
     */
    override fun bottomSheetAttach() {}

    override fun bottomSheetDetach() {}

    /**
     * Turns layout security off when the fragment leaves the activity, matching the same reset
     * after makePayment.
     */
    override fun onDetach() {
        super.onDetach()
        CommonUIViewUtils.updateLayoutSecurity(requireActivity(), false)
    }

    /**
     * Security is on only when an SDK config exists and reports the screen as protected; with no
     * config the layout is left unsecured.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val activity: FragmentActivity = requireActivity()
        var isSecure = false

        SdkUiInitializer.apiLayer?.config?.let {
            if (it.isProtectedScreen(requireActivity().applicationContext)) {
                isSecure = true
            }
        }

        CommonUIViewUtils.updateLayoutSecurity(activity, isSecure)
    }

    /**
     * Dismisses the sheet held in bottomSheet; when that field is null the call does nothing.
     */
    override fun handleBottomSheetClose() {
        bottomSheet?.dismiss()
    }


}
