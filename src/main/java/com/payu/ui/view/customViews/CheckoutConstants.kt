package com.payu.ui.view.customViews

/** Values the checkout screens store and compare. */
object CheckoutConstants {
    /** The stored rewards consent meaning "yes, show me offers". */
    const val SHOW = "SHOW"
}
