package com.payu.nfc.utils;

import com.payu.nfc.enums.c;

/**
 * NFC card-response helpers (R8 name e).
 */
public final class e {

    private e() {
    }

    /** Whether the card's answer ends in the status word whose first byte the status names. */
    public static boolean b(byte[] response, c status) {
        return response != null && response.length >= 2 && response[response.length - 2] == status.first;
    }
}
