package com.payu.ui.view.activities

import androidx.lifecycle.Observer

/**
 * R8-merged observer of the checkout's stateless LiveData observers ([kind] picks the source it was
 * made for). It captures no screen: its only work is keeping its LiveData observed for the
 * lifetime of the owner, so the values the view model posts are delivered; it keeps the last one.
 */
class ActivityEventObserver(@JvmField val kind: Int) : Observer<Any?> {
    @JvmField
    var lastValue: Any? = null

    /**
     * Only the latest value is kept. Each delivery overwrites the one before, and a null value
     * overwrites it too.
     */
    override fun onChanged(value: Any?) {
        lastValue = value
    }
}
