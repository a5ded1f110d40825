package com.payu.otpassist.models;

/**
 * PayU host families: secure (production payments) and info (web services).
 */
public enum Environment {
    /**
     * SECURE has ordinal 0 and INFO 1; reordering them changes ordinal().
     */
    SECURE,
    INFO
}
