/*
 * Checks DER tags and lengths through the expected bytes. A 300-byte value with tag 0x04 gets the
 * long-form length 0x82 0x01 0x2C, which is two length bytes for 0x012C = 300, so four header
 * bytes plus 300 content bytes give 304.
 */
package com.google.android.material.internal

import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Asn1WriterTest {

    @Test
    fun writesTagsAndLengthsInDerForm() {
        val out = ByteArrayOutputStream()
        val writer = c(out, 0)
        writer.n(ByteArray(300) { 7 }, 0x04, true)
        val octets = out.toByteArray()
        assertArrayEquals(byteArrayOf(0x04, 0x82.toByte(), 0x01, 0x2C), octets.copyOfRange(0, 4))
        assertEquals(304, octets.size)
        assertEquals(octets.size, c.h(300, true))

        out.reset()
        writer.p(0x80, 200)
        writer.l(5)
        writer.q(0x30, false)
        assertArrayEquals(byteArrayOf(0x9F.toByte(), 0x81.toByte(), 0x48, 0x05), out.toByteArray())
    }
}
