// Stand-in for firebase_core's Pigeon messages: only the options holder.
package io.flutter.plugins.firebase.core;

public class GeneratedAndroidFirebaseCore {
    public static final class CoreFirebaseOptions {
    }
}
