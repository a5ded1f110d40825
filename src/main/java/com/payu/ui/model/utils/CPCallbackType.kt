package com.payu.ui.model.utils

/** The merchant callbacks whose calls are logged to PayU's analytics. */
enum class CPCallbackType {
    /**
     * The constant's name is logged as event_value, so renaming it changes the logged value.
     */
    Cancel
}
