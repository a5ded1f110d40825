package com.payu.olamoney

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.payu.olamoney.callbacks.OlaMoneyCallback
import com.payu.olamoney.utils.PayUOlaMoneyParams
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OlaMoneyTest {

    private val calls = mutableListOf<String>()
    private val callback = object : OlaMoneyCallback {
        override fun onPaymentInitialisationSuccess(response: String?) { calls.add("success") }
        override fun onPaymentInitialisationFailure(errorCode: Int, errorMessage: String?) { calls.add("failure $errorCode") }
    }

    private fun params(mobile: String?) = PayUOlaMoneyParams().apply {
        merchantKey = "key1"; txnId = "txn1"; amount = "10.00"; firstName = "Asha"; this.mobile = mobile; hash = "h+1"; email = "a+b@x.in"
    }

    @Test
    fun missingParamsAreRefusedAndEligibilityIsAsked() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        OlaMoney().checkForPaymentAvailability(activity, callback, params(""))
        assertEquals(listOf("failure 100"), calls)

        var body = ""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/merchant/postservice.php") { exchange ->
            body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val reply = """{"status":1,"msg":"eligible"}""".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).applicationInfo!!.metaData =
                Bundle().apply { putString("payu_web_service_url", "http://127.0.0.1:${server.address.port}") }
            OlaMoney().checkForPaymentAvailability(activity, callback, params("9999999999"))
            val deadline = System.currentTimeMillis() + 10_000
            while (calls.size < 2 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            server.stop(0)
        }
        assertEquals(listOf("failure 100", "success"), calls)
        val form = body.split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        assertEquals("get_eligible_payment_options", form["command"])
        assertEquals("h+1", form["hash"])
        val var1 = JSONObject(form["var1"]!!)
        assertEquals("OLAM", var1.getString("bankCode"))
        assertEquals("a+b@x.in", var1.getString("email"))
    }
}
