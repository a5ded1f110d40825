/*
 * Checks that a publisher with a single-thread executor applies its uppercasing transformResponse
 * and delivers one published value to each remaining subscriber. Each subscriber gets it once, in
 * subscription order, with the removed subscriber skipped.
 */
package com.cashfree.pg.base

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventPublisherTest {

    private class UpperCasePublisher : EventPublisher(Executors.newSingleThreadExecutor()) {
        override fun transformResponse(data: Any?): Any = (data as String).uppercase()
    }

    @Test
    fun oneEventReachesEachSubscriberOnceInOrder() {
        val publisher = UpperCasePublisher()
        val received = mutableListOf<String>()
        val first = EventSubscriber { received.add("first:$it") }
        val second = EventSubscriber { received.add("second:$it") }
        val gone = EventSubscriber { received.add("gone:$it") }
        publisher.subscribe(first)
        publisher.subscribe(gone)
        publisher.subscribe(second)
        // A repeated subscribe of first must not add a second delivery, since the expected list
        // holds only one first entry.
        publisher.subscribe(first)
        publisher.unSubscribe(gone)
        publisher.publishEvent("paid")
        // Shutting down and awaiting the executor lets queued deliveries finish before the list is
        // checked.
        publisher.executorService.shutdown()
        publisher.executorService.awaitTermination(5, TimeUnit.SECONDS)
        assertEquals(listOf("first:PAID", "second:PAID"), received)
    }
}
