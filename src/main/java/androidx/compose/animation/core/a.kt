package androidx.compose.animation.core

import android.app.Activity
import com.payu.base.models.OlwAPIResponse
import com.payu.base.models.OlwErrorResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentFlowState
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.PaymentViewModel

/**
 * R8 lambda: the answer of BaseApiLayer.verifyMPin. Tag 4 (the enter-MPIN sheet): a right MPIN
 * (a token came back) pays with the wallet; a wrong one shows the error on the sheet.
 */
class a(
    private val viewModel: PaymentViewModel,
    private val mPin: String,
    private val activity: Activity,
    private val paymentOption: OlwPaymentOption,
    private val tag: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Loading ends first, whatever the answer.
        viewModel.isLoading.value = false
        when {
            // This branch must stay before the plain OlwAPIResponse one, since a response with a
            // token is the success case.
            result is OlwAPIResponse && result.token != null -> {
                // MPIN and token go on the option before the payment model is built from it.
                paymentOption.mPin = mPin
                paymentOption.token = result.token
                viewModel.mPinErrorMessage.value = ""
                // With no api layer set, the payment does not move on and nothing reports it.
                SdkUiInitializer.apiLayer?.updatePaymentState(
                    Utils.getPaymentModel(paymentOption, PaymentFlowState()),
                    ViewUtils.getToolbar(activity, paymentOption.additionalCharge)
                )
            }
            result is OlwErrorResponse -> viewModel.mPinErrorMessage.value = result.errorMessage
            // A response without a token shows its message; any other result, null included,
            // leaves the error text as it was.
            result is OlwAPIResponse -> viewModel.mPinErrorMessage.value = result.responseMessage
        }
    }
}
