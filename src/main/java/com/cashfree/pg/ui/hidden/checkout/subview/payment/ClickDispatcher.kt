/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance
 * carries an integer action code and two untyped slots, target and argument, and onClick picks a
 * branch by the code and casts both slots to the types that branch expects. Some branches do the
 * work inline: toggling the UPI section, starting a UPI intent payment, checking connectivity
 * before a payment, deleting a saved option or card, and reading a wallet top-up amount. The rest
 * forward the view, target and argument to a static handler on the owning adapter, view holder or
 * activity. The code and the two objects must be paired when the dispatcher is built, because a
 * mismatched cast throws at click time, and any code other than 0 to 28 falls to the final branch.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment

import android.os.SystemClock
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.cashfree.pg.base.logger.Logger
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import com.cashfree.pg.core.api.persistence.CFPersistence
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.upi.CFUPI
import com.cashfree.pg.core.api.upi.CFUPIPayment
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.seamless.adapter.UPIAppsAdapter
import com.cashfree.pg.ui.hidden.seamless.dialog.UPIAppSelectionListener
import com.payu.base.models.InternalConfig
import com.payu.base.models.MPinAction
import com.payu.base.models.PaymentOption
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.EmiTenuresAdapter
import com.payu.ui.model.adapters.LoadMoneyAdapter
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.RecommendationRecyclerViewHolder
import com.payu.ui.model.adapters.SavedCardsListAdapter
import com.payu.ui.model.adapters.SavedOptionsListAdapter
import com.payu.ui.model.adapters.TopBankAdapter
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder
import com.payu.ui.model.adapters.viewholders.QuickPayBNPLViewHolder
import com.payu.ui.model.adapters.viewholders.QuickPayCardsViewHolder
import com.payu.ui.model.adapters.viewholders.QuickPayNBViewHolder
import com.payu.ui.model.adapters.viewholders.SavedOptionViewHolder
import com.payu.ui.model.adapters.viewholders.SearchViewHolder
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.models.WalletCardData
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.customViews.MandateBottomSheetListener
import com.payu.ui.view.customViews.PhoneUpiVerificationSheet
import com.payu.ui.view.fragments.SavedCardsFragment
import com.payu.ui.view.fragments.SavedOptionsFragment
import com.payu.ui.view.fragments.mpin.WalletDetailsBottomSheetFragment
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button
import com.stripe.android.view.ShippingMethodAdapter
import org.json.JSONObject

