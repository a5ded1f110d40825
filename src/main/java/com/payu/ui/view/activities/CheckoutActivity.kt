package com.payu.ui.view.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cashfree.pg.ui.hidden.checkout.adapter.CheckoutClickHandler
import com.cashfree.pg.ui.hidden.checkout.adapter.CheckoutTextWatcher
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentType
import com.payu.checkoutpro.layers.PayUbizApiLayer
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.customViews.CheckoutBackKeyListener
import com.payu.ui.view.customViews.QuickPayController
import com.payu.ui.view.customViews.QuickPayObserver
import com.payu.ui.view.fragments.AddCardFragment
import com.payu.ui.view.fragments.CardTenureFragment
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.view.fragments.PaymentOptionFragment
import com.payu.ui.view.fragments.PaymentStateTenureMap
import com.payu.ui.view.fragments.WalletFragment
import com.payu.ui.viewmodel.PaymentViewModel

/**
 * The checkout screen: it holds the checkout's view model that its fragments and sheets share, loads
 * the screens and sheets they ask for, and is the API layer's transaction listener.
 */
class CheckoutActivity : FragmentActivity(), BaseTransactionListener {
    /**
     * This is set in onCreate before any observer is attached. Until then it is null, and
     * showProgress does nothing.
     */
    var paymentViewModel: PaymentViewModel? = null

    /** The checkout's screen stack and cancel confirmation, kept as the quick pay sheet keeps them. */
    var controller: QuickPayController? = null

    /** When the last payment option click was taken, to ignore repeats within a second (ClickDispatcher 19). */
    @JvmField var lastClickTime: Long = 0L

    /** A check box state of the checkout, mirrored by CheckedChangeListener mode 5. */
    @JvmField var S_2: Boolean = false

