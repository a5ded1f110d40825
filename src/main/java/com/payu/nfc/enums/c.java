package com.payu.nfc.enums;

/**
 * Card status words (R8 name c) whose first byte tells the reader what to do next: 6C XX asks for
 * the command again with length XX, 61 XX says XX more response bytes wait to be fetched.
 */
public enum c {
    SW_6C((byte) 0x6C),
    SW_61((byte) 0x61);

    public final byte first;

    c(byte first) {
        this.first = first;
    }
}