class ClickDispatcher(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : View.OnClickListener {

    /**
     * Selects a branch by action and casts target and argument without checking them first, so a
     * null slot or an object of the wrong type throws at the cast instead of being ignored.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val paymentView = target as UpiSection
                val upiAppsPanel = paymentView.arrowUpi
                val upiPaymentInstruments = paymentView.upiBody
                val activity = argument as CashfreeNativeCheckoutActivity

                // The collect id's error is hidden whether the section is opening or closing.
                paymentView.vpaLayout.isErrorEnabled = false

                // toggles the UPI section between opened and closed
                if (paymentView.expanded) {
                    // When collapsing, the flag is cleared first so the next click takes the
                    // expand path; then the instruments are hidden, the panel's v() runs, and the
                    // activity is told that no mode is open.
                    paymentView.expanded = false
                    upiPaymentInstruments.isVisible = false
                    upiAppsPanel.v()
                    activity.onPaymentModeCollapsed()
                } else {
                    // When expanding, the activity is told about PaymentMode.UPI_INTENT before the
                    // panel's y() is called, which is the reverse of the collapse path, where the
                    // panel call comes before the activity callback.
                    paymentView.expanded = true
                    upiPaymentInstruments.isVisible = true
                    activity.onPaymentModeExpanded(PaymentMode.UPI_INTENT)
                    upiAppsPanel.y()
                }
            }
            1 -> {
                val upiAppsAdapter = target as UPIAppsAdapter
                val upiApp = argument as CFUPIApp
                // The adapter's listener must be a UPIAppSelectionListener. Its dialog supplies
                // the owning activity and view model, and the dialog is closed once the request
                // has been handed off.
                val selectionListener = upiAppsAdapter.listener as UPIAppSelectionListener
                val paymentOptionId = upiApp.appId
                val paymentOptionImageData = upiApp.base64Icon
                val paymentOptionName = upiApp.displayName
                val dialog = selectionListener.dialog

                // cache the sheet data to be loaded
                val data = PaymentInitiationData(PaymentMode.UPI_INTENT)
                data.setName(paymentOptionName)
                data.setId(paymentOptionId)
                data.setImageRawData(paymentOptionImageData)

                val cashfreeActivity = dialog.owner
                val dropSeamlessViewModel = cashfreeActivity.dropSeamlessViewModel
                val paymentConfig = dropSeamlessViewModel.paymentConfig
                // This is stored in the persistence singleton before the try block, so the chosen
                // app's name, id and icon are recorded even if building or starting the payment
                // throws.
                CFPersistence.getInstance().setPaymentInitiationData(data)
                try {
                    // The app id becomes the UPI id in intent mode. A CFInvalidArgumentException
                    // from the builders or from initiation is only logged, so no payment starts
                    // but the flow still reaches the dismiss below.
                    val pgCFUPI = CFUPI.CFUPIBuilder().setMode(CFUPI.Mode.INTENT).setUPIID(data.getId()).build()
                    val cfPayment = CFUPIPayment.CFUPIPaymentBuilder().also { builder: CFUPIPayment.CFUPIPaymentBuilder ->
                        builder.setSession(paymentConfig.cfSession)
                        builder.setCfUPI(pgCFUPI)
                    }.build()
                    // Framework and flavour are copied from the same payment config that supplied
                    // the session, and they are set on the built payment before it reaches the
                    // session.
                    cfPayment.setCfsdkFramework(paymentConfig.cfsdkFramework)
                    cfPayment.setCfSDKFlavour(paymentConfig.cfSDKFlavour)
                    dropSeamlessViewModel.cFSession.onPaymentInitiate(cfPayment)
                } catch (e: CFInvalidArgumentException) {
                    Logger.getInstance().error(
                        "CFDropSeamlessViewModel",
                        e.message
                    )
                }

                // This runs after both a successful initiation and a logged
                // CFInvalidArgumentException. Any other exception type propagates before reaching
                // it and leaves the dialog open.
                dialog.dismiss()
            }
            // Codes 2 to 18 only forward the click. The argument order differs between handlers,
            // with some taking the adapter first and some the view holder, so the pairing set at
            // construction must match each handler's parameter order.
            2 -> EmiTenuresAdapter.ViewHolder.handleViewHolderClick(
                target as EmiTenuresAdapter,
                argument as EmiTenuresAdapter.ViewHolder,
                view
            )
            3 -> LoadMoneyAdapter.ViewHolder.handleViewHolderClick(
                target as LoadMoneyAdapter,
                argument as LoadMoneyAdapter.ViewHolder,
                view
            )
            4 -> OtherPaymentOptionsAdapter.ViewHolder.handleViewHolderClick(
                target as OtherPaymentOptionsAdapter.ViewHolder,
                argument as OtherPaymentOptionsAdapter,
                view
            )
            5 -> RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder.handleViewHolderClick(
                target as RecommendationRecyclerViewHolder.NonVerifiedPaymentOptionViewHolder,
                argument as com.payu.base.models.PaymentMode,
                view
            )
            6 -> RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder.handleViewHolderClick(
                target as RecommendationRecyclerViewHolder.VerifiedPaymentOptionViewHolder,
                argument as com.payu.base.models.PaymentMode,
                view
            )
            7 -> SavedCardsListAdapter.ViewHolder.handleSavedCardItemClick(
                target as SavedCardsListAdapter,
                argument as SavedCardsListAdapter.ViewHolder,
                view
            )
            8 -> SavedOptionsListAdapter.ViewHolder.handleViewHolderClick(
                target as SavedOptionsListAdapter,
                argument as SavedOptionsListAdapter.ViewHolder,
                view
            )
            9 -> TopBankAdapter.ViewHolder.handleViewHolderClick(
                target as TopBankAdapter.ViewHolder,
                argument as TopBankAdapter,
                view
            )
            // For the same view holder type, code 10 carries a View in argument, whereas code 9
            // carries the adapter.
            10 -> TopBankAdapter.ViewHolder.handleContainerClick(
                target as TopBankAdapter.ViewHolder,
                argument as View,
                view
            )
            // Codes 11, 13, 14, 15 and 16 put the model option in target and the view holder in
            // argument. Codes 12 and 17 instead pair a view holder with a payment mode.
            11 -> ClosedLoopWalletViewHolder.handleSodexoCardClick(
                target as SodexoCardOption,
                argument as ClosedLoopWalletViewHolder,
                view
            )
            12 -> QuickPayBNPLViewHolder.handleQuickPayBnplViewHolderClick(
                target as QuickPayBNPLViewHolder,
                argument as com.payu.base.models.PaymentMode,
                view
            )
            13 -> QuickPayBNPLViewHolder.handlePaymentOptionClick(
                target as PaymentOption,
                argument as QuickPayBNPLViewHolder,
                view
            )
            14 -> QuickPayCardsViewHolder.handleSavedCardItemClick(
                target as SavedCardOption,
                argument as QuickPayCardsViewHolder,
                view
            )
            15 -> QuickPayNBViewHolder.handleViewHolderClick(
                target as PaymentOption,
                argument as QuickPayNBViewHolder,
                view
            )
            16 -> SavedOptionViewHolder.handleViewHolderClick(
                target as PaymentOption,
                argument as SavedOptionViewHolder,
                view
            )
            17 -> SavedOptionViewHolder.handlePaymentModeClick(
                target as SavedOptionViewHolder,
                argument as com.payu.base.models.PaymentMode,
                view
            )
            // Here argument is a no-argument function of any result type, and it is handed over
            // unchanged.
            18 -> SearchViewHolder.handleViewHolderClick(
                target as SearchViewHolder,
                argument as Function0<*>,
                view
            )
            19 -> {
                val activity = (target as CheckoutActivity)
                val paymentOption: PaymentOption = argument as PaymentOption
                // The offer flag is cleared before the time check, so a tap that is ignored as too
                // quick still resets it.
                InternalConfig.removeOfferIfNeeded = false
                // ignores clicks that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 1000L) {
                    // The time is read again instead of reusing the compared value. For example,
                    // with the last click at 5000 ms, a tap at 5600 gives 600, which is below 1000
                    // and is dropped, while a tap at 6200 passes and sets lastClickTime to about
                    // 6200.
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    if (ViewUtils.isInternetAvailable(activity.applicationContext)) {
                        val viewModel = activity.paymentViewModel
                        if (viewModel != null) {
                            // Only saved cards reset cardBinSetOnce before the view model handles
                            // the option.
                            if (paymentOption is SavedCardOption) {
                                viewModel.cardBinSetOnce = false
                            }
                            viewModel.onPaymentOptionClicked(paymentOption)
                        }
                        // The progress indicator is hidden on the online path too, including when
                        // paymentViewModel is null and nothing else happens.
                        activity.showProgress(false)
                    } else {
                        activity.showProgress(false)
                        // When offline, a network receiver is registered and the no-internet snack
                        // bar is shown, and the option is not passed on.
                        NetworkManager.registerReceiver(activity.applicationContext)
                        ViewUtils.showSnackBar(
                            activity.resources.getString(R.string.payu_no_internet_connection),
                            R.drawable.payu_no_internet,
                            activity
                        )
                    }
                }
            }
            20 -> {
                val activity = (target as CheckoutActivity)
                val option: SodexoCardOption = argument as SodexoCardOption

                // Unlike code 19, this has no time check and leaves the offer flag alone. The
                // analytics event is logged only when online, before the view model gets the card,
                // and a null view model skips the call silently.
                if (ViewUtils.isInternetAvailable(activity.applicationContext)) {
                    AnalyticsUtils.logMakePaymentEvent(
                        activity.applicationContext,
                        option
                    )

                    activity.paymentViewModel?.onPaymentOptionClicked(option)
                } else {
                    activity.showProgress(false)
                    NetworkManager.registerReceiver(activity.applicationContext)
                    ViewUtils.showSnackBar(
                        activity.applicationContext.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        activity
                    )
                }
            }
            21 -> {
                val wrapper = argument as PhoneUpiVerificationSheet
                (target as View.OnClickListener).onClick(view)
                wrapper.handleBottomSheetClose()
            }
            22 -> {
                val verificationSheet = target as PhoneUpiVerificationSheet
                val clickedView = argument as View
                // Tag and manager are read up front because the offline path looks up the fragment
                // by its tag.
                val fragmentTag = verificationSheet.fragmentTag
                val fragmentManager = verificationSheet.fragmentManager

                if (ViewUtils.isInternetAvailable(verificationSheet.proceedButton.context)) {
                    // When online, the sheet switches to phone input, hides the verify button and
                    // tooltip, and shows progress before handing the clicked view to the
                    // verification listener. With no listener set, the sheet stays showing
                    // progress.
                    verificationSheet.showPhoneInput()
                    verificationSheet.verifyButton.visibility = View.GONE
                    verificationSheet.toolTipImage.visibility = View.GONE

                    // The progress bar is tinted only when a non-empty primary colour is
                    // configured. A null api layer, config or colour leaves it as it is.
                    if (SdkUiInitializer.apiLayer?.config?.primaryColor?.isNotEmpty() == true) {
                        ViewUtils.changeProgressBarColor(
                            verificationSheet.progressBar, SdkUiInitializer.apiLayer
                                ?.config
                                ?.primaryColor
                        )
                    }

                    verificationSheet.progressBar.visibility = View.VISIBLE

                    verificationSheet.verificationListener?.onClick(clickedView, verificationSheet)
                } else {
                    showNoInternetSnackBar(fragmentManager, fragmentTag)
                }
            }
            23 -> {
                val bottomSheet = target as RoundedCornerBottomSheet
                val verificationSheet = argument as PhoneUpiVerificationSheet
                val fragmentTag = verificationSheet.fragmentTag
                val fragmentManager = verificationSheet.fragmentManager

                // The sheet is dismissed before the connectivity check, so it closes whether the
                // device is online or offline.
                bottomSheet.dismissAllowingStateLoss()

                if (ViewUtils.isInternetAvailable(verificationSheet.proceedButton.context)) {
                    val paymentOption =
                        verificationSheet.paymentOption
                    if (paymentOption != null) {
                        // shouldSaveCard takes the switch state, and a missing switch counts as
                        // unchecked. A null option is simply skipped.
                        paymentOption.shouldSaveCard =
                            verificationSheet.saveCardSwitch?.isChecked == true
                    }
                    // The listener sees the save choice through the option it has just been
                    // written to, and the vectorIcon callback then receives the same boolean.
                    verificationSheet.onClickListener?.onClick(view)

                    if (verificationSheet.vectorIcon != null) {
                        verificationSheet.vectorIcon?.invoke(verificationSheet.saveCardSwitch?.isChecked ?: false)
                    }
                } else {
                    showNoInternetSnackBar(fragmentManager, fragmentTag)
                }
            }
            24 -> {
                val wrapper = target as RoundedCornerBottomSheet
                val mandateListener = argument as MandateBottomSheetListener
                // The sheet closes before the secondary listener runs, and the listener is called
                // only if it is set.
                wrapper.dismiss()
                mandateListener.secondaryClickListener?.onClick(view)
            }
            25 -> {
                val fragment = target as SavedOptionsFragment
                val bottomSheet = argument as RoundedCornerBottomSheet

                // The no-internet snack bar is cleared only when online. The offline path
                // registers the network receiver and shows the snack bar again.
                if (ViewUtils.isInternetAvailable(fragment.requireContext())) {

                    ViewUtils.dismissSnackBar()

                    // add phone no. to the selected option and call api to delete it.
                    val option = fragment.selectedOption
                    if (option != null) {
                        // Update User Phone Number
                        val storedNumber: String? = Utils.getGlobalVaultStoredUserToken(
                            fragment.requireActivity().applicationContext
                        ).second as String?
                        fragment.selectedOption?.phoneNumber = storedNumber ?: ""

                        // The delete request is sent only when both savedOptionsViewModel and the
                        // api layer exist. The phone number comes from the second element of the
                        // stored vault token, or is an empty string when that is null.
                        fragment.savedOptionsViewModel?.let { SdkUiInitializer.apiLayer?.deleteSavedOption(option, it) }
                    }
                } else {
                    NetworkManager.registerReceiver(fragment.requireContext().applicationContext)
                    ViewUtils.showSnackBar(
                        fragment.resources.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        fragment.activity
                    )
                }
                // The bottom sheet closes on both paths, after the delete has been requested or
                // the offline message has been shown.
                bottomSheet.dismiss()
            }
            26 -> {
                val fragment = target as WalletDetailsBottomSheetFragment
                val pair = argument as WalletCardData
                // The proceed event is logged before the amount is read, so it is recorded even
                // when the input is empty or the view model is missing.
                AnalyticsUtils.logKibanaInfoEvent(fragment.requireContext(), "olw_load_balance_proceed_clicked", JSONObject().also {
                    it.put("wallet_name", pair.paymentOption.bankName)
                    it.put("mobile", fragment.viewModel?.getMobileNumber())
                })
                // A missing input view, or a prefix strip that returns null, leaves the option's
                // loadAmount unchanged.
                val walletInputText = fragment.topUpAmountInput?.text?.toString()

                walletInputText?.let { inputText ->
                    Utils.removeRupeeSymbolFromPrefix(inputText)?.let {
                        // The rupee prefix and grouping commas are stripped first; unparsable text
                        // becomes zero, so for example "₹abc" stores load amount "0.0".
                        val topUpAmount = Utils.toDoubleOrZero(it.replace(",", ""))
                        // The amount is stored as a Double's text form. For example, "1,250"
                        // becomes "1250", which parses to 1250.0 and is stored as "1250.0".
                        pair.paymentOption.loadAmount = topUpAmount.toString()
                    }
                }

                // Without an MPIN, the SETMPIN flow starts instead of the payment. With one set,
                // proceedWithWallet is called with true. A null view model does neither.
                if (!pair.paymentOption.isMPinSet)
                    fragment.viewModel?.startMPinFlow(
                        fragment.requireContext(),
                        MPinAction.SETMPIN,
                        pair.paymentOption
                    )
                else
                    fragment.viewModel?.proceedWithWallet(pair.paymentOption, true)
            }
            27 -> {
                val fragment = target as SavedCardsFragment
                val bottomSheet = argument as RoundedCornerBottomSheet

                // The branch is skipped when the fragment has no activity or the activity is
                // finishing, so the requireActivity and requireContext calls below do not run on a
                // detached fragment.
                if (fragment.activity != null && !fragment.requireActivity().isFinishing) {
                    if (!ViewUtils.isInternetAvailable(fragment.requireContext())) {
                        // Only the offline path dismisses the sheet here. The online path leaves
                        // it open and turns on the loader.
                        bottomSheet.dismiss()
                        NetworkManager.registerReceiver(fragment.requireContext().applicationContext)
                        ViewUtils.showSnackBar(
                            fragment.resources.getString(R.string.payu_no_internet_connection),
                            R.drawable.payu_no_internet,
                            fragment.activity
                        )
                    } else {
                        ViewUtils.dismissSnackBar()
                        val viewModel = fragment.cardsViewModel
                        if (viewModel != null) {
                            // The loader is switched on before the delete request for the selected
                            // card is passed to the api layer.
                            viewModel.showLoader.value = true
                            val option: SavedCardOption? = viewModel.selectedCard
                            if (option != null) {
                                SdkUiInitializer.apiLayer?.deleteSavedOption(option, viewModel)
                            }
                        }
                    }
                }
            }
            28 -> {
                // Code 28 passes the button as target and the activity as argument to
                // ChallengeActivity.s. Every code not matched above goes to the
                // ShippingMethodAdapter branch that follows.
                ChallengeActivity.s((target as ThreeDS2Button), (argument as ChallengeActivity), view)
            }
            else -> ShippingMethodAdapter.a(
                target as ShippingMethodAdapter,
                argument as ShippingMethodAdapter.ShippingMethodViewHolder,
                view
            )
        }
    }

    // Shows the no-internet snack bar on the activity of the fragment with the given tag.
    private fun showNoInternetSnackBar(fragmentManager: FragmentManager, fragmentTag: String?) {
        // The fragment is looked up by tag twice. If no fragment has that tag, both the message
        // and the activity are null, and both are passed to showSnackBar as they are.
        val message = fragmentManager.findFragmentByTag(fragmentTag)
            ?.context
            ?.resources
            ?.getString(R.string.payu_no_internet_connection)
        val fragmentActivity = fragmentManager.findFragmentByTag(fragmentTag)?.activity
        ViewUtils.showSnackBar(
            message,
            R.drawable.payu_no_internet,
            fragmentActivity
        )
    }
}
