package com.cashfree.pg.ui.hidden.persistence;

import android.content.Context;

/**
 * The checkout's encrypted key-value store (R8 name a): b the process's instance, a_3 its
 * encrypted preferences (TaggedHolder type 25), opened by init for the app.
 */
public final class a {

    /**
     * The process's shared instance. Its a_3 stays null until init has run.
     */
    public static final a b = new a();

    public com.google.firebase.platforminfo.TaggedHolder a_3;

    /** Opens the store's encrypted preferences file once. */
    public synchronized void init(Context context) throws java.io.IOException, java.security.GeneralSecurityException {
        // Checked under the lock, so repeat or concurrent calls keep the first instance. The
        // application context is passed so the store holds no activity.
        if (a_3 == null) {
            a_3 = new com.google.firebase.platforminfo.TaggedHolder(context.getApplicationContext(), "cf_checkout_persistence");
        }
    }
}
