package com.payu.ui.model.listeners

import android.view.View
import com.payu.base.models.PaymentOption

/** Hears the bank list: a bank picked or dropped, an EMI bank, the "add new" row, focus and messages. */
interface OnBankAdapterListener {
    fun itemSelected(option: PaymentOption, isSI: Boolean, isSavedCardSelected: Boolean)

    fun itemUnSelected(isSavedCardSelected: Boolean)

    fun emiSelected(option: PaymentOption, isFromMandtePaymentFlow: Boolean)

    fun addNewCard()

    /** Takes the focus from the search field; the callback runs only when it had the focus. */
    fun clearFocus(callback: (() -> Unit)?)

    /**
     * Null when no view of the screen holds the focus.
     */
    fun getCurrentFocus(): View?

    fun isActivityAlive(): Boolean

    fun hideBottomSheet()

    /**
     * The message and both colours may be null.
     */
    fun showSnackBar(message: String?, backgroundColor: Int?, textColor: Int?)
}
