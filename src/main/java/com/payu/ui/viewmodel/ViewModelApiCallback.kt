package com.payu.ui.viewmodel

import com.payu.base.listeners.OnGVQuickPayListener
import com.payu.base.models.ErrorResponse

/**
 * R8-merged answers of PayU calls the checkout view model started (kind picks the call). Kind 4,
 * the Global-Vault logout: on success the login kept on the device is dropped and the saved
 * options and login rows go; either way the progress ends, and an error is shown with its message.
 */
class ViewModelApiCallback(@JvmField val viewModel: PaymentViewModel, @JvmField val kind: Int) : OnGVQuickPayListener {
    override fun onSuccess(response: Any?) {
        // The progress flags drop before the token and rows are touched.
        viewModel.progressVisible.value = false
        viewModel.gvLogoutInProgress.value = false
        com.payu.ui.model.utils.Utils.saveGlobalVaultUserToken(viewModel.appContext, null, null)
        viewModel.reviewOrderAfterOtpEnabled.value = false
        viewModel.quickOptions.value = null
    }

    override fun onError(errorResponse: ErrorResponse?) {
        viewModel.progressVisible.value = false
        viewModel.gvLogoutInProgress.value = false
        // A new Event is posted on every error. A null errorResponse still posts, with a null
        // message.
        viewModel.globalVaultOtpEvent.value = Pair(Event(true), errorResponse?.errorMessage)
    }
}
