// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (R8 name i): a is its task.
package com.google.android.gms.tasks;

public class i<TResult> {
    public final Task<TResult> a = new Task<>();

    public boolean b(TResult result) {
        return a.finish(result, null);
    }

    public boolean c(Exception exception) {
        return a.finish(null, exception);
    }
}
