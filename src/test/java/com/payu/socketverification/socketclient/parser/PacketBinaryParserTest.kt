/*
 * Checks two socket-client pieces: moving binary data out of a packet and back, and the order in
 * which BackgroundThread runs tasks. The first test pulls byte arrays out of the packet data into
 * a buffer list, leaving numbered placeholders, and then restores them from the text form of that
 * data. The second test queues tasks from the test thread and from inside a running task, and
 * records the order they ran in.
 */
package com.payu.socketverification.socketclient.parser

import com.payu.socketverification.socketclient.hasbinary.BinaryDetector
import com.payu.socketverification.socketclient.thread.BackgroundThread
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PacketBinaryParserTest {

    @Test
    fun packetWithBinaryPartsRoundTrips() {
        val first = byteArrayOf(1, 2, 3)
        val second = byteArrayOf(9)
        val packet = Packet(5, JSONArray().put("upload").put(JSONObject().put("img", first).put("name", "a")).put(second))
        assertTrue(BinaryDetector.hasBinary(packet.data))

        val buffers = ArrayList<ByteArray>()
        // Byte arrays are taken out in the order they are met. The img array becomes placeholder
        // num 0 and the trailing array becomes num 1, so attachments equals the two buffers.
        val deconstructed = PacketBinaryParser.extractBinary(packet.data, buffers) as JSONArray
        packet.attachments = buffers.size
        assertEquals(2, packet.attachments)
        assertFalse(BinaryDetector.hasBinary(deconstructed))
        assertEquals(0, deconstructed.getJSONObject(1).getJSONObject("img").getInt("num"))
        assertEquals(1, deconstructed.getJSONObject(2).getInt("num"))

        // over the wire the placeholders travel as text and the buffers as separate frames
        val received = JSONArray(deconstructed.toString())
        // Each placeholder's num indexes into the buffer array, so the buffers must keep the order
        // extractBinary filled them in.
        val rebuilt = PacketBinaryParser.reconstructBinary(received, buffers.toTypedArray()) as JSONArray
        assertEquals("upload", rebuilt.getString(0))
        assertArrayEquals(first, rebuilt.getJSONObject(1).get("img") as ByteArray)
        assertEquals("a", rebuilt.getJSONObject(1).getString("name"))
        assertArrayEquals(second, rebuilt.get(2) as ByteArray)
    }

    @Test
    fun eventThreadRunsTasksInOrderAndNestedTasksAtOnce() {
        val order = mutableListOf<String>()
        val done = CountDownLatch(1)
        BackgroundThread.execute {
            order.add("outer")
            // A task queued from inside a running task runs at once, inline, which is why nested
            // lands between outer and after nested.
            BackgroundThread.execute { order.add("nested") }
            order.add("after nested")
        }
        // This task is queued from the test thread after the first one, so it runs last, and its
        // countDown releases the wait only once all four entries are in.
        BackgroundThread.execute { order.add("second"); done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("outer", "nested", "after nested", "second"), order)
    }
}
