/*
 * Checks that AnalyticsTask runs keep at most 25 messages in the buffer's entry list while its
 * listener reference is empty. Once a live listener is set, the buffered messages go to it oldest
 * first and the list is left empty.
 */
package com.cashfree.pg.cf_analytics

import com.bumptech.glide.load.resource.bitmap.z
import com.cashfree.pg.base.DataListener
import java.io.Serializable
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BreadcrumbBufferTest {

    @Test
    fun bufferKeepsTheLast25AndFlushesThemInOrderOnceTheListenerIsLive() {
        val service = AnalyticsService.instance
        val received = mutableListOf<Serializable?>()
        val listener = object : DataListener {
            override fun onData(data: Serializable?) {
                received.add(data)
            }
        }
        val entries = ArrayList<TextEntry>()
        service.messageBuffer = z(0, entries, WeakReference<DataListener>(null))

        // Thirty messages against a 25-entry limit drop m1 to m5, leaving m6 to m30.
        for (i in 1..30) AnalyticsTask(1, service, "m$i").run()
        assertEquals((6..30).map { "m$it" }, entries.map { it.message })

        service.messageBuffer = z(0, entries, WeakReference<DataListener>(listener))
        AnalyticsTask(1, service, "m31").run()
        // Adding m31 pushes m6 out before the flush, so the listener gets m7 to m31.
        assertEquals((7..31).map { "m$it" }, received)
        assertEquals(0, entries.size)
    }
}
