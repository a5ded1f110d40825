/*
 * Checks NetworkUtil's base64 decoding, the transaction status it reads from a reply, and the JSON
 * log entry it builds from an event.
 */
package com.payu.socketverification.util

import android.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkUtilTest {

    @Test
    fun decodesStatusAndBuildsLogMessage() {
        val reply = Base64.encodeToString("""{"result":{"status":"success"}}""".toByteArray(), Base64.DEFAULT)
        val decoded = NetworkUtil.getBase64DecodedString(reply)
        assertEquals("success", NetworkUtil.getTransactionStatus(decoded))
        // A reply without result.status, or text that isn't JSON, yields failure rather than an
        // exception.
        assertEquals("failure", NetworkUtil.getTransactionStatus("""{"result":{}}"""))
        assertEquals("failure", NetworkUtil.getTransactionStatus("not json"))

        val log = JSONObject(NetworkUtil.getLogMessage(RuntimeEnvironment.getApplication(), "socket_event", "a b&c", null, "key1", "txn1", null))
        assertEquals("txn1", log.getString("txnid"))
        assertEquals("key1", log.getString("merchant_key"))
        // The event value is form-encoded: the space becomes + and the & becomes %26.
        assertEquals("a+b%26c", log.getString("event_value"))
        // With the nulls passed, bank comes back as an empty string, not as null or a missing key.
        assertEquals("", log.getString("bank"))
        assertEquals(RuntimeEnvironment.getApplication().packageName, log.getString("package_name"))
    }
}
