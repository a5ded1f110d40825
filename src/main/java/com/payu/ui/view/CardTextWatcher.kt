/*
 * Reformats input in an EditText as it is typed: expiry text is kept in an MM/YY shape with a
 * month check, and card numbers are regrouped with a separator while the cursor is kept in place.
 * beforeTextChanged records the old length, and afterTextChanged uses it to tell deletions from
 * insertions. Each pass detaches the watcher before rewriting the text and attaches it again
 * afterwards, so its own setText calls do not trigger it again. Every pass ends by sending the
 * view id and the resulting text to the listener.
 */
package com.payu.ui.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.payu.ui.ViewIds
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.BeneficiaryVerificationCallback
import java.util.regex.Pattern

/**
 * Custom TextWatcher that formats card number and expiry date input
 * @param [editText] On which the text watcher is attached to
 * @param [groupSize] length of a group including its separator
 * @param [separator] Character value in between groups or the null character if EditText doesn't require separation
 * @param [listener] receives the view id and the resulting text
 */
class CardTextWatcher(
    private val editText: EditText?,
    private val groupSize: Int,
    private val separator: Char,
    private val listener: BeneficiaryVerificationCallback
) : TextWatcher {

    /**
     * Length of the last formatted card text; comparing the new length with it tells whether a
     * separator was just added or removed.
     */
    private var previousLength = 0
    /**
     * Recomputed only for the et_add_card view; for any other view it keeps whatever value it last
     * had.
     */
    private var isAmexCard = false
    /**
     * Text length before the current edit; the expiry branch treats a drop in length as a
     * deletion.
     */
    private var beforeTextLength = 0

    /**
     * Records the length of the text before it changes
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextLength = sequence?.length ?: 0
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    // Whether the text is a valid month or the first digit of one
    private fun isValidMonth(month: String): Boolean =
        if (Utils.isValidNumberFormat(month) && month.length == 1) {
            // A single digit may only start a month, so "0" and "1" pass and "2" fails.
            month.toInt() < 2
        } else {
            // Two digits must be under 13, so "12" passes and "13" fails.
            Utils.isValidNumberFormat(month) && month.length == 2 && month.toInt() < 13
        }

    override fun afterTextChanged(editable: Editable) {

        if (editText != null && editText.id == ViewIds.etExpiry) {
            // Detached here and attached again at the end, because setText, clear and replace
            // below would otherwise call this method recursively.
            editText.removeTextChangedListener(this)
            @Suppress("ComplexCondition")
            if (beforeTextLength > 0 && beforeTextLength > editable.length) {
                // Shrinking text with no slash and more than two characters, e.g. deleting the
                // slash from "12/25" leaves "1225"; with a valid month the slash is put back as
                // "12/25".
                if (-1 == editable.indexOf("/",
                        ignoreCase = true
                    ) && editable.length > 2
                ) {
                    val monthText = editable.subSequence(0, 2).toString()
                    if (isValidMonth(monthText)) {
                        var forward = 0
                        val text = editable.toString()
                        val res = StringBuilder()
                        // Inserts "/" before the third character, so "1225" becomes "12/25".
                        text.forEach { c ->
                            if (forward == 2) {
                                res.append("/")
                            }
                            forward += 1
                            res.append(c)
                        }
                        res.also { editText.setText(it.toString()) }
                            .also { editText.setSelection(it.length) }
                    } else {
                        // If the month is invalid, the whole field is emptied instead of repaired.
                        editText.text?.clear()
                    }
                }
            } else if (editable.length == 5) {
                val monthText = editable.subSequence(0, 2).toString()
                if (!isValidMonth(monthText)) {
                    // Full five-character input with a bad month, e.g. "13/25", loses its first
                    // two characters and becomes "/25".
                    editable.replace(0, 2, "")
                }
            } else if (editable.length == 3) {
                val monthText = editable.subSequence(0, 2).toString()
                // Typing the third character, e.g. "122", becomes "12/2" with the cursor at the
                // end.
                if (isValidMonth(monthText)) {
                    var forward = 0
                    val text = editable.toString()
                    val res = StringBuilder()
                    text.forEach { c ->
                        if (forward == 2) {
                            res.append("/")
                        }
                        forward += 1
                        res.append(c)
                    }
                    res.also { editText.setText(it.toString()) }
                        .also { editText.setSelection(it.length) }
                } else {
                    editText.text?.clear()
                }
            } else if (editable.length < 3) {
                // Partial input that cannot start a month, e.g. "2" or "13", is cleared.
                if (!isValidMonth(editable.toString())) {
                    editText.text?.clear()
                }
            }
            // Reads the text back from the view so the listener gets the result after any rewrite
            // above.
            val text = editText.text.toString()
            listener.onResult(editText.id, text)
            editText.addTextChangedListener(this)
            return
        }

        // The null character as separator turns formatting off, and empty text skips it; both fall
        // through to the raw-text branch.
        if (editable.isNotEmpty() && separator != 0.toChar()) {
            val givenString = editable.toString()
            val cardNumber =
                Pattern.compile("\\s").matcher(givenString).replaceAll("") // Removing spaces
            if (editText?.id == ViewIds.et_add_card) {
                val amexPattern = Pattern.compile("^3[47][\\d]+")
                isAmexCard = amexPattern.matcher(cardNumber).matches()
            }

            // Adding value separator
            val stringBuilder = StringBuilder()
            // Grouping runs only when the separator is absent after spaces are stripped; otherwise
            // the builder stays empty.
            if (!TextUtils.isEmpty(cardNumber) && !cardNumber.contains(
                    separator.toString(),
                    ignoreCase = true
                )
            ) {
                val count = cardNumber.length
                cardNumber.forEachIndexed { index: Int, c: Char ->
                    stringBuilder.append(c)
                    if (!isAmexCard) {
                        // groupSize includes the separator, so each group has groupSize - 1
                        // digits. With groupSize 5, "41111111" becomes "4111 1111", and no
                        // separator follows the last digit.
                        if ((index + 1) % (groupSize - 1) == 0 && index + 1 != count) {
                            stringBuilder.append(separator)
                        }
                    } else {
                        // Amex numbers use 4-6-5 groups: "378282246310005" becomes "3782 822463
                        // 10005".
                        if ((index + 1 == 4 || index + 1 == 10) && index + 1 != count) {
                            stringBuilder.append(separator)
                        }
                    }
                }
            }
            // The cursor is captured before setText, which moves it.
            var currentPosition = editText?.selectionStart
            val formattedCardNumber = stringBuilder.toString()

            editText?.removeTextChangedListener(
                this@CardTextWatcher
            )
            editText?.setText(formattedCardNumber)
            if (currentPosition != formattedCardNumber.length && formattedCardNumber.isNotEmpty()) {
                if (isAmexCard) {
                    // Positions 5 and 12 are just past the two Amex separators (4+1 and 4+1+6+1);
                    // position 15 jumps to the end.
                    if (currentPosition != null && currentPosition == 5 || currentPosition != null && currentPosition == 12) {
                        if (formattedCardNumber.length > previousLength) {
                            currentPosition += 1
                        } else if (formattedCardNumber.length < previousLength) {
                            currentPosition -= 1
                        }
                    } else if (currentPosition != null && currentPosition == 15) {
                        currentPosition = formattedCardNumber.length
                    }
                } else if (currentPosition!! > 0 && currentPosition % groupSize == 0) {
                    // Move the cursor past an added or removed separator
                    if (formattedCardNumber.length > previousLength) {
                        currentPosition += 1
                    } else if (formattedCardNumber.length < previousLength) {
                        currentPosition -= 1
                    }
                }
                editText?.setSelection(currentPosition!!)
            } else {
                // When the cursor was already at the end, or the text is empty, it is placed at
                // the new end.
                editText?.setSelection(editText.text!!.length)
            }
            editText?.addTextChangedListener(this@CardTextWatcher)
            previousLength = formattedCardNumber.length
            listener.onResult(editText?.id ?: View.NO_ID, formattedCardNumber)
        } else {
            if (editable.isEmpty()) {
                // Resetting to 0 makes the next typed character count as growth.
                previousLength = 0
            }
            listener.onResult(editText?.id ?: View.NO_ID, editable.toString())
        }
    }
}
