// Stand-in for Firebase Installations: getId gives the app's installation id (FID), made once and
// kept in the app's PersistedInstallation file (q, mode 5), read and written under the
// cross-process lock on generatefid.lock (q, mode 4). The id is not registered with the
// installations server: the entry stays UNREGISTERED.
package com.google.firebase.installations;

import android.util.Base64;

import com.google.android.material.internal.q;
import com.google.firebase.g;
import com.google.firebase.installations.local.b;
import com.google.firebase.installations.local.d;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class FirebaseInstallations {
    private static final Object LOCK = new Object();
    private final g app;

    public FirebaseInstallations(g app) {
        this.app = app;
    }

    public String getId() {
        synchronized (LOCK) {
            return getIdLocked();
        }
    }

    private String getIdLocked() {
        q lock = q.createCrossProcessLock(app.a_3);
        try {
            q persisted = new q(app);
            b entry = persisted.loadInstallation();
            if (entry.a == null) {
                entry = new b(newFid(), d.UNREGISTERED, null, null, 0L, 0L, null);
                persisted.saveInstallation(entry);
            }
            return entry.a;
        } finally {
            if (lock != null) {
                lock.releaseLock();
            }
        }
    }

    /** 22 characters of URL-safe Base64 from a random UUID. */
    private static String newFid() {
        // Firebase's ids start with c, d, e or f (fixed leading bits); these may start with any
        // character.
        UUID uuid = UUID.randomUUID();
        byte[] bytes = ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
