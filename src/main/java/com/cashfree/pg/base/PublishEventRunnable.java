package com.cashfree.pg.base;

import java.util.ArrayList;

/**
 * Runs one published event on the publisher's executor, transforming it once and passing the same
 * result to every subscriber.
 */
public final class PublishEventRunnable implements Runnable {

    public final EventPublisher publisher;

    public final Object event;

    public PublishEventRunnable(EventPublisher publisher, Object event) {
        this.publisher = publisher;
        this.event = event;
    }

    @Override
    public final void run() {
        var response = publisher.transformResponse(event);
        // Iterates a snapshot of the set, so subscribing or unsubscribing during delivery does not
        // disturb this loop.
        var callbacks = new ArrayList<>(publisher.cfEventCallbacks);
        for (var callback : callbacks) {
            callback.onEvent(response);
        }
    }
}
