// Stand-in for firebase-common's DelegatingScheduledFuture (R8 name h): the future a delegating
// scheduled executor hands out; its completer sets the value or the failure.
package com.google.firebase.concurrent;

public class h<V> extends androidx.concurrent.futures.h<V> {
    /** Completes the future with the failure of its task. */
    public boolean fail(Throwable throwable) {
        return setException(throwable);
    }
}
