package com.payu.otpassist.listeners;

import java.util.HashMap;

/**
 * Receives the hashes the merchant generated, keyed by hash name.
 */
public interface PayUHashGenerationListener {
    /**
     * Raw HashMap, so keys and values carry no type check and readers cast what they take out.
     */
    void onHashGenerated(HashMap map);
}
