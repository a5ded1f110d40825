package com.cashfree.pg.base;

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
        // Iterates the live set without a lock, so subscribing or unsubscribing while this runs
        // can throw ConcurrentModificationException.
        for (var callback : publisher.cfEventCallbacks) {
            callback.onEvent(response);
        }
    }
}
