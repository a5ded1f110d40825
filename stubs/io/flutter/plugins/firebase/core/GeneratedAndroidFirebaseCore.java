// Stand-in for firebase_core's Pigeon messages: only the options holder (appId, the options'
// application id).
package io.flutter.plugins.firebase.core;

public class GeneratedAndroidFirebaseCore {
    public static final class CoreFirebaseOptions {
        public String appId;
    }
}
