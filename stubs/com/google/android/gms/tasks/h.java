// Stand-in for com.google.android.gms.tasks.SuccessContinuation (R8 name h): b maps a result to the next task.
package com.google.android.gms.tasks;

public interface h<TResult, TContinuationResult> {
    n<TContinuationResult> b(TResult result);
}
