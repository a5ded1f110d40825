// Stand-in for firebase-messaging's SyncTask (R8 name com.google.firebase.messaging.y): c is the messaging
// instance, a() tells whether the device is online, run() is one sync, counted in runs.
package com.google.firebase.messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class y implements Runnable {
    public final FirebaseMessaging c;
    public int runs;

    public y(FirebaseMessaging messaging) {
        this.c = messaging;
    }

    public boolean a() {
        ConnectivityManager manager = (ConnectivityManager) c.b.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        runs++;
    }
}
