package com.cashfree.pg.ui.hidden.checkout.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingOptionTag
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.SavedCardsListAdapter
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.PaymentOptionFragment

/**
 * One click listener class serves several unrelated clicks; selector picks the branch in onClick
 * and fixes what target, holder and extra must hold, so a mismatched pair fails with a
 * ClassCastException at click time.
 */
class DialogClickListener private constructor(
    private val selector: Int,
    private val target: Any,
    private val position: Int,
    private val holder: Any?,
    private val extra: Any?
) : View.OnClickListener {

    /**
     * The adapter constructor passes the selector through, so the caller must give 0 or 1; any
     * other value falls into the fragment branch and fails the cast of target to PaymentOptionFragment.
     */
    constructor(
        target: RecyclerView.Adapter<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        extra: Any?,
        selector: Int
    ) : this(selector, target, position, holder, extra)

    /**
     * Creates the listener for the proceed action of a PayU payment tile.
     */
    constructor(
        fragment: PaymentOptionFragment,
        option: com.payu.base.models.PaymentOption?,
        mode: PaymentMode,
        position: Int
    ) : this(
        2,
        fragment,
        position,
        option,
        mode
    )

    override fun onClick(view: View) {
        when (selector) {
            // Selector 0 expects a PaymentOptionAdapter, a PaymentOptionViewHolder and a nullable
            // String extra that goes into the pay button tag as the bank's image URL.
            0 -> (target as PaymentOptionAdapter).let { adapterObject ->
                holder as PaymentOptionViewHolder
                val netBankingCode = extra as String?
                val options = adapterObject.options

                // The option's nick is stored before the radio buttons change, so the adapter's
                // remembered choice is set even if a later cast fails.
                adapterObject.selectedNick = (options[position] as PaymentOption).nick

                // Update radio button state
                holder.radioButton.isChecked = true

                // Uncheck all other views
                for (boundHolder in adapterObject.boundHolders) {
                    // Identity comparison keeps the clicked holder checked; only bound holders in
                    // boundHolders are unchecked, so recycled views not in it keep their old state until
                    // rebound.
                    if (boundHolder !== holder) {
                        (boundHolder as PaymentOptionViewHolder).radioButton.isChecked = false
                    }
                }

                // Update pay button state
                val paymentHandler = adapterObject.paymentHandler
                val code = (options[position] as PaymentOption).code
                val display = (options[position] as PaymentOption).display
                (paymentHandler.target as NetBankingBottomSheetDialog).payButton.apply {
                    // The pay button tag carries the chosen code, extra and display; the button is
                    // enabled only after the tag is set, so a press never reads a stale tag.
                    tag = NetBankingOptionTag(
                        code,
                        netBankingCode,
                        display
                    )
                    isEnabled = true
                }
            }

            // Selector 1 hands the click, with the clicked view, to the saved cards adapter
            // helper; extra must be a non-null PayU PaymentOption.
            1 -> (target as SavedCardsListAdapter).let {
                holder as SavedCardsListAdapter.ViewHolder
                SavedCardsListAdapter.ViewHolder.a(
                    it,
                    position,
                    holder,
                    extra as com.payu.base.models.PaymentOption,
                    view
                )
            }

            else -> (target as PaymentOptionFragment).let {
                // In this branch the holder slot carries the PayU option and the extra slot the
                // PaymentMode, as the tile constructor passes them; a null option skips the
                // payment state update but still logs analytics.
                holder as com.payu.base.models.PaymentOption?
                extra as PaymentMode

                ViewUtils.hideSoftKeyboard(it.requireActivity())

                holder?.also { paymentMode ->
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
                (extra.type)?.also { paymentType ->
                    AnalyticsUtils.getCTANameValueForPaymentType(paymentType)
                        ?.also { tileName ->
                            AnalyticsUtils.logTilesData(
                                it.requireContext(),
                                tileName,
                                "Tiles Proceed Clicked",
                                it.screenLoadTime,
                                position
                            )
                            // The same event goes to both loggers, with position and it.screenLoadTime in
                            // swapped argument order between the two calls.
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
