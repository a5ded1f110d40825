package androidx.compose.ui.graphics

import android.content.Context
import com.payu.base.models.OlwErrorResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.models.WalletCardData
import com.payu.ui.view.fragments.PaymentOptionFragment
import com.payu.ui.view.fragments.mpin.WalletDetailsBottomSheetFragment
import com.payu.ui.viewmodel.PaymentViewModel

/**
 * R8-merged callbacks of the PayU checkout (kind picks the body; a and b are what it captured).
 * Kind 17, "load and pay" of the closed-loop-wallet sheet on the L1 screen: a is the wallet's
 * card, b the screen; the payment moves on with that card.
 * Kind 19, the answer of BaseApiLayer.fetchBalanceForOlw (a = the checkout view model, b = a
 * context): the loader sheet goes; a wallet shows its balance sheet, with the top-up card when the
 * balance is short of the amount; an error is shown on the wallet's row.
 */
class Q(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        // Kinds other than 17 throw here, and kinds other than 19 throw in the one-argument form.
        when (kind) {
            17 -> {
                // Without a card the callback does nothing.
                val option = a as PaymentOption? ?: return
                val fragment = b as PaymentOptionFragment
                SdkUiInitializer.apiLayer?.updatePaymentState(
                    Utils.getPaymentModel(option, null),
                    ViewUtils.getToolbar(fragment.context, option.additionalCharge)
                )
            }
            else -> throw IllegalStateException("no callback of kind $kind")
        }
    }

    override fun invoke(result: Any?) {
        when (kind) {
            19 -> {
                val viewModel = a as PaymentViewModel
                val context = b as Context
                // The loader is dismissed only if still added, but the reference is always
                // cleared.
                viewModel.loaderBottomSheet.value?.let { if (it.isAdded) it.dismiss() }
                viewModel.loaderBottomSheet.value = null
                when (result) {
                    is OlwPaymentOption -> {
                        // An unparseable balance or amount counts as 0.
                        val balance = result.balance.toDoubleOrNull() ?: 0.0
                        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
                        // For amount 500 and balance 320 the shortfall is 180, so the top-up card
                        // shows 180; with balance 600 it is -100, and the sheet shows no top-up
                        // and 0.
                        val shortfall = amount - balance
                        // The wallet is selected before its sheet is shown.
                        viewModel.selectOption(result, false)
                        viewModel.showBottomSheetFragment.value = WalletDetailsBottomSheetFragment().apply {
                            walletCardData = WalletCardData(
                                result.bankName, balance, null, shortfall > 0, shortfall > 0,
                                if (shortfall > 0) shortfall else 0.0,
                                context.getString(R.string.payu_proceed), result
                            )
                        }
                    }
                    is OlwErrorResponse -> viewModel.selectedPaymentOption?.let {
                        // With no selected option the error is dropped; any other result type only
                        // removes the loader.
                        it.error = result.errorMessage
                        viewModel.cfDetailsUpdate.value = it
                    }
                }
            }
            else -> throw IllegalStateException("no callback of kind $kind")
        }
    }
}
