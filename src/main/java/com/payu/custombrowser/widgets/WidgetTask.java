package com.payu.custombrowser.widgets;

import com.payu.otpassist.javascriptinterface.DeferredAction;
import com.payu.socketverification.socketclient.thread.BackgroundThread;

/**
 * Timer task of a socket manager's reconnect delay: the attempt itself runs on the event thread.
 */
public final class WidgetTask implements Runnable {
    public final Object target;

    public WidgetTask(Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        // The timer thread only hands off. The reconnect attempt runs on the event thread.
        BackgroundThread.execute(new DeferredAction(this, 27));
    }
}