    /** Shows or hides the checkout's progress indicator (the view model's progressVisible). */
    fun showProgress(show: Boolean) {
        // LiveData.setValue must run on the main thread, so calls from the API layer go through
        // runOnUiThread first, as showProgressDialog does.
        paymentViewModel?.progressVisible?.setValue(show)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity. Fragments that ask the activity's provider
        // get this same instance, and it outlives a configuration change.
        val viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        paymentViewModel = viewModel
        // The controller gets the view model before any observer below can hand it work.
        val host = QuickPayController(this, ArrayList()).also { it.paymentViewModel = viewModel }
        controller = host
        (SdkUiInitializer.apiLayer as? PayUbizApiLayer)?.baseTransactionListener = this
        // The L1 screen, the checkout's first; later screens are added over it in the same content view.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, PaymentOptionFragment()).commit()
        // Each pair is the screen to add and its back stack tag.
        viewModel.fragmentToLoad.observe(this) { load(it.first, it.second) }
        viewModel.replaceFragment.observe(this, QuickPayObserver(host, 4))
        viewModel.finishPaymentScreen.observe(this, QuickPayObserver(host, 1))
        // The event's content is taken once. A redelivery, for example after a rotation, returns
        // null and opens no second screen.
        viewModel.paymentModeSelected.observe(this) { event ->
            val mode = event.contentIfNotHandled ?: return@observe
            // Cards open the add-card screen, as a card tile does (f case 9).
            if (mode.type == PaymentType.CARD) return@observe load(AddCardFragment().apply { arguments = Bundle().apply { putString("initiated_from", "Cards") } }, null)
            // The L2 list of the mode's banks, wallets or UPI options.
            load(NetBankingFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("allBanksList", mode.optionDetail)
                    putSerializable("paymentType", mode.type)
                    // A card EMI bank asks for the card and a tenure next.
                    if (mode.type == PaymentType.EMI) putSerializable("paymentState", com.payu.base.models.PaymentState.CardTenureEligibility)
                    // A mode with no additional charge is passed as 0.0 rather than left out of
                    // the arguments.
                    putDouble("additionalCharge", mode.additionalCharge ?: 0.0)
                    // The wallets (Global-Vault login) show the login row: the logged-in phone, the OTP countdown.
                    putBoolean("showLoginView", mode.type == PaymentType.WALLET)
                }
            }, mode.type?.name)
        }
        // A payer logged in to Global Vault is offered the saved options first, on the quick-pay sheet; its
        // last row leaves it for the other options on L1.
        viewModel.quickOptions.observe(this) { modes ->
            if (!com.payu.base.models.InternalConfig.isQuickPayBottomSheetEnabled || modes.isNullOrEmpty() || host.bottomSheetDialog != null) return@observe
            // This runs only while no sheet is held, so a later emission cannot add the options
            // twice or open a second sheet.
            host.options.addAll(modes.flatMap { it.optionDetail.orEmpty() })
            host.bottomSheetDialog = RoundedCornerBottomSheet.newInstance(com.payu.ui.R.layout.payu_quick_pay_bottomsheet, host).also { it.show(supportFragmentManager, "quickPaySheet") }
        }
        viewModel.otherOptionClickedEvent.observe(this) { if (it.contentIfNotHandled == true) host.bottomSheetDialog?.dismiss() }
        viewModel.confirmDialog.observe(this, QuickPayObserver(host, 7))
        // "No" on the confirmation only closes it; a cancel closes it and leaves the checkout.
        viewModel.exitRequest.observe(this, QuickPayObserver(host, 9))
        viewModel.dismissRequest.observe(this, QuickPayObserver(host, 8))
        // Only true finishes the activity. A false emission is ignored.
        viewModel.cancelled.observe(this) { if (it) finish() }
        viewModel.progressVisible.observe(this) { if (it) ViewUtils.showProgressDialog(this) else ViewUtils.hideProgressDialog() }
        viewModel.loaderBottomSheet.observe(this) { it?.show(supportFragmentManager, "loaderBottomSheet") }
        viewModel.showBottomSheetFragment.observe(this) { it?.show(supportFragmentManager, "bottomSheetFragment") }
        // The open-loop wallet to pay with (its top-up, if any, already on the option).
        // An MPIN checked in this checkout (its token) pays; else the enter-MPIN sheet asks for it, confirming a top-up first.
        viewModel.walletToProceed.observe(this) { (wallet, topUp) ->
            val load = com.payu.ui.model.utils.Utils.toDoubleOrZero(wallet.loadAmount)
            if (wallet.token != null) viewModel.onPaymentOptionClicked(wallet)
            else viewModel.showBottomSheetFragment.value = com.payu.ui.view.fragments.mpin.WalletDetailsSheet().also {
                // The three top-up flags are true only when a top-up is asked for and the load
                // amount is above zero. A load of 0 turns all three off.
                it.mPinData = com.payu.ui.model.models.EnterMPinData(wallet.bankName ?: "", com.payu.ui.model.utils.Utils.toDoubleOrZero(wallet.balance), null,
                    getString(com.payu.ui.R.string.enter_mpin), 6, getString(com.payu.ui.R.string.payu_forgot_mpin), getString(com.payu.ui.R.string.payu_reset_mpin),
                    getString(com.payu.ui.R.string.payu_proceed), load, topUp && load > 0, topUp && load > 0, topUp && load > 0, wallet)
            }
        }
        // The Global-Vault settings: the payer's saved options, to delete any.
        viewModel.globalVaultSettingsEvent.observe(this) { event ->
            if (event.contentIfNotHandled != true) return@observe
            // The options are copied into an ArrayList because putParcelableArrayList takes one.
            // The list is empty when no quick options were loaded.
            val saved = ArrayList(viewModel.quickOptions.value.orEmpty().flatMap { it.optionDetail.orEmpty() })
            viewModel.loadFragment(com.payu.ui.view.fragments.SavedOptionsFragment().apply { arguments = Bundle().apply { putParcelableArrayList("PayUSavedCards", saved) } },
                "SavedOptionsFragment", null)
        }
        viewModel.olwLoginEvent.observe(this) { if (it.contentIfNotHandled == true) RoundedCornerBottomSheet.newInstance(com.payu.ui.R.layout.globalvault_bottomsheet,
            com.payu.ui.view.customViews.GlobalVaultLoginSheet(viewModel)).show(supportFragmentManager, "globalVaultLogin") }
        viewModel.openBottomSheet.observe(this) { RoundedCornerBottomSheet.newInstance(it.first).show(supportFragmentManager, "bottomSheetFragment") }
        viewModel.showOfferViewEvent.observe(this) { if (it.contentIfNotHandled == true) RoundedCornerBottomSheet.newInstance(com.payu.ui.R.layout.payu_offer_details_bottomsheet,
            offerDetails(viewModel)).show(supportFragmentManager, "offerDetails") }
    }

    /** The offer details: the checkout's offers (title and description, as L1 shows them) and the coupon entry. */
    private fun offerDetails(viewModel: PaymentViewModel) = object : RoundedCornerBottomSheet.OnBottomSheetListener {
        override fun getInflatedView(view: View, roundedCornerBottomSheet: RoundedCornerBottomSheet) {
            val offers = view.findViewById<LinearLayout>(com.payu.ui.R.id.llOffers)
            // Each offer adds two rows, title then description, in the cache's iteration order.
            viewModel.offersCache.values.flatMap { listOf(it.title, it.description) }.forEach { offers.addView(TextView(this@CheckoutActivity).apply { text = it }) }
            val code = view.findViewById<EditText>(com.payu.ui.R.id.etCouponCode)
            val error = view.findViewById<TextView>(com.payu.ui.R.id.tvCouponError)
            val apply = view.findViewById<Button>(com.payu.ui.R.id.btnApplyCoupon)
            code.addTextChangedListener(CheckoutTextWatcher(3, error, apply))
            apply.setOnClickListener(CheckoutClickHandler(error, this@CheckoutActivity, code, 4))
        }

        override fun handleBottomSheetClose() {}

        override fun bottomSheetAttach() {}

        override fun bottomSheetDetach() {}
    }

    /** Adds the screen over the current one, on the back stack (QuickPayObserver case 4). */
    private fun load(fragment: Fragment, tag: String?) {
        // The controller is asserted non-null, so calling this before onCreate throws.
        QuickPayObserver(controller!!, 4).onChanged(FragmentModel().also { it.fragment = fragment; it.tag = tag })
    }

    /**
     * Back on a screen over L1 goes to the API layer for that screen (by default one step back); on
     * the L1 screen it leaves the checkout, asking first when the config says so.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val host = controller
        // Keys other than back, and any key before onCreate, get the default handling.
        if (host == null || keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        val top = host.fragmentStack.lastOrNull()
        // An empty stack means L1 is showing. A screen is popped only when its handleBackPress
        // returns true. A null or false result leaves the stack as it is.
        if (top == null) CheckoutBackKeyListener(host).onKey(null, keyCode, event)
        else if (top.handleBackPress?.invoke() == true) com.google.android.material.internal.c(host.fragmentStack.pop(), 0).onBackPressed()
        // Back is always consumed here, whether or not a screen was popped.
        return true
    }

    // No fragment when the payment went on elsewhere (OTP Assist) or a payment page already runs; the
    // next screen (the payment page) takes the place of the spinner shown while it was prepared.
    override fun loadNextState(fragment: Fragment?) {
        fragment ?: return
        // The API layer may call this off the main thread. The spinner is hidden before the screen
        // is added, so the two never show together.
        runOnUiThread { showProgress(false); load(fragment, fragment.javaClass.simpleName) }
    }

    /** A payment that needs more from the payer: the card tenure screen for a card state, else the wallet / UPI screen. */
    override fun loadNextState(paymentModel: PaymentModel) {
        val state = paymentModel.paymentFlowState?.paymentState
        // A state is a card state when its ordinal maps to a non-zero switch-map entry. A null
        // state always gets WalletFragment.
        val cardState = state != null && PaymentStateTenureMap.`$SwitchMap$com$payu$base$models$PaymentState`[state.ordinal] != 0
        val fragment = if (cardState) CardTenureFragment() else WalletFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("paymentModel", paymentModel)
            putSerializable("paymentState", state)
            // A payment option with no option list puts null under emiList.
            putParcelableArrayList("emiList", paymentModel.paymentOption?.optionList)
        }
        runOnUiThread { load(fragment, fragment.javaClass.simpleName) }
    }

    override fun showProgressDialog(show: Boolean) {
        runOnUiThread { showProgress(show) }
    }

    override fun loadRetryPaymentOption() {
        // The loop ends only once the stack is empty, so each case-1 call has to shrink it. Every
        // screen over L1 is removed.
        runOnUiThread { while (controller!!.fragmentStack.isNotEmpty()) QuickPayObserver(controller!!, 1).onChanged(true) }
    }

    override fun onPaymentSuccess(response: Any?) = finishWith { it.onPaymentSuccess(response) }

    override fun onPaymentFailure(response: Any?) = finishWith { it.onPaymentFailure(response) }

    /** The payer left the payment page: the transaction had started. */
    override fun onPaymentCancel() = finishWith { it.onPaymentCancel(true) }

    /** The payment ended: the merchant hears how, and the checkout closes. */
    private fun finishWith(report: (PayUCheckoutProListener) -> Unit) = runOnUiThread {
        // The merchant is told before finish. With no listener set, the checkout still closes.
        SdkUiInitializer.checkoutProListener?.let(report)
        finish()
    }

    override fun onError(errorResponse: ErrorResponse) {
        // The error is reported, but the checkout stays open, unlike success, failure and cancel.
        // This does not switch to the main thread.
        SdkUiInitializer.checkoutProListener?.onError(errorResponse)
    }
}
