package com.cashfree.pg.core.hidden.nfc;

/**
 * The contactless card reader the checkout holds once the device has an NFC adapter.
 */
public final class NfcCardReader {
}
