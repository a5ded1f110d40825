// Stand-in for com.google.android.gms.tasks.OnCompleteListener (R8 name d).
package com.google.android.gms.tasks;

public interface d<TResult> {
    void onComplete(Task<TResult> task);
}
