// Stand-in for firebase_core's plug-in: k initializes app name with the options and completes the source with them.
package io.flutter.plugins.firebase.core;

public class FlutterFirebaseCorePlugin {
    public static void k(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions options, String appName, com.google.android.gms.tasks.i source) {
        source.b(options);
    }
}
