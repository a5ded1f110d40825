package com.cashfree.pg.base.persistence;

/**
 * Cashfree's key-value persistence: put, get ("" when missing), remove keys, clear the transaction id.
 */
public interface a {

    void putString(String key, String value);

    String o(String key);

    /**
     * Each key in the array is removed, and other keys stay.
     */
    void h(String[] keys);

    /**
     * Only the transaction id is cleared; other keys stay.
     */
    void k();
}
