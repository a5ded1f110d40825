/*
 * Starts the app's MainActivity under Robolectric and acts as Dart on the plugin's channel: it
 * calls initialize and then show. It then reads the posted notification and its channel back from
 * the notification manager.
 */
package com.talralin.flutterlocalnotifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.main.MainActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalNotificationsShowTest {
    @Test
    fun showsTheNotificationDartAskedFor() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = MethodChannel(activity.flutterEngine.dartExecutor.dartMessenger, "talralin.com/flutter/local_notifications")
        // invokeMethod is called here with no result callback, so the test checks only the
        // notification manager's state.
        dart.invokeMethod("initialize", mapOf("defaultIcon" to "app_icon"))
        dart.invokeMethod("show", mapOf(
            "id" to 7, "title" to "Order shipped", "body" to "Your mug is on its way", "payload" to "order-42",
            "platformSpecifics" to mapOf("channelId" to "orders", "channelName" to "Orders", "importance" to NotificationManager.IMPORTANCE_HIGH)
        ))
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Robolectric's shadow keeps posted notifications by id, so 7 is the id passed to show.
        val notification = shadowOf(manager).getNotification(7)
        assertEquals("Order shipped", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your mug is on its way", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("orders", notification.channelId)
        // The orders channel is looked up in the manager, so show must have created it with the
        // importance given in platformSpecifics.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("orders").importance)
    }
}
