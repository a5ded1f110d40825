/*
 * Handles a click on a checkout list row or payment tile, and selector decides how target and
 * extra are cast and what happens. Selectors 0 and 1 check the clicked radio button, then tag and
 * enable the pay button of the dialog behind the adapter's handler. Selector 2 hands the click to
 * UpiIntentAdapter. Selector 3 and every higher value treat target as a PaymentOptionFragment:
 * they hide the keyboard, update the payment state through SdkUiInitializer.apiLayer and log a
 * "Tiles Proceed Clicked" event. A target or extra of the wrong type for the selector throws
 * ClassCastException at click time, not at construction.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.UpiIntentAdapter
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.PaymentOptionFragment

/**
 * Only selector says what target and extra must be, since both are typed Any, so each caller must
 * pair them to match the branch it picks.
 */
class WalletActionListener(
    private val target: Any,
    private val position: Int,
    private val selector: Int,
    private val extra: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Expected pairs are 0 with PaymentModeAdapter and PaymentModeViewHolder, 1 with B and
        // AppCompatRadioButton, 2 with UpiIntentAdapter and a View, and 3 with
        // PaymentOptionFragment and PaymentMode. Any other value, for example 7, takes the else
        // branch with PaymentOptionFragment and UPIOption.
        when (selector) {
            // Selector 0 expects a PaymentModeAdapter with a PaymentModeViewHolder as extra; the
            // holder is compared by identity against the adapter's boundHolders.
            0 -> (target as PaymentModeAdapter).let {
                extra as PaymentModeViewHolder
                extra.radioButton.isChecked = true
                // Uncheck all other views
                for (boundHolder in target.boundHolders) {
                    // Only holders in boundHolders are unchecked, so a recycled view not in that
                    // collection keeps its old radio state until it is rebound.
                    if (boundHolder !== extra) {
                        (boundHolder as PaymentModeViewHolder).radioButton.isChecked = false
                    }
                }
                // Update pay button state
                val paymentHandler = target.listener
                // The item at position maps field by field onto PaymentInitiationData, built from
                // item.paymentMode, and that object becomes the pay button tag.
                val item = target.items[position]
                val data = PaymentInitiationData(item.paymentMode).apply {
                    this.name = item.name
                    this.code = item.code
                    this.phoneNo = item.phone
                    this.id = item.id
                }
                (paymentHandler.target as QuickCheckoutDialog).payButton.apply {
                    // The tag is set before the button is enabled, so whenever it can be pressed
                    // it already carries this row's data.
                    tag = data
                    isEnabled = true
                }
            }

            1 -> (target as B).let {
                extra as AppCompatRadioButton
                extra.isChecked = true
                // The appId is stored before notifyDataSetChanged, so the rebind triggered by that
                // call runs after the new value is in place.
                target.e_2 = (target.b[position] as CFUPIApp).appId
                target.notifyDataSetChanged()
                // Update pay button state
                with(target.b[position] as CFUPIApp) {
                    // paymentHandler.target must be a MoreOptionsDialog, or the cast fails after
                    // e_2 has already been changed.
                    val paymentHandler = target.c_2 as com.cashfree.pg.core.hidden.payment.handler.HandlerCallback
                    (paymentHandler.target as MoreOptionsDialog).payButton.apply {
                        // The payment mode is always UPI_INTENT, and the app id, icon and display
                        // name come from the CFUPIApp at position.
                        tag = com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiTag(
                            PaymentMode.UPI_INTENT,
                            appId,
                            base64Icon,
                            displayName
                        )
                        isEnabled = true
                    }
                }
            }

            // extra and the clicked view are passed as separate arguments, so extra need not be
            // the view that was clicked.
            2 -> UpiIntentAdapter.a(target as UpiIntentAdapter, extra as View, position, view)

            3 -> (target as PaymentOptionFragment).let {
                extra as com.payu.base.models.PaymentMode
                ViewUtils.hideSoftKeyboard(it.requireActivity())
                // Only the first optionDetail entry is used, and its category is cleared on that
                // same object inside extra. A null or empty list skips the payment state update,
                // but the BNPL analytics below still runs.
                val paymentOption = extra.optionDetail?.firstOrNull()?.apply { category = null }
                paymentOption?.also { paymentMode ->
                    Utils.getPaymentModel(
                        paymentMode,
                        null
                    )?.also { paymentModel: PaymentModel ->
                        SdkUiInitializer.apiLayer?.updatePaymentState(
                            paymentModel,
                            ViewUtils.getToolbar(
                                it.requireContext(),
                                paymentMode.additionalCharge,
                            )
                        )
                    }
                }
                /**
                 * Track Analytics data when tile gets clicked.
                 */
                PaymentType.BNPL.also { paymentType ->
                    AnalyticsUtils.getCTANameValueForPaymentType(paymentType)
                        ?.also { tileName ->
                            AnalyticsUtils.logTilesData(
                                it.requireContext(),
                                tileName,
                                "Tiles Proceed Clicked",
                                it.screenLoadTime,
                                position
                            )
                            // The same event goes to both loggers, with position and
                            // screenLoadTime in swapped order between the two calls.
                            AnalyticsUtils.logTilesDataForKibana(
                                it.requireContext(),
                                tileName,
                                "Tiles Proceed Clicked",
                                position,
                                it.screenLoadTime
                            )
                        }
                }
            }

            else ->(target as PaymentOptionFragment).let{
                extra as UPIOption
                ViewUtils.hideSoftKeyboard(it.requireActivity())
                // The UPIOption itself goes to getPaymentModel. If apiLayer is null, the safe call
                // skips the whole update, including the getPaymentModel call.
                SdkUiInitializer.apiLayer?.updatePaymentState(
                    Utils.getPaymentModel(
                        extra,
                        null
                    ) as PaymentModel,
                    ViewUtils.getToolbar(
                        it.requireContext(),
                        extra.additionalCharge,
                    )
                )
                /**
                 * Track Analytics data when tile gets clicked.
                 */
                PaymentType.UPI.also { paymentType ->
                    AnalyticsUtils.getCTANameValueForPaymentType(paymentType)
                        ?.also { tileName ->
                            AnalyticsUtils.logTilesData(
                                it.requireContext(),
                                tileName,
                                "Tiles Proceed Clicked",
                                it.screenLoadTime,
                                position
                            )
                            // The tile is always logged as PaymentType.UPI, just as branch 3
                            // always logs BNPL, whatever option was clicked.
                            AnalyticsUtils.logTilesDataForKibana(
                                it.requireContext(),
                                tileName,
                                "Tiles Proceed Clicked",
                                position,
                                it.screenLoadTime
                            )
                        }
                }
            }
        }
    }
}
