// Stand-in for com.payu.cardscanner.callbacks.PayUCardListener (PayU card-scanner SDK, not served):
// the callback that the scanner reports a scanned card to. The app calls none of its methods.
package com.payu.cardscanner.callbacks;

public interface PayUCardListener {
}
