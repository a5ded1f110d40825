package com.talralin.flutterlocalnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talralin.flutterlocalnotifications.models.NotificationDetails;

/**
 * Shows a scheduled notification when its alarm goes off, and drops it from the saved ones.
 */
public final class ScheduledNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 when the alarm's intent carries no id.
        int id = intent.getIntExtra(FlutterLocalNotificationsPlugin.NOTIFICATION_ID, -1);
        NotificationDetails details = FlutterLocalNotificationsPlugin.loadScheduledNotifications(context).get(id);
        FlutterLocalNotificationsPlugin.showNotification(context, details);
        // Runs after the details are read and shown, since removal drops the saved copy.
        FlutterLocalNotificationsPlugin.removeScheduledNotification(context, id);
    }
}
