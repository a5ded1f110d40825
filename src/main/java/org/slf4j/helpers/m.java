package org.slf4j.helpers;

/**
 * R8-moved NFC holder (not slf4j code): f is the callback that gets the card read by the NFC
 * screen; the card form stores it before it opens that screen.
 */
public final class m {
    /**
     * Static and single: each store replaces the previous callback.
     */
    public static androidx.appcompat.app.S f;

    private m() {
    }
}
