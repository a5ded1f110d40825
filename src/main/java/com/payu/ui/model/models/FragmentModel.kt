package com.payu.ui.model.models

import androidx.fragment.app.Fragment

/** A screen to show over the checkout: the fragment, its tag, and how it answers the back key. */
class FragmentModel {
    /**
     * lateinit: reading it before it is set throws.
     */
    lateinit var fragment: Fragment
    var tag: String? = null
    // Whether back returns to the screen this one replaces.
    var addToBackStack: Boolean = true
    var handleBackPress: (() -> Boolean)? = null
}
