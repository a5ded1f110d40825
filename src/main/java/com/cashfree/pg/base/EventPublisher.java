/*
 * Base class for publishers that hand events to an executor. Each publishEvent queues a task that
 * converts the event with the subclass's transformResponse and passes the result to each
 * subscriber. Subscribers live in a LinkedHashSet, so adding one twice has no effect and delivery
 * follows subscription order.
 */
package com.cashfree.pg.base;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;

abstract public class EventPublisher {

    protected final ExecutorService executorService;

    protected final LinkedHashSet<EventSubscriber> cfEventCallbacks;

    public EventPublisher(ExecutorService executorService) {
        this.executorService = executorService;
        this.cfEventCallbacks = new LinkedHashSet<>();
    }

    public synchronized void publishEvent(Object o) {
        executorService.execute(new PublishEventRunnable(this, o));
    }

    public void removeAllSubscribers() {
        cfEventCallbacks.clear();
    }

    public void subscribe(EventSubscriber listener) {
        cfEventCallbacks.add(listener);
    }

    public void unSubscribe(EventSubscriber listener) {
        cfEventCallbacks.remove(listener);
    }

    public abstract Object transformResponse(Object data);
}
