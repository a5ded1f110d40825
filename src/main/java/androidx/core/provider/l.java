package androidx.core.provider;

import com.payu.socketverification.socketclient.thread.BackgroundThread;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory of the socket client: mode 2 makes the one event thread and records it as
 * BackgroundThread.current, so that tasks posted from it run at once.
 */
public final class l implements ThreadFactory {

    public final int mode;

    public l(int mode) {
        this.mode = mode;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        BackgroundThread thread = new BackgroundThread(runnable);
        // Every thread made here is named EventThread.
        thread.setName("EventThread");
        // A thread made from a daemon thread is a daemon too.
        thread.setDaemon(Thread.currentThread().isDaemon());
        // Each new thread overwrites current, so it names only the latest one.
        BackgroundThread.current = thread;
        return thread;
    }
}
