// Stand-in for FCM's FcmBroadcastProcessor (R8 name com.google.firebase.messaging.k): b hands an intent to the app's
// messaging service (sent as a broadcast to the app's own package).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

public class k {
    private final Context context;

    public k(Context context) {
        this.context = context;
    }

    public void b(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
