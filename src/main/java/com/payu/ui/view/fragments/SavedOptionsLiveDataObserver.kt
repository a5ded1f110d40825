/*
 * Handles values from the four LiveData streams of SavedOptionsViewModel, and the integer passed
 * at construction chooses the branch. Code 0 rebuilds the list, 1 closes the screen after a
 * deletion, 2 shows an error, and any other value shows or hides the progress dialog. It reads and
 * writes the fragment's fields directly, so those fields must be set before values arrive.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.DrawableResources
import com.payu.ui.model.adapters.SavedOptionsListAdapter
import com.payu.ui.model.managers.OfferFilterManager
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class SavedOptionsLiveDataObserver(
    val fragment: SavedOptionsFragment,
    val type: Int
) : Observer<Any> {
    /**
     * For codes 0 and 1 the emitted value t is not used.
     */
    override fun onChanged(t: Any) {
        when (type) {
            0 -> {
                // populate saved cards list
                fragment.savedOptionsList?.layoutManager = LinearLayoutManager(fragment.context)
                val savedOptions = ArrayList<PaymentOption>()
                // The list comes from fragment.savedCards, not from the emitted value. Sodexo and
                // closed-loop wallet options are left out of the list.
                fragment.savedCards?.forEach {
                    it as PaymentOption
                    if (it.paymentType != PaymentType.SODEXO && it.paymentType != PaymentType.CLOSED_LOOP_WALLET)
                        savedOptions.add(it)
                }
                val adapter = SavedOptionsListAdapter(savedOptions, fragment)
                fragment.savedOptionsList?.adapter = adapter
            }
            1 -> {
                ViewUtils.hideProgressDialog()
                // The payment screen is finished, and the offer stack popped, only when the shared
                // view model exists.
                fragment.sharedViewModel?.let {
                    it.finishPaymentScreen.value = true
                    OfferFilterManager.paymentStack.pop()
                }
            }

            2 -> {
                val errorResponse = t as ErrorResponse
                ViewUtils.showSnackBar(
                    errorResponse.errorMessage,
                    DrawableResources.payu_error,
                    fragment.activity
                )
            }
            else -> {
                val event = t as Event<*>

                // The result is compared with true, so a null or already-handled event hides the
                // dialog instead of showing it.
                if (event.contentIfNotHandled == true) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }
        }
    }

}
