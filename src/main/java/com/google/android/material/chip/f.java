// R8 class com.google.android.material.chip.f: ChipGroup's checkable-group host callback (b is the group), the PayU
// socket client's reconnect open-callback and firebase DelegatingScheduledFuture's completer.
package com.google.android.material.chip;

public class f {
    public final Object b;

    public f(Object group) {
        this.b = group;
    }

    // The same R8 class is also socket.io's reconnect open-callback (type 6): a(error) records the outcome.
    public int type;
    public Object error;
    public boolean called;

    public f(Object owner, int type) {
        this.b = owner;
        this.type = type;
    }

    /**
     * A null error still counts as a call, so called tells a null outcome apart from no call at
     * all.
     */
    public void a(Object error) {
        this.error = error;
        this.called = true;
    }

    // The same R8 class is also firebase DelegatingScheduledFuture's completer (b the future): c fails the future.
    public boolean c(Throwable failure) {
        // Valid only when b is a com.google.firebase.concurrent.h; any other b fails with
        // ClassCastException.
        return ((com.google.firebase.concurrent.h) b).fail(failure);
    }
}
