package com.talralin.flutterlocalnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the tap on a notification's action button and hands it to Dart as an event of the
 * actions stream: at once when Dart listens, else queued in the stream handler a until it does.
 */
public final class ActionBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_TAPPED = "com.talralin.flutterlocalnotifications.ActionBroadcastReceiver.ACTION_TAPPED";

    // The stream handler of the actions event channel of the engine attached last; taps that come
    // before any engine attached wait in a fresh one.
    static a actionEventSink;

    @Override
    public void onReceive(Context context, Intent intent) {
        Map<String, Object> event = new HashMap<>();
        // The id is -1 when the intent carries none. The action id and payload may be null.
        event.put("notificationId", intent.getIntExtra(FlutterLocalNotificationsPlugin.NOTIFICATION_ID, -1));
        event.put("actionId", intent.getStringExtra(FlutterLocalNotificationsPlugin.ACTION_ID));
        event.put("payload", intent.getStringExtra(FlutterLocalNotificationsPlugin.PAYLOAD));
        // With no handler yet, one is made so that the tap is not lost.
        if (actionEventSink == null) {
            actionEventSink = new a();
        }
        // b is set while Dart listens. Otherwise the event waits in a until a listener arrives.
        if (actionEventSink.b != null) {
            actionEventSink.b.success(event);
        } else {
            actionEventSink.a.add(event);
        }
    }
}
