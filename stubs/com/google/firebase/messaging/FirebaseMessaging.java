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

    // a the Firebase app the messaging runs for, i the app's metadata (b its version code).
    public com.google.firebase.g a;
    public final Metadata i;

    public FirebaseMessaging(Context context) {
        this.b = context;
        this.i = new Metadata(context);
    }

    /** getSubtype: "" for the default app, else the app's persistence key. */
    public String e() {
        return "[DEFAULT]".equals(a.b_2) ? "" : a.f();
    }

    private static Object store;

    /**
     * getStore: the process's token store, made once for the context. The store is FCM's Store, which
     * R8 merged into com.google.android.material.internal.c of the app's own tree, so this stand-in
     * makes it by name rather than depend on that class.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T d(Context context) {
        if (store == null) {
            try {
                store = Class.forName("com.google.android.material.internal.c").getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return (T) store;
    }

    /** The app's package metadata: b its version code as text. */
    public static final class Metadata {
        private final Context context;

        public Metadata(Context context) {
            this.context = context;
        }

        public String b() {
            try {
                return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }

    public static void b(Runnable task, long delaySeconds) {
        SCHEDULER.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
