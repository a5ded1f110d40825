/*
 * Drives the notifications plugin from the Dart side of a Robolectric FlutterEngine. Method calls
 * go in through a MethodChannel on the engine's messenger, and recorder collects their answers.
 * The tests check that a permission request waits for the activity's permission result and that a
 * second request is refused while the first is pending. They also check that a request without an
 * activity is answered at once, and that action taps are held until Dart listens on the actions
 * channel.
 */
package com.talralin.flutterlocalnotifications

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlutterLocalNotificationsPluginTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own engine and no pending
     * request or listener carries over.
     */
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also {
        it.plugins.add(FlutterLocalNotificationsPlugin())
        // Attaching an activity is what lets a permission request actually be asked; the second
        // test shows the answer when no activity is attached.
        it.attachToActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
    }
    private val dart: BinaryMessenger = engine.dartExecutor.dartMessenger

    /**
     * Flattens every reply into one list: a success adds its value, an error adds only its code,
     * and notImplemented adds the string notImplemented.
     */
    private fun recorder(into: MutableList<Any?>) = object : MethodChannel.Result {
        override fun success(result: Any?) { into.add(result) }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { into.add(errorCode) }
        override fun notImplemented() { into.add("notImplemented") }
    }

    @Test
    fun permissionRequestIsAnsweredOnceAndASecondOneRefusedMeanwhile() {
        val first = mutableListOf<Any?>()
        val second = mutableListOf<Any?>()
        val channel = MethodChannel(dart, "talralin.com/flutter/local_notifications")

        channel.invokeMethod("requestNotificationsPermission", null, recorder(first))
        channel.invokeMethod("requestNotificationsPermission", null, recorder(second))
        // Still empty, because the first answer waits for the permission result; the second
        // request is refused at once with the error code.
        assertEquals(listOf<Any?>(), first)
        assertEquals(listOf<Any?>("permissionRequestInProgress"), second)

        engine.onRequestPermissionsResult(1, arrayOf("android.permission.POST_NOTIFICATIONS"), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf<Any?>(true), first)
    }

    @Test
    fun withNoActivityARequestIsAnsweredNotGrantedAndTheNextOneIsStillAsked() {
        val background = FlutterEngine(RuntimeEnvironment.getApplication()).also { it.plugins.add(FlutterLocalNotificationsPlugin()) }
        val answers = mutableListOf<Any?>()
        val channel = MethodChannel(background.dartExecutor.dartMessenger, "talralin.com/flutter/local_notifications")
        channel.invokeMethod("requestNotificationsPermission", null, recorder(answers))
        assertEquals(listOf<Any?>(false), answers)

        background.attachToActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        channel.invokeMethod("requestNotificationsPermission", null, recorder(answers))
        background.onRequestPermissionsResult(1, arrayOf("android.permission.POST_NOTIFICATIONS"), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The second request is made after an activity is attached, so it is asked and answered
        // true; the earlier false was not kept.
        assertEquals(listOf<Any?>(false, true), answers)
    }

    @Test
    fun actionTapsWaitForDartToListenThenStream() {
        val events = mutableListOf<Any?>()
        val name = "talralin.com/flutter/local_notifications/actions"
        dart.setMessageHandler(name) { message, _ -> events.add((message as List<*>)[0]) }
        val receiver = ActionBroadcastReceiver()
        fun tap(actionId: String) = receiver.onReceive(RuntimeEnvironment.getApplication(),
            Intent(ActionBroadcastReceiver.ACTION_TAPPED).putExtra("notificationId", 4).putExtra("actionId", actionId).putExtra("payload", "p"))

        tap("reply")
        assertEquals(listOf<Any?>(), events)
        dart.send(name, MethodCall("listen", null), null)
        tap("archive")

        // The held tap and the later tap arrive in tap order. Each event is a map built from the
        // intent's notificationId, actionId and payload extras.
        assertEquals(listOf("reply", "archive"), events.map { (it as Map<*, *>)["actionId"] })
        assertEquals(mapOf("notificationId" to 4, "actionId" to "reply", "payload" to "p"), events[0])
        dart.send(name, MethodCall("cancel", null), null)
    }
}
