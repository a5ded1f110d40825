/*
 * Device NFC states that CardPaymentView.updateNfcState maps to the visibility of the NFC row and
 * its warning.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public enum NfcState {
    NFC_UNAVAILABLE,
    NFC_ENABLED,
    NFC_DISABLED
}
