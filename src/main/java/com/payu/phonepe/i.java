package com.payu.phonepe;

/**
 * Receives PhonePe's availability check: a(1) when PhonePe can be shown, a(2) when it cannot, and
 * passes the answer to the waiting listener.
 */
public final class i {

    public interface Listener {
        void onAvailability(int status);
    }

    public final Listener listener;

    public i(Listener listener) {
        // Must be non-null; a() calls it without a check.
        this.listener = listener;
    }

    public void a(int status) {
        listener.onAvailability(status);
    }
}
