// Stand-in for firebase_core's plug-in: answers Dart on plugins.flutter.io/firebase_core and
// registers its version (flutter-fire-core) with the process's library-version registrar.
// Firebase#initializeCore and Firebase#initializeApp run on the plug-in's executor as
// androidx.media3.exoplayer.audio.w (tag 7), which calls k: it initializes the app (the default app
// from the app's resources, or the named app with the options given) and completes the task with
// the app's name, options and data-collection setting. FirebaseApp#setAutomaticDataCollectionEnabled
// sets the app's data-collection setting.
package io.flutter.plugins.firebase.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.g;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.TaggedHolder;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Both initialization calls finish asynchronously and answer on the main looper once the task
 * completes; the other calls answer at once.
 */
public class FlutterFirebaseCorePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public static final String VERSION = "3.6.0";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private Context context;
    private MethodChannel channel;

    @Override
    @SuppressWarnings("unchecked")
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        Set<LibraryVersion> registered = (Set<LibraryVersion>) TaggedHolder.getInstance().value;
        synchronized (registered) {
            registered.add(new LibraryVersion("flutter-fire-core", VERSION));
        }
        channel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/firebase_core");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        switch (call.method) {
            // Both calls answer with one app here; firebase_core's plug-in answers initializeCore
            // with a list of every initialized app.
            case "Firebase#initializeCore":
            case "Firebase#initializeApp": {
                GeneratedAndroidFirebaseCore.CoreFirebaseOptions options = new GeneratedAndroidFirebaseCore.CoreFirebaseOptions();
                Map<String, Object> given = call.argument("options");
                // Only appId is read here; firebase_core also passes on the other options, such as
                // apiKey and projectId.
                options.appId = given == null ? null : (String) given.get("appId");
                String appName = call.argument("appName");
                com.google.android.gms.tasks.i<Object> source = new com.google.android.gms.tasks.i<>();
                source.a.addOnCompleteListener(task -> new Handler(Looper.getMainLooper()).post(() -> {
                    if (task.isSuccessful()) {
                        result.success(task.getResult());
                    } else {
                        result.error("firebase_core", String.valueOf(task.getException()), null);
                    }
                }));
                EXECUTOR.execute(new androidx.media3.exoplayer.audio.w(this, options, appName == null ? "[DEFAULT]" : appName, source, 7));
                return;
            }
            case "FirebaseApp#setAutomaticDataCollectionEnabled":
                // appName is not read here, while firebase_core sets this on the app of that name.
                g.getInstance().dataCollection.setDataCollectionEnabled(Boolean.TRUE.equals(call.argument("enabled")));
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }

    public static void k(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions options, String appName, com.google.android.gms.tasks.i source) {
        try {
            g app = options.appId == null && "[DEFAULT]".equals(appName)
                    ? g.initializeApp(plugin.context)
                    : g.initializeApp(plugin.context, appName, options.appId);
            Map<String, Object> appOptions = new HashMap<>();
            appOptions.put("appId", app.applicationId);
            Map<String, Object> answer = new HashMap<>();
            answer.put("name", app.b_2);
            answer.put("options", appOptions);
            answer.put("isAutomaticDataCollectionEnabled", app.dataCollection.dataCollectionEnabled);
            source.b(answer);
        } catch (RuntimeException ex) {
            source.c(ex);
        }
    }
}
