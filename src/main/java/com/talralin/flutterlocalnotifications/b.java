/*
 * Thin static wrappers for platform calls that need API level 26 or higher. They build
 * notification channels with fixed ids, names and importance, set channel options and look
 * channels up. Others create a one-shot vibration, start a foreground service, enable a StrictMode
 * check and clip a canvas.
 */
package com.talralin.flutterlocalnotifications;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;
import android.os.VibrationEffect;

/**
 * Static helpers around notification channels and other newer platform APIs.
 */
public abstract class b {
    /**
     * Takes its arguments in a different order from NotificationChannel's constructor, which
     * expects id, name, importance.
     */
    public static NotificationChannel b(int importance, CharSequence name, String id) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        return channel;
    }

    public static NotificationChannel a() {
        return new NotificationChannel("payu_surepay_channel", "No Internet Notification", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void z(NotificationChannel channel) {
        channel.setDescription("No Internet Notification");
    }

    public static NotificationChannel w() {
        return new NotificationChannel("CheckTxnStatusChannel", "Transaction Status Check", NotificationManager.IMPORTANCE_LOW);
    }

    public static void B(NotificationChannel channel) {
        channel.setDescription("Checking transaction status");
    }

    /**
     * Null sound and attributes make the channel silent; like the badge setting below, this only
     * counts if applied before the channel is created with NotificationManager.
     */
    public static void l(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void D(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    /**
     * Returns null when no channel with this id exists; y builds a channel with the same id.
     */
    public static NotificationChannel x(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel y(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Same pattern: returns null if the channel is absent, and f creates a channel with this id at
     * high importance.
     */
    public static NotificationChannel c(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel f(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannelGroup g(String groupId, String groupName) {
        return new NotificationChannelGroup(groupId, groupName);
    }

    public static VibrationEffect i() {
        // A 500 ms vibration at -1, the platform's default amplitude.
        return VibrationEffect.createOneShot(500L, -1);
    }

    public static void k() {
    }

    public static void p(Context context, Intent intent) {
        // The started service must call startForeground within the system's time limit.
        context.startForegroundService(intent);
    }

    public static void r(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void q(Canvas canvas, RectF rectF) {
        // Removes the rectangle from the clip, so later drawing skips that area.
        canvas.clipOutRect(rectF);
    }
}
