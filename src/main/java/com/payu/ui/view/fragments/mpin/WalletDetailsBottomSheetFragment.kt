/*
 * Shows a bottom sheet with a wallet's name, icon and balance, laid out either as a top-up card or
 * as an MPIN-entry panel depending on the WalletCardData assigned before display. onViewCreated
 * gets the activity-scoped PaymentViewModel and binds the views. In top-up mode it also seeds the
 * amount field with the formatted minimum top-up, attaches a text watcher to it and wires four
 * TopUpAmountClickListener chips that edit it. updateActionButtonState enables the action button
 * only while the parsed amount reaches that minimum, and setup ends by calling it once.
 */
package com.payu.ui.view.fragments.mpin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.cashfree.pg.ui.hidden.checkout.adapter.CheckoutTextWatcher
import com.cashfree.pg.ui.hidden.checkout.subview.payment.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.integrity.z
import com.payu.base.models.ImageParam
import com.payu.ui.ColorResources
import com.payu.ui.LayoutResources
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StyleResources
import com.payu.ui.ViewIds
import com.payu.ui.model.models.WalletCardData
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.PaymentViewModel
import kotlin.jvm.internal.Ref

/**
 * walletCardData must be assigned before the view is created. If it is null, onViewCreated fetches
 * the view model but binds nothing.
 */
