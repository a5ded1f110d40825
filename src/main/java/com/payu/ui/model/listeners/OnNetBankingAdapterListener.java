package com.payu.ui.model.listeners;

/** Hears the taps on the net-banking list that open the global-vault login settings. */
public interface OnNetBankingAdapterListener {
    /**
     * Takes no arguments: what opens does not depend on the row tapped.
     */
    void showLoginSettings();
}
