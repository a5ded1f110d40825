/*
 * Acts as one text watcher for several inputs, with kind choosing the behaviour. Kinds 0 and 1
 * insert the slash in a card expiry field, using the first array to remember the text before each
 * edit, and refresh the submit or pay button. Kind 2 compares the input length with a target count
 * and updates the view model's b0 and e0 values. Kind 3 clears a TextView and enables a button
 * only while text is present, and any higher kind reformats a wallet top-up amount in place and
 * refreshes the action button.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentView
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.fragments.mpin.WalletDetailsBottomSheetFragment
import kotlin.jvm.internal.Ref

/**
 * first and second are cast per kind; kinds 0 and 1 need first to be a String array with at least
 * one slot, shared between beforeTextChanged and afterTextChanged.
 */
class CheckoutTextWatcher(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    TextWatcher {
    /**
     * This constructor takes the array first and kind last, then reorders them for the primary
     * constructor.
     */
    constructor(first: Array<String>, second: Any?, kind: Int) : this(kind, first, second)

    private fun onChangeStarted(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Kinds 0 and 1 store the pre-edit text in first[0], which afterTextChanged compares
        // against to tell typing apart from deleting.
        if (kind == 0) {
            (first as Array<String>)[0] = s.toString()
        } else if (kind == 1) {
            (first as Array<String>)[0] = s.toString()
        }
    }

    private fun onChangeFinished(s: CharSequence?, start: Int, before: Int, count: Int) { }

    private fun onChangeCompleted(s: CharSequence?, start: Int, before: Int, count: Int) { }

    private fun onChangeStub(s: CharSequence?, start: Int, before: Int, count: Int) { }

    private fun afterChangeStub(editable: Editable) {}

    private fun beforeChangeStub(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        onChangeStarted(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any edit clears the expiry error for kinds 0 and 1 before afterTextChanged runs its
        // checks.
        if (kind == 0) {
            (second as CardViewHolder).expiryLayout.setErrorEnabled(false)
        } else if (kind == 1) {
            (second as CardPaymentView).expiryLayout.setErrorEnabled(false)
        } else if (kind == 3) {
            val view = first as TextView?
            val view2 = second as Button?
            if (view != null) {
                view.text = ""
            }
            // Null or empty text counts as length 0 and disables the button; one character or more
            // enables it.
            val length = s?.length ?: 0
            if (length < 1) {
                ViewUtils.disableView(view2)
            } else {
                ViewUtils.enableView(view2)
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
        if (kind == 0) {
            // append the slash once the month has been typed
            if ((first as Array<String>)[0].length < editable.length && editable.length == 2) {
                // Typing "8" after "0" passes both tests (1 < 2, length 2), so the field becomes
                // "08/" with the cursor after the slash. That setText fires the watcher again, and
                // "08/" at length 3 falls to the else branch. Deleting "08/" to "08" fails the
                // first test (3 < 2 is false), so the slash is not put back and backspace works.
                val cardInput = (second as CardViewHolder).expiryInput
                cardInput.setText(editable.toString() + "/")
                cardInput.setSelection(3)
            } else {
                CardViewHolder.updateSubmitState(second as CardViewHolder)
            }
        } else if (kind == 1) {
            // This is the same slash rule as kind 0, applied to the CardPaymentView's expiry
            // field.
            if ((first as Array<String>)[0].length < editable.length && editable.length == 2) {
                val cardInput = (second as CardPaymentView).expiryInput
                cardInput.setText(editable.toString() + "/")
                cardInput.setSelection(3)
            } else {
                CardPaymentView.updatePayButtonState(second as CardPaymentView)
            }
        } else if (kind == 2) {
            val viewModel = (first as CheckoutActivity).paymentViewModel ?: return
            val liveData = viewModel.b0
            val string = editable.toString()
            val n = second as Int
            // e0 is set to true on every edit, while b0 becomes true only when the length equals n
            // exactly: with n of 6, "12345" and "1234567" give false and "123456" gives true.
            viewModel.e0.setValue(true)
            if (string.length == n) {
                liveData.setValue(true)
            } else {
                liveData.setValue(false)
            }
        } else if (kind != 3) {
            val fragment = first as WalletDetailsBottomSheetFragment
            val amountInput = fragment.topUpAmountInput
            if (amountInput != null) {
                // guards against re-entry while the reformatted text is set
                val isFormatting = second as Ref.BooleanRef
                if (isFormatting.element || editable == null) {
                    return
                }
                // The setText below calls back into this method at once; the flag makes that
                // nested call return early, which also skips updateActionButtonState, so only the
                // outer call refreshes the button.
                isFormatting.element = true
                val doubleOrZero = Utils.toDoubleOrZero(
                    editable.toString()
                        .replace("\u20b9", "", false)
                        .replace(",", "", false)
                )
                val formattedAmount =
                    Utils.getFormattedAmount(doubleOrZero, fragment.requireContext())
                // A null result clears the field and leaves the cursor where setText puts it;
                // otherwise the cursor moves to the end of the formatted text.
                amountInput.setText(formattedAmount ?: "")
                if (formattedAmount != null) {
                    amountInput.setSelection(formattedAmount.length)
                }
                isFormatting.element = false
            }
            // The button state is updated on every change, even when the amount input is null.
            fragment.updateActionButtonState()
        }
    }
}
