package com.payu.upisdk;

/**
 * UPI SDK entry state: the Custom Browser version that started it, handed on to the wallet
 * modules.
 */
public final class Upi {
    /**
     * This is static and mutable: readers see the last value set, null until then.
     */
    public static String cbVersion;
}
