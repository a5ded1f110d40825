// Stand-in for Android's runtime starting the app's process: it installs the key store providers
// (AndroidKeyStoreProvider.install) before any of the app's code runs. The app names no Application
// class, so its process's Application is android.app.Application; Robolectric, the host, makes this
// one in its place (application= in robolectric.properties).
package keystore;

import android.app.Application;

public class ProcessStart extends Application {
    public ProcessStart() {
        AndroidKeyStoreProvider.install();
    }
}
