// Stand-in for datatransport LogEventDropped.Reason (R8 name ...transport.c).
package com.google.android.datatransport.runtime.firebase.transport;

public enum c {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    private final int number;

    c(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
