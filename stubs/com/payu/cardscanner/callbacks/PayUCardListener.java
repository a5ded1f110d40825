// Stand-in for com.payu.cardscanner.callbacks.PayUCardListener (PayU card-scanner SDK, not served):
// the callbacks of a scan, each with a default so a listener overrides only what it needs.
package com.payu.cardscanner.callbacks;

public interface PayUCardListener {
    /** A card was scanned: its number and expiry ("MM/YY"). */
    default void onCardScanned(String cardNumber, String expiry) {
    }

    /** The scan was cancelled or failed. */
    default void onScanFailed(String reason) {
    }
}