internal class WalletDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onViewCreated through the host activity's ViewModelProvider, so it is the same
     * instance other fragments of that activity get.
     */
    var viewModel: PaymentViewModel? = null
    var walletCardData: WalletCardData? = null

    private var walletIconView: ImageView? = null
    private var walletNameView: TextView? = null
    private var balanceAmountView: TextView? = null

    private var topUpContainer: ConstraintLayout? = null
    /**
     * Public so TopUpAmountClickListener can read and rewrite it. It is bound only in top-up mode
     * and stays null otherwise.
     */
    var topUpAmountInput: EditText? = null
    private var topUpOneView: TextView? = null
    private var topUpTwoView: TextView? = null
    private var topUpThreeView: TextView? = null
    private var topUpFourView: TextView? = null

    private var enterMPinContainer: LinearLayout? = null
    private var topUpAmountContainer: LinearLayout? = null
    private var balanceWarningView: TextView? = null
    private var actionButton: Button? = null
    private var secondaryActionButton: Button? = null

    override fun getTheme(): Int = StyleResources.PayU_BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return BottomSheetDialog(requireContext(), theme).apply {
            // The show listener is attached before the dialog is returned, so it is in place for
            // the first display.
            setOnShowListener(BottomSheetShowListener(this, 0))
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutResources.payu_wallet_details_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no activity at this point.
        viewModel = activity?.run {
            ViewModelProvider(this)[PaymentViewModel::class.java]
        } ?: throw Exception("Invalid Activity")

        walletCardData?.let { walletInfo ->


            walletIconView = this.view?.findViewById(ViewIds.ivBrandIcon)
            walletNameView = this.view?.findViewById(ViewIds.tvWalletName)
            balanceAmountView = this.view?.findViewById(ViewIds.tvBalanceAmount)

            topUpContainer = this.view?.findViewById(ViewIds.clTopUpContainer)
            topUpAmountContainer = this.view?.findViewById(ViewIds.llTopupAmountContainer)
            enterMPinContainer = this.view?.findViewById(ViewIds.llEnterMPinContainer)

            balanceWarningView = this.view?.findViewById(ViewIds.tvBalanceWarning)

            actionButton = this.view?.findViewById(ViewIds.btnAction)
            secondaryActionButton = this.view?.findViewById(ViewIds.btnSecondaryAction)

            ViewUtils.updateBackgroundColor(
                requireContext(),
                actionButton,
                SdkUiInitializer.apiLayer?.config?.primaryColor,
                ColorResources.one_payu_colorPrimary
            )

            // The top-up amount container is always hidden here. The insufficient-balance warning
            // follows showInsufficientTag.
            topUpAmountContainer?.visibility = View.GONE
            if(walletInfo.showInsufficientTag) {
                balanceWarningView?.visibility = View.VISIBLE
            } else {
                balanceWarningView?.visibility = View.GONE
            }
            if (walletInfo.showTopUpCard) {
                // The amount field and chips are looked up only in top-up mode.
                topUpAmountInput = this.view?.findViewById(ViewIds.etTopUpAmount)

                topUpOneView = this.view?.findViewById(ViewIds.tvTopUp1)
                topUpTwoView = this.view?.findViewById(ViewIds.tvTopUp2)
                topUpThreeView = this.view?.findViewById(ViewIds.tvTopUp3)
                topUpFourView = this.view?.findViewById(ViewIds.tvTopUp4)

                actionButton?.text = walletInfo.actionText

                // The minimum top-up is turned into a string and reformatted as currency. If
                // formatting returns null, the raw string is used with a rupee sign prepended.
                val amountRaw = Utils.toStringFormatted(walletInfo.minTopUpAmountNeeded)
                val rawToDecimalFormatted =
                    Utils.getFormattedAmount(Utils.toDoubleOrZero(amountRaw), requireContext())
                        ?: "₹$amountRaw"

                // A mutable flag handed to the watcher below. Nothing in this file reads or writes
                // it after creation.
                var updateText = Ref.BooleanRef()
                topUpAmountInput?.setText(rawToDecimalFormatted)
                // Moves the cursor to the end of the seeded text. The text is set before the
                // watcher is attached, so seeding does not reach it.
                topUpAmountInput?.setSelection(rawToDecimalFormatted.length)
                topUpAmountInput?.addTextChangedListener(
                    CheckoutTextWatcher(4, this, updateText)
                )

                // Chips 0 to 3 add 250, 500, 1000 and 2000 in TopUpAmountClickListener. Each chip
                // falls back to this seeded minimum when formatting fails.
                topUpOneView?.setOnClickListener(
                    TopUpAmountClickListener(this, rawToDecimalFormatted, 0)
                )
                topUpTwoView?.setOnClickListener(
                    TopUpAmountClickListener(this, rawToDecimalFormatted, 1)
                )
                topUpThreeView?.setOnClickListener(
                    TopUpAmountClickListener(this, rawToDecimalFormatted, 2)
                )
                topUpFourView?.setOnClickListener(
                    TopUpAmountClickListener(this, rawToDecimalFormatted, 3)
                )

                // Exactly one of the two panels is visible, depending on showTopUpCard.
                enterMPinContainer?.visibility = View.GONE
                topUpContainer?.visibility = View.VISIBLE
            } else {
                enterMPinContainer?.visibility = View.VISIBLE
                topUpContainer?.visibility = View.GONE
            }

            walletNameView?.text = walletInfo.walletName
            balanceAmountView?.text = Utils.getFormattedAmount(walletInfo.currentBalance, requireContext())
            // walletIcon is converted with toInt and used as a drawable resource id. With no icon,
            // the background is left unchanged.
            walletInfo.walletIcon?.let { iconValue ->
                walletIconView?.background = requireContext().getDrawable(iconValue.toInt())
            }

            actionButton?.setOnClickListener(
                ClickDispatcher(26, this@WalletDetailsBottomSheetFragment, walletInfo)
            )

            // The secondary button is always hidden in this sheet.
            secondaryActionButton?.visibility = View.GONE

            // The default drawable for the option's payment type is passed along with the option
            // as the image request's third argument.
            val imageParam = ImageParam(
                walletInfo.paymentOption,
                false,
                Utils.getDefaultDrawable(walletInfo.paymentOption.paymentType)
            )
            SdkUiInitializer.apiLayer?.getImageForPaymentOption(
                imageParam, z(this@WalletDetailsBottomSheetFragment, 8))

            // Runs after the field is seeded, so the button's first state reflects the minimum
            // already in the field.
            updateActionButtonState()
        }
    }

    /**
     * Has no effect in MPIN mode or when walletCardData is null, so the button keeps whatever
     * state it had.
     */
    fun updateActionButtonState() {
        walletCardData?.let {
            if(it.showTopUpCard) {
                // Uses the same parsing as TopUpAmountClickListener. For example, "₹1,500" with
                // the prefix and comma removed gives 1500.0.
                val currentAmount = Utils.toDoubleOrZero(
                    Utils.removeRupeeSymbolFromPrefix(
                        topUpAmountInput?.text.toString()
                    )?.replace(",", "")
                )
                // The comparison is inclusive. With a minimum of 500.0, exactly 500 enables the
                // button and 499.99 disables it.
                if (currentAmount >= (walletCardData?.minTopUpAmountNeeded ?: 0.0)) {
                    ViewUtils.enableView(actionButton)
                } else {
                    ViewUtils.disableView(actionButton)
                }
            }
        }
    }
}
