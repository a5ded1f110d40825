package com.payu.ui.viewmodel

/**
 * A one-time event carried by LiveData: the first reader takes the content, later readers get null.
 */
class Event<out T>(private val content: T) {
    /**
     * The flag is flipped once by the first read of contentIfNotHandled and never reset;
     * peekContent does not touch it.
     */
    var hasBeenHandled = false
        private set

    /** The content, the first time only. */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /** The content, the first time only (the call form of [contentIfNotHandled]). */
    @JvmName("takeContentIfNotHandled")
    fun getContentIfNotHandled(): T? = contentIfNotHandled

    /** The content, whether or not it was taken already. */
    fun peekContent(): T = content
}
