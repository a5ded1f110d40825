// Stands in for com.google.firebase.FirebaseApp (R8 name g): the app's context, name and options' application id.
// initializeApp (called by the init provider at the process's start, and by firebase_core) makes the
// app once per name and starts its parts: the data-collection setting, the user agent (own
// versions and the process's registrar), the heartbeat (today's is stored), the installation and
// messaging (a token sync on the messaging's scheduler). delete() drops the app, so that the next
// initializeApp starts it afresh, as after a restart of the process.
package com.google.firebase;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.internal.DataCollectionSettings;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.TaggedHolder;
import com.google.firebase.platforminfo.UserAgentBuilder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class g {
    public static final String VERSION = "21.0.0";
    private static final Map<String, g> INSTANCES = new HashMap<>();

    public final Context a_3;
    public final String b_2;
    public final String applicationId;
    public volatile boolean deleted;

    public DataCollectionSettings dataCollection;
    public UserAgentBuilder userAgent;
    public DefaultHeartBeatController heartBeat;
    public FirebaseInstallations installations;
    public FirebaseMessaging messaging;

    public g(Context context, String name, String applicationId) {
        this.a_3 = context;
        this.b_2 = name;
        this.applicationId = applicationId;
    }

    /** The default app, with the application id from the string resource google_app_id; null without it. */
    public static g initializeApp(Context context) {
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        if (id == 0) {
            Log.w("FirebaseApp", "Default FirebaseApp failed to initialize: no google_app_id");
            return null;
        }
        return initializeApp(context, "[DEFAULT]", context.getString(id));
    }

    /** Once per name and process: an app of another Application (a new process under Robolectric) is replaced. */
    public static g initializeApp(Context context, String name, String applicationId) {
        g app;
        synchronized (INSTANCES) {
            app = INSTANCES.get(name);
            // Firebase throws IllegalStateException when a name is already in use; here a repeat
            // name returns the existing app or replaces it.
            if (app != null && app.a_3 == context.getApplicationContext()) {
                return app;
            }
            app = new g(context.getApplicationContext(), name, applicationId);
            INSTANCES.put(name, app);
        }
        app.start();
        return app;
    }

    public static g getInstance() {
        synchronized (INSTANCES) {
            g app = INSTANCES.get("[DEFAULT]");
            if (app == null || app.deleted) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            return app;
        }
    }

    public void delete() {
        deleted = true;
        synchronized (INSTANCES) {
            INSTANCES.remove(b_2);
        }
    }

    private void start() {
        dataCollection = new DataCollectionSettings(a_3, f(), event -> Log.d("FirebaseApp", "Data collection default changed"));
        Set<LibraryVersion> own = new LinkedHashSet<>();
        own.add(new LibraryVersion("fire-core", VERSION));
        own.add(new LibraryVersion("fire-android", String.valueOf(Build.VERSION.SDK_INT)));
        own.add(new LibraryVersion("android-target-sdk", String.valueOf(a_3.getApplicationInfo().targetSdkVersion)));
        userAgent = new UserAgentBuilder(own, TaggedHolder.getInstance());
        heartBeat = new DefaultHeartBeatController(a_3, f(), userAgent);
        try {
            heartBeat.registerHeartBeat();
        } catch (IOException ex) {
            Log.e("FirebaseApp", "Heartbeat not stored", ex);
        }
        installations = new FirebaseInstallations(this);
        messaging = new FirebaseMessaging(a_3);
        messaging.a = this;
        FirebaseMessaging.b(new com.google.firebase.messaging.y(messaging), 0L);
    }

    /** checkNotDeleted. */
    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** getPersistenceKey: the URL-safe, unpadded Base64 of the name and of the application id, joined by '+'. */
    public String f() {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(b_2.getBytes(Charset.defaultCharset()), flags) + "+"
                + Base64.encodeToString(applicationId.getBytes(Charset.defaultCharset()), flags);
    }
}
