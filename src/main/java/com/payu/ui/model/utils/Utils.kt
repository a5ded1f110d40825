package com.payu.ui.model.utils

object Utils {

    /** Whether the text is one or more ASCII digits. */
    fun isValidNumberFormat(text: String?): Boolean = text != null && text.matches(Regex("[0-9]+"))
}
