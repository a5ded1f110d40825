package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.thread.BackgroundThread;

import java.util.logging.Level;

/**
 * Runs a task on the event thread (mode 2); when the last pending task is done, the executor is
 * shut down and the event thread forgotten.
 */
public final class WrappedRunnable implements Runnable {

    public final Runnable runnable;
    public final int mode;

    public WrappedRunnable(Runnable runnable, int mode) {
        this.runnable = runnable;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Throwable t) {
            BackgroundThread.LOGGER.log(Level.SEVERE, "Task threw exception", t);
            // The task is logged and then rethrown, so the executor still sees the failure.
            throw t;
        } finally {
            // The finally block counts a failed task down too. At zero the executor is shut down
            // and cleared, so the next task must start a new one; the class lock keeps the count
            // and the reset together.
            synchronized (BackgroundThread.class) {
                BackgroundThread.pendingTasks--;
                if (BackgroundThread.pendingTasks == 0) {
                    BackgroundThread.executor.shutdown();
                    BackgroundThread.executor = null;
                    BackgroundThread.current = null;
                }
            }
        }
    }
}
