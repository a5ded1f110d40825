package com.payu.ui.model.listeners;

import java.util.HashMap;

/**
 * Receives the hash that the merchant computed for a hash request of the checkout: hash name to
 * hash value.
 */
public interface PayUHashGenerationListener {
    /**
     * Keyed by hash name, so one call can return several hashes.
     */
    void onHashGenerated(HashMap<String, String> map);
}
