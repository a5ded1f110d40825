// Stand-in for com.google.firebase.messaging.FirebaseMessaging: b is the application context; b(task, s)
// runs a sync task after a delay in seconds on the messaging's scheduler.
package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FirebaseMessaging {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    public final Context b;

    public FirebaseMessaging(Context context) {
        this.b = context;
    }

    public static void b(Runnable task, long delaySeconds) {
        SCHEDULER.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
