/*
 * BroadcastReceiver whose reaction is fixed by kind at construction; target and dependency are
 * untyped slots whose meaning changes with kind. Kind 0 forwards every broadcast to the checkout
 * activity's NFC update, using the adapter it was built with. Kind 1 acts only when the changed
 * package is com.google.android.gms and then unregisters itself. Kind 2 is registered through
 * register() and, once its service check passes, starts a background sync and unregisters.
 */
package com.cashfree.pg.ui.hidden.checkout;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.util.Log;

import com.bumptech.glide.load.resource.bitmap.z;
import com.google.android.gms.common.api.internal.p;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.y;

public final class ConnectivityReceiver extends BroadcastReceiver {
    // 0: NFC state change, 1: Play services package change, 2: connectivity change for background sync
    public final int kind;
    public Object target;
    public Object dependency;

    public ConnectivityReceiver() {
        super();
        // This constructor leaves target and dependency null, and register() does nothing while
        // dependency is null.
        this.kind = 2;
    }

    public ConnectivityReceiver(CashfreeNativeCheckoutActivity activity, NfcAdapter adapter) {
        super();
        this.kind = 0;
        this.target = activity;
        this.dependency = adapter;
    }

    public ConnectivityReceiver(z homingTokenHolder) {
        super();
        this.kind = 1;
        this.target = homingTokenHolder;
    }

    public void register() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter connectivityChange = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        y service = (y) this.dependency;
        if (service != null) {
            Context context = service.c.b;
            // The context is kept in target so that onReceive unregisters from the same context it
            // registered with.
            this.target = context;
            context.registerReceiver(this, connectivityChange);
        }
    }

    @Override
    public final void onReceive(Context context, Intent i) {
        switch (this.kind) {
            case 0:
                CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) this.target;
                NfcAdapter nfcAdapter = (NfcAdapter) this.dependency;
                activity.updateNfcState(nfcAdapter);
                return;
            case 1:
                Uri data = i.getData();
                // Package broadcasts carry the package name as the URI's scheme-specific part; a
                // missing URI gives null, which fails the equals check.
                String str = data == null ? null : data.getSchemeSpecificPart();
                if ("com.google.android.gms".equals(str)) {
                    z homingToken_2 = (z) this.target;
                    p client = (p) ((z) homingToken_2.c).c;
                    client.c.set(null);
                    Handler handler = client.g.n_2;
                    handler.sendMessage(handler.obtainMessage(3));
                    Dialog dialog = (AlertDialog) homingToken_2.b_2;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The check, the unregister call and the clearing of dependency happen
                    // together under the receiver's lock, so once dependency is null, later
                    // broadcasts skip unregistering.
                    synchronized (this) {
                        Context registeredContext = (Context) this.dependency;
                        if (registeredContext != null) {
                            registeredContext.unregisterReceiver(this);
                        }
                        this.dependency = null;
                    }
                }
                return;
            default:
                y service = (y) this.dependency;
                // A null service or a failed check leaves the receiver registered for the next
                // connectivity change.
                if (service != null && service.a()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    y service_2 = (y) this.dependency;
                    FirebaseMessaging.b(service_2, 0L);
                    Context context_2 = (Context) this.target;
                    if (context_2 != null) {
                        context_2.unregisterReceiver(this);
                    }
                    // Clearing dependency makes any further broadcast a no-op for this receiver.
                    this.dependency = null;
                }
        }
    }
}
