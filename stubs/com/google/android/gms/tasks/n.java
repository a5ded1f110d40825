// Stand-in for the gms Task implementation (R8 name com.google.android.gms.tasks.n), as Tasks.forResult returns it.
package com.google.android.gms.tasks;

public class n<TResult> extends Task<TResult> {

    /** Completes this task with the result; false when it was already complete. */
    public boolean complete(TResult result) {
        return finish(result, null);
    }
}
