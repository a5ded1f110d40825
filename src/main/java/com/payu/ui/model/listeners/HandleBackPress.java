package com.payu.ui.model.listeners;

/** Handles the back key for the screen that is showing. */
public interface HandleBackPress {

    /**
     * Takes no result, so the handler cannot report whether it consumed the key.
     */
    void onBackPressed();
}
