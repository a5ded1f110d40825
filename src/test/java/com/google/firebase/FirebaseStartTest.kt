/*
 * Starts the app the way its process would: first the Firebase init provider, then MainActivity.
 * It then checks what the Firebase runtime keeps across a simulated restart. A restart deletes the
 * default instance and finishes the activity before starting again, so anything asserted
 * afterwards must have come from disk. Dart calls are replayed over the firebase_core method
 * channel, and token requests go to a local FcmServer whose URL is passed through a system
 * property.
 */
package com.google.firebase

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import app.main.MainActivity
import com.cashfree.pg.ui.hidden.checkout.ConnectivityReceiver
import com.google.firebase.provider.FirebaseInitProvider
import fcmserver.FcmServer
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

// The Firebase runtime as the app's process starts it (its init provider), and firebase_core as Dart calls it.
@RunWith(RobolectricTestRunner::class)
class FirebaseStartTest {
    private val server = FcmServer()

    private fun start(): MainActivity {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The process ends and the app starts again. */
    private fun restart(previous: MainActivity): MainActivity {
        // Deleting the default instance means the next start builds it again from stored state, as
        // a new process would.
        g.getInstance().delete()
        previous.finish()
        return start()
    }

    private fun waitFor(done: () -> Boolean) {
        // Gives the main looper up to ten seconds, idling it every 10 ms. The final assertTrue
        // fails the test if the condition never held.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Robolectric records sent broadcasts, so every token the app announced can be read back from
     * the application.
     */
    private fun newTokens() = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        .filter { it.action == "com.google.firebase.messaging.NEW_TOKEN" }.map { it.getStringExtra("token") }

    /**
     * Sends one call on the firebase_core channel and returns its single reply. An error is
     * returned as its code, and a missing handler as "notImplemented", so every outcome gives
     * exactly one entry.
     */
    private fun core(activity: MainActivity, method: String, arguments: Any?): Any? {
        val replies = mutableListOf<Any?>()
        MethodChannel(activity.flutterEngine.dartExecutor.dartMessenger, "plugins.flutter.io/firebase_core").invokeMethod(method, arguments,
            object : MethodChannel.Result {
                override fun success(result: Any?) { replies.add(result) }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies.add(errorCode) }
                override fun notImplemented() { replies.add("notImplemented") }
            })
        waitFor { replies.isNotEmpty() }
        return replies.single()
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps later tests from sending requests to this stopped server.
        System.clearProperty("firebase.messaging.url")
    }

    @Test
    fun userAgentJoinsOwnAndRegisteredVersions() {
        start()
        assertEquals("fire-core/21.0.0 fire-android/35 android-target-sdk/34 flutter-fire-core/3.6.0", g.getInstance().userAgent.getUserAgent())
    }

    @Test
    fun dataCollectionChoiceIsReadBackAfterRestart() {
        val first = start()
        assertEquals(true, (core(first, "Firebase#initializeCore", null) as Map<*, *>)["isAutomaticDataCollectionEnabled"])
        // The restart below reads false only if this choice was written to disk.
        core(first, "FirebaseApp#setAutomaticDataCollectionEnabled", mapOf("appName" to "[DEFAULT]", "enabled" to false))
        val second = restart(first)
        assertEquals(false, (core(second, "Firebase#initializeCore", null) as Map<*, *>)["isAutomaticDataCollectionEnabled"])
    }

    @Test
    fun todaysHeartbeatIsStoredOnceAndOlderDaysGoWithTheNextRequest() {
        // An earlier version of the app ran on an earlier day.
        val app = RuntimeEnvironment.getApplication()
        // Seeds a heartbeat store from an earlier day and app version, so the first request must
        // carry that day.
        File(app.filesDir, "datastore/FirebaseHeartBeat${g(app, "[DEFAULT]", "1:80000000000:android:0a1b2c3d4e5f6a7b").f()}.preferences_pb").apply {
            parentFile!!.mkdirs()
            writeText("""{"fire-core/20.0.0":{"set":["2026-01-02"]},"fire-count":{"long":1},"last-used-date":{"string":"2026-01-02"}}""")
        }
        System.setProperty("firebase.messaging.url", server.url())
        val first = start()
        waitFor { newTokens().isNotEmpty() }
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        // The request's x-firebase-client header is JSON. The earlier version keeps its old day,
        // and every other key must hold exactly today.
        val sent = org.json.JSONObject(server.requests.single()["x-firebase-client"]!!)
        assertEquals("[\"2026-01-02\"]", sent.getJSONArray("fire-core/20.0.0").toString())
        assertEquals(listOf("[\"$today\"]"), sent.keys().asSequence().filter { it != "fire-core/20.0.0" }.map { sent.getJSONArray(it).toString() }.toList())
        restart(first)
        // After the restart only today's entry is left, with a count of 1, so the older day was
        // dropped once it had been sent.
        val stored = g.getInstance().heartBeat.getHeartBeats().a().mapKeys { it.key.toString() }
        assertEquals(listOf(setOf(today)), stored.values.filterIsInstance<Set<*>>())
        assertEquals(1L, stored["fire-count"])
        assertEquals(today, stored["last-used-date"])
    }

    @Test
    fun installationIdIsKeptAcrossStarts() {
        val first = start()
        val id = g.getInstance().installations.getId()
        restart(first)
        assertEquals(id, g.getInstance().installations.getId())
        assertEquals(22, id.length)
    }

    @Test
    fun newTokenIsStoredAndBroadcast() {
        System.setProperty("firebase.messaging.url", server.url())
        start()
        waitFor { newTokens().isNotEmpty() }
        val token = newTokens().single()!!
        // The token begins with the installation id followed by a colon.
        assertTrue(token.startsWith(g.getInstance().installations.getId() + ":"))
        // The token is also stored as JSON under this preference key, so it is still there on a
        // later start.
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", 0).getString("|T|*|*", null)!!
        assertEquals(token, org.json.JSONObject(stored).getString("token"))
    }

    @Test
    fun offlineStartGetsItsTokenWhenTheDeviceIsOnline() {
        System.setProperty("firebase.messaging.url", server.url())
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The app starts offline, so it sends no request; instead it registers a
        // ConnectivityReceiver, which the test waits for.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        start()
        waitFor { shadowOf(app).registeredReceivers.any { it.broadcastReceiver is ConnectivityReceiver } }
        assertEquals(0, server.requests.size)
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Once the device is online, this broadcast triggers the token request, and the receiver
        // is unregistered after the token arrives.
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        waitFor { newTokens().isNotEmpty() }
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is ConnectivityReceiver })
    }
}
