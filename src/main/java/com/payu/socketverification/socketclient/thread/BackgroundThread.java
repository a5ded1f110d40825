/*
 * Runs tasks on one lazily created single-thread executor, so queued work executes one task at a
 * time in submission order. A caller already on the thread held in current runs its task inline
 * instead.
 */
package com.payu.socketverification.socketclient.thread;

import androidx.core.provider.l;

import com.payu.socketverification.socketclient.engineio.client.transports.WrappedRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class BackgroundThread extends Thread {

    public static final Logger LOGGER = Logger.getLogger(BackgroundThread.class.getName());
    public static final l THREAD_FACTORY;
    public static BackgroundThread current;
    public static ExecutorService executor;
    public static int pendingTasks = 0;

    static {
        THREAD_FACTORY = new l(2);
    }

    /**
     * Execute runnable in background thread. Execute it synchronously if it's
     * already in the background thread.
     *
     * @param runnable The runnable to run.
     */
    public static void execute(final Runnable runnable) {
        // Running inline avoids queuing behind the caller's own task. While current is null no
        // thread matches it, so every task is enqueued.
        if (Thread.currentThread() == current) {
            runnable.run();
        } else {
            enqueue(runnable);
        }
    }

    public static void enqueue(final Runnable runnable) {

        final ExecutorService tmpExecutor;
        // The class lock guards the pending count and the lazy creation, so concurrent first calls
        // create only one executor. Submission happens after the lock is released.
        synchronized (BackgroundThread.class) {
            pendingTasks++;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(THREAD_FACTORY);
                tmpExecutor = executor;
            } else {
                tmpExecutor = executor;
            }
        }

        // run in background thread
        Runnable _runnable = new WrappedRunnable(runnable, 2);
        tmpExecutor.execute(_runnable);
    }

    public BackgroundThread(Runnable runnable) {
        super(runnable);
    }

}
