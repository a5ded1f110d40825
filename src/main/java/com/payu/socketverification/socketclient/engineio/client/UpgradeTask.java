package com.payu.socketverification.socketclient.engineio.client;

import com.payu.otpassist.javascriptinterface.DeferredAction;
import com.payu.socketverification.socketclient.thread.BackgroundThread;

/**
 * Runs the switch to the probed transport on the event thread once the probe answered.
 */
public final class UpgradeTask implements Runnable {
    public final Object target;

    public UpgradeTask(UpgradeState target) {
        this.target = target;
    }

    @Override
    public void run() {
        // run only queues work; the switch happens later, when the event thread reaches the
        // DeferredAction.
        BackgroundThread.execute(new DeferredAction(this, 28));
    }
}
