/*
 * Checks that the connectivity probes report a connection exactly when the active network's
 * capabilities include INTERNET. The probes are four NetworkConnectivityCheck instances, one per
 * second argument 0 to 3, and the CheckoutCloseListener of a running checkout. Each assertion
 * first sets the shadow capabilities of the active network and then reads all five probes again.
 */
package com.cashfree.pg.cf_analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.persistence.CFPersistence
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.CheckoutCloseListener
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkConnectivityCheckTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(ConnectivityManager::class.java)

    /**
     * A sandbox session is persisted before setup, so the checkout activity has a session when its
     * lifecycle runs.
     */
    private val activity = run {
        CFPersistence.getInstance().setSession(CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.SANDBOX)
            .setPaymentSessionID("session_3").setOrderId("order_3").build(), null)
        Robolectric.buildActivity(CashfreeNativeCheckoutActivity::class.java).setup().get()
    }

    /**
     * The list holds five values in a fixed order: the four NetworkConnectivityCheck results, then
     * the listener's result.
     */
    private fun probes() = (0..3).map { NetworkConnectivityCheck(context, it).isNetworkConnected } +
        CheckoutCloseListener(activity, 0).isNetworkConnected

    @Test
    fun everyProbeFollowsInternetCapabilityOfActiveNetwork() {
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Capabilities that include only INTERNET are attached to the active network, so every
        // probe should report true.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
        assertEquals(listOf(true, true, true, true, true), probes())
        // New capabilities with nothing added replace the earlier ones on the same network, so
        // every probe should now report false.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        assertEquals(listOf(false, false, false, false, false), probes())
    }
}
