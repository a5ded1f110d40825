package com.payu.phonepe.javascript

import android.os.Looper
import com.payu.phonepe.PayUPhonePeActivity
import com.payu.phonepe.PhonePeSession
import com.payu.phonepe.callbacks.PayUPhonePeCallback
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/** R8 put PhonePe's helpers in org.bouncycastle.pqc.crypto.cmce, a package Robolectric leaves to the app class loader. */
class CmceAcquiringRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .apply { packagesToNotAcquire.remove("org.bouncycastle.") }
            .doNotAcquirePackage("org.bouncycastle.jce.")
            // Also keys the sandbox cache, so this test does not reuse a default sandbox.
            .addInstrumentedPackage("org.bouncycastle.pqc.crypto.cmce.")
            .build()
}

@RunWith(CmceAcquiringRunner::class)
class PhonePeJavascriptBridgeTest {

    private val calls = mutableListOf<String>()

    /** The merchant's callback records each delivery; the bridge serves a PhonePe screen. */
    private fun bridge(): PhonePeJavascriptBridge {
        PhonePeSession.SINGLETON.setCallback(object : PayUPhonePeCallback {
            override fun onPaymentOptionSuccess(payuResponse: String?, merchantResponse: String?) { calls.add("success $payuResponse $merchantResponse") }
            override fun onPaymentOptionFailure(payuResponse: String?, merchantResponse: String?) { calls.add("failure $payuResponse $merchantResponse") }
        })
        val activity = Robolectric.buildActivity(PayUPhonePeActivity::class.java).setup().get()
        return PhonePeJavascriptBridge().apply { this.activity = activity }
    }

    @Test
    fun payuFailureAndMerchantResultAreDelivered() {
        val bridge = bridge()

        bridge.onPayuFailure("payu-declined")
        bridge.onFailure("merchant-page")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failure payu-declined merchant-page"), calls)
        assertTrue(bridge.activity.isFinishing)
        // The cancelled timer must not deliver a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101))
        assertEquals(1, calls.size)
    }

    @Test
    fun merchantResultWithoutPayuResultIsAFailure() {
        bridge().onSuccess("merchant-page")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failure null merchant-page"), calls)
    }
}
