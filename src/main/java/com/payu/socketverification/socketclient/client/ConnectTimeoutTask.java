package com.payu.socketverification.socketclient.client;

import com.payu.otpassist.javascriptinterface.DeferredAction;
import com.payu.socketverification.socketclient.thread.BackgroundThread;

/**
 * Fires when a connect attempt took longer than timeout ms: the open handle is destroyed and the
 * socket closed on the event thread.
 */
public final class ConnectTimeoutTask implements Runnable {

    public interface Handle {
        void destroy();
    }

    public final long timeout;
    public final Handle openHandle;
    public final EngineSocket socket;
    public final SocketManager manager;

    public ConnectTimeoutTask(long timeout, Handle openHandle, EngineSocket socket, SocketManager manager) {
        this.timeout = timeout;
        this.openHandle = openHandle;
        this.socket = socket;
        this.manager = manager;
    }

    @Override
    public void run() {
        // The timer's thread changes nothing itself; the destroy and close are handed to
        // BackgroundThread.
        BackgroundThread.execute(new DeferredAction(this, 26));
    }
}
