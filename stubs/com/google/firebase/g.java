// Stands in for com.google.firebase.FirebaseApp (R8 name g): the app's context, name and options' application id.
package com.google.firebase;

import android.content.Context;
import android.util.Base64;
import java.nio.charset.Charset;

public class g {

    public final Context a_3;
    public final String b_2;
    public final String applicationId;
    public volatile boolean deleted;

    public g(Context context, String name, String applicationId) {
        this.a_3 = context;
        this.b_2 = name;
        this.applicationId = applicationId;
    }

    /** checkNotDeleted. */
    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** getPersistenceKey: the URL-safe, unpadded Base64 of the name and of the application id, joined by '+'. */
    public String f() {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(b_2.getBytes(Charset.defaultCharset()), flags) + "+"
                + Base64.encodeToString(applicationId.getBytes(Charset.defaultCharset()), flags);
    }
}
