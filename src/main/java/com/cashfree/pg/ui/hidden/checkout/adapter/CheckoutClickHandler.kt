/*
 * Handles clicks for several checkout screens through one listener, with kind choosing the action
 * and how the three untyped values are cast. Kind 0 reads the EMI card fields, logs analytics and
 * starts an EMI card payment. Kind 1 either opens a dialog of further UPI apps or starts a UPI
 * intent payment. Kind 2 handles leaving the payment bottom sheet, kind 3 forwards the click to a
 * wallet view holder, and kind 4 applies a coupon from the cache or after a fetch. Any other kind
 * proceeds with a net-banking payment option; in every branch, values that do not match the kind
 * throw ClassCastException at click time.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cashfree.pg.core.api.emicard.CFEMICard
import com.cashfree.pg.core.api.emicard.CFEMICardPayment
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme
import com.cashfree.pg.core.hidden.utils.CardUtil
import com.cashfree.pg.ui.hidden.checkout.AnalyticsParams
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.CheckoutCloseListener
import com.cashfree.pg.ui.hidden.checkout.dialog.MoreOptionsDialog
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentSubview
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiSection
import com.google.android.material.internal.q
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.custombrowser.Bank
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.viewholders.ClosedLoopWalletViewHolder
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.NetBankingFragment
import com.payu.ui.viewmodel.Event

/**
 * first, second and third carry whatever objects the chosen branch needs, and kind is fixed at
 * construction, so one instance always performs the same action.
 */
class CheckoutClickHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * v is read only by kind 3, which passes it on; the other branches ignore it.
     */
    override fun onClick(v: View?) {

        when (kind) {
            0 -> {
                val adapter = first as EmiOptionAdapter

                val holder = second as CardViewHolder
                val scheme = third as Scheme

                val paymentCallback = adapter.selectionState
                // The tenure in months is used twice: in the analytics label and as the EMI tenure
                // on the card.
                val numberOfMonths = scheme.months
                // expiry is entered as MM/YY
                val cardExpiry = holder.expiryInput.text.toString()
                    .split("/".toRegex()).dropLastWhile { it.isEmpty() }

                // The text needs a slash with text on both sides: "08/27" gives "08" and "27",
                // while "0827" or "08/" leaves a single element, so index 1 throws.
                val cardExpiryMonth = cardExpiry[0]
                val cardExpiryYear = cardExpiry[1]
                val cardNumber = CardUtil.getCardNumberSanitised(holder.cardNumberInput.text.toString())
                val cardHolderName = holder.cardHolderInput.text.toString()
                val cardCVV = holder.cvvInput.text.toString()
                val bankNick = adapter.emiOption.getNick()


                // The a_3 object is cast to PaymentSubview? and then to
                // CashfreeNativeCheckoutActivity, so it must be an instance of both types.
                val activity = paymentCallback.a_3 as PaymentSubview? as CashfreeNativeCheckoutActivity

                // This runs before analytics and before the payment request, so it happens even
                // when the card details later fail validation.
                activity.prepareForPayment()

                val presenter = activity.viewModel

                val params = AnalyticsParams()
                params.put(
                    "payment_mode",
                    PaymentMode.EMI_CARD.name
                )
                // A bank nick of ABC with a 6-month scheme is logged as "ABC-6".
                params.put(
                    "payment_method",
                    "$bankNick-$numberOfMonths"
                )
                // The pay event is sent before the card is built, so it is logged even when the
                // builders reject the input; the payment_started event below reuses the same
                // params and is sent only after both builders succeed.
                AnalyticsUtil.addEvent(
                    UserEvents.cfevent_payment_pay,
                    params
                )

                // A CFInvalidArgumentException from either builder ends the branch with only a
                // printed stack trace: no payment_started event is sent and doPayment is never
                // called.
                try {
                    val card = CFEMICard.CFEMICardBuilder()
                        .setCardHolderName(cardHolderName)
                        .setCardNumber(cardNumber)
                        .setCardExpiryMonth(cardExpiryMonth)
                        .setCardExpiryYear(cardExpiryYear)
                        .setCVV(cardCVV)
                        .setBankName(bankNick)
                        .setEMITenure(numberOfMonths)
                        .build()

                    val cardPayment = CFEMICardPayment.CFEMICardPaymentBuilder()
                        .setSession(presenter.session)
                        .setCard(card)
                        .build()
                    AnalyticsUtil.addEvent(
                        UserEvents.cfevent_payment_started,
                        params
                    )
                    // The session comes from the activity's view model, and PaymentInitiationData
                    // tags the request as EMI_CARD.
                    presenter.paymentProcessor.doPayment(
                        cardPayment,
                        PaymentInitiationData(PaymentMode.EMI_CARD)
                    )
                } catch (e: CFInvalidArgumentException) {
                    e.printStackTrace()
                }
            }

            1 -> {
                val upiView = first as UpiSection
                val cfupiApp = second as CFUPIApp
                val upiAppList = third as ArrayList<CFUPIApp>?

                val activity = upiView.activity

                val params = AnalyticsParams()
                params.put(
                    "payment_mode",
                    PaymentMode.UPI_INTENT.name
                )
                params.put(
                    "payment_method",
                    cfupiApp.getAppId()
                )
                // The select event is sent for every tap, including the "More" entry, before the
                // check below chooses between opening the dialog and paying.
                AnalyticsUtil.addEvent(
                    UserEvents.cfevent_payment_method_select,
                    params
                )

                if (cfupiApp.getAppId().contentEquals("More")) {
                    // The list is copied so that removing index 5 leaves the caller's list
                    // unchanged; upiAppList must be non-null and hold at least six entries, or the
                    // copy or the removal throws.
                    val updatedList = ArrayList(
                        upiAppList!!
                    )
                    updatedList.removeAt(5)
                    val orderDetails = upiView.orderDetails
                    // Any dialog still showing is dismissed before activeDialog is replaced, so at
                    // most one dialog is tracked and visible through it.
                    if (activity.activeDialog != null && activity.activeDialog!!.isShowing) {
                        activity.activeDialog!!.dismiss()
                    }
                    activity.activeDialog = MoreOptionsDialog(
                        activity,
                        updatedList,
                        orderDetails,
                        activity.theme,
                        CheckoutCloseListener(activity, 1)
                    )
                    // The new dialog is stored even when the activity is finishing or destroyed,
                    // but it is shown only while the activity is still alive.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.activeDialog!!.show()
                    }
                } else {
                    val viewModel = upiView.activity.viewModel
                    val id = cfupiApp.getAppId()
                    val imageBase64 = cfupiApp.getBase64Icon()
                    val name = cfupiApp.getDisplayName()
                    // The chosen app's id, icon and display name, plus the section's saveMethod
                    // flag, are copied into the initiation data that payWithUpi receives.
                    val data = PaymentInitiationData(PaymentMode.UPI_INTENT)
                    data.setId(id)
                    data.setImageRawData(imageBase64)
                    data.setName(name)
                    data.setSaveMethod(upiView.saveMethod)
                    viewModel.payWithUpi(data)
                }
            }

            2 -> {
                val payUCheckoutProConfig = first as PayUCheckoutProConfig
                val bottomSheet = second as q
                val listener = third as BaseTransactionListener

                // Back on the payment bottom sheet either asks the Bank view to confirm exit or
                // calls q.handlePaymentCancel with the listener directly. When primary is null, the confirmation path
                // does nothing.
                if (payUCheckoutProConfig.showExitConfirmationOnPaymentScreen) {
                    val bank = bottomSheet.primary as Bank?
                    bank?.showBackButtonDialog()
                } else {
                    q.handlePaymentCancel(listener)
                }
            }

            // The three stored values and the clicked view are passed on unchanged.
            3 -> ClosedLoopWalletViewHolder.b(
                first as SodexoCardOption,
                second as ClosedLoopWalletViewHolder?,
                third as com.payu.base.models.PaymentMode?,
                v
            )

            4 -> {
                val view = first as TextView?
                val checkoutActivity = second as CheckoutActivity
                val couponCodeText = third as EditText?

                if (view != null) {
                    // The TextView is cleared before the view-model check, so it is cleared even
                    // when no payment view model exists.
                    view.text = ""
                }

                // Without a payment view model, nothing more happens.
                val viewModel = checkoutActivity.paymentViewModel ?: return
                val couponCode = couponCodeText?.text.toString()
                val cacheMap = viewModel.offersCache
                // The cache is searched first, and a hit is applied by the check at the end of
                // this branch.
                var offerInfo = OfferFilterManager.findCouponInCache(couponCode, cacheMap)
                // A fetch starts only on a cache miss when the trimmed code has at least two
                // characters: " A " trims to one character, so nothing is fetched and no offer is
                // applied.
                if (offerInfo == null && couponCode.trim().length > 1) {
                    InternalConfig.appliedCouponOfferKey = couponCode
                    viewModel.offerLoadingEvent.setValue(Event(true))
                    // When apiLayer is null, no fetch runs and the coupon is never applied; the
                    // callback searches localOffers rather than offersCache.
                    SdkUiInitializer.apiLayer?.fetchOfferDetails(true, viewModel.appContext) { localOffers, responseOffers ->
                        offerInfo = OfferFilterManager.findCouponInCache(
                            couponCode, localOffers
                        )
                        InternalConfig.appliedCouponOfferKey = couponCode
                        // PayU answers after the check below has run, so the fetched coupon is applied here.
                        offerInfo?.let { viewModel.applyCouponOffer(it) }
                    }
                }

                // This applies the offer found by the cache lookup above.
                if (offerInfo != null) viewModel.applyCouponOffer(offerInfo!!)
            }

            else -> {
                val fragment = first as NetBankingFragment
                val option = second as String
                val paymentOption = third as PaymentOption

                // With no context attached, the click ends without calling the view model.
                val context: Context? = fragment.getContext()
                if (context != null) {
                    // Only the "INTENT" option gets the UPI analytics string as its user agent
                    // before it is handed on.
                    if (option == "INTENT") {
                        paymentOption.setUserAgent(Utils.getUpiAnalyticsString(context))
                    }
                    // A null paymentOptionViewModel also ends the click without any call.
                    val callback = fragment.paymentOptionViewModel
                    if (callback != null) {
                        // For saved cards, the saved-card flag is cleared before the option is
                        // handed to the callback.
                        if (paymentOption is SavedCardOption) {
                            callback.isSavedCardSelected = false
                        }
                        callback.proceedWithOption(paymentOption)
                    }
                }
            }
        }
    }
}
