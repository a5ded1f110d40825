package com.cashfree.pg.base;

/**
 * Receives each event that an EventPublisher hands out, after the publisher's transform.
 */
public interface EventSubscriber {

    /**
     * Events arrive as Object, so subscribers cast to the type they expect.
     */
    public void onEvent(Object event);
}
