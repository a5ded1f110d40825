package com.talralin.flutterlocalnotifications;

public final class h extends RuntimeException {
    // Error code that goes with the message.
    public final String a;

    /**
     * Takes no arguments: the message and code are fixed, so every instance reports the same
     * error.
     */
    public h() {
        super("Exact alarms are not permitted");
        this.a = "exact_alarms_not_permitted";
    }
}
