// Stand-in for firebase-messaging's SyncTask (R8 name com.google.firebase.messaging.y): c is the messaging
// instance, a() tells whether the device is online, run() is one sync: it gets the token, and when
// the device is offline it waits for connectivity (ConnectivityReceiver) to sync again.
package com.google.firebase.messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.cashfree.pg.ui.hidden.checkout.ConnectivityReceiver;

import java.io.IOException;

public class y implements Runnable {
    public final FirebaseMessaging c;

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
        if (!a()) {
            ConnectivityReceiver receiver = new ConnectivityReceiver();
            receiver.dependency = this;
            receiver.register();
            return;
        }
        try {
            c.blockingGetToken();
        } catch (IOException | RuntimeException ex) {
            Log.e("FirebaseMessaging", "Token sync failed", ex);
        }
    }
}
