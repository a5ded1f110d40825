// Stand-in for com.google.android.gms.tasks.Task: completes once with a result or an exception and tells its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<d<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Gives null while pending and a plain RuntimeException on failure; the library throws
     * IllegalStateException or RuntimeExecutionException.
     */
    public synchronized TResult getResult() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Calls listeners on the caller's or finisher's thread, not on the main thread as the library
     * does.
     */
    public Task<TResult> addOnCompleteListener(d<TResult> listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                listeners.add(listener);
            }
        }
        if (now) {
            listener.onComplete(this);
        }
        return this;
    }

    public Task<TResult> addOnSuccessListener(f listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }

    public Task<TResult> addOnFailureListener(e listener) {
        return addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                listener.h(task.getException());
            }
        });
    }

    boolean finish(TResult value, Exception error) {
        List<d<TResult>> toNotify;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (d<TResult> listener : toNotify) {
            listener.onComplete(this);
        }
        return true;
    }
}
