package com.google.android.material.sidesheet;

import kotlin.jvm.functions.Function0;

/**
 * R8-merged Runnable. Tag 20: runs the deferred action it wraps (the status sheet's auto-close).
 */
public final class d implements Runnable {
    public final Function0<?> a;
    public final int b;

    public d(Function0<?> action, int tag) {
        this.a = action;
        this.b = tag;
    }

    @Override
    public void run() {
        // The tag b does not change what runs: each call invokes the wrapped action once.
        a.invoke();
    }
}
