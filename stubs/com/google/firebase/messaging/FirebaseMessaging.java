// Stand-in for com.google.firebase.messaging.FirebaseMessaging: b is the application context; b(task, s)
// runs a sync task after a delay in seconds on the messaging's scheduler. blockingGetToken gives the
// stored token of the default scope "*" while the app version is unchanged; otherwise it asks the
// token server (the URL in the system property firebase.messaging.url) for a token for the app's
// installation id, sending the app's heartbeats, and stores and announces it (H.b).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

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
    private static Context storeContext;

    /**
     * getStore: the process's token store, made once for the context (a new one for another context). The store is FCM's Store, which
     * R8 merged into com.google.android.material.internal.c of the app's own tree, so this stand-in
     * makes it by name rather than depend on that class.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T d(Context context) {
        // A different context makes a new store here, while FCM's getStore makes one on the first
        // call and keeps it for the process.
        if (store == null || storeContext != context) {
            storeContext = context;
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

    public String blockingGetToken() throws IOException {
        x cached = null;
        String stored = ((SharedPreferences) ((com.google.android.material.internal.c) d(b)).b)
                .getString(com.google.android.material.internal.c.b(e(), "*"), null);
        if (stored != null) {
            try {
                JSONObject json = new JSONObject(stored);
                cached = new x(json.getString("token"), json.optString("appVersion", null), json.getLong("timestamp"));
            } catch (JSONException ex) {
                cached = null;
            }
        }
        // A cached token is kept here whatever its age, while FCM also fetches a new one once the
        // stored timestamp is older than its refresh period.
        if (cached != null && String.valueOf(i.b()).equals(cached.appVersion)) {
            return cached.a;
        }
        String token = requestToken(a.installations.getId(), a.heartBeat.getHeartBeatsHeader());
        new androidx.media3.exoplayer.source.H(this, "*", cached, 8).b(token);
        return token;
    }

    private String requestToken(String fid, String heartbeats) throws IOException {
        String server = System.getProperty("firebase.messaging.url");
        if (server == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/register").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (heartbeats != null) {
            connection.setRequestProperty("x-firebase-client", heartbeats);
        }
        String form = "app=" + b.getPackageName() + "&app_ver=" + i.b() + "&appid=" + URLEncoder.encode(fid, "UTF-8")
                + "&gmp_app_id=" + URLEncoder.encode(a.applicationId, "UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        String reply = body.toString("UTF-8").trim();
        if (!reply.startsWith("token=")) {
            throw new IOException(reply);
        }
        return reply.substring("token=".length());
    }

    public static void b(Runnable task, long delaySeconds) {
        SCHEDULER.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
