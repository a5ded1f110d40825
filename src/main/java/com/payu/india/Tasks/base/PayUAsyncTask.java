package com.payu.india.Tasks.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A PayU API call run off the main thread: doInBackground does the work on a worker thread, and
 * its result comes back on the main thread to onPostExecute, or to onCancelled if it was cancelled.
 */
public abstract class PayUAsyncTask {
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile PayUTaskStatus status = PayUTaskStatus.PENDING;

    public abstract Object doInBackground(Object[] params);

    protected abstract void onPostExecute(Object result);

    protected abstract void onCancelled(Object result);

    /** Hands the result to onPostExecute or onCancelled and marks the task finished. */
    final void finish(Object result) {
        if (cancelled.get()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        status = PayUTaskStatus.FINISHED;
    }
}
