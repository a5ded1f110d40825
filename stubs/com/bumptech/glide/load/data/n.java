// Stand-in for Glide's local-Uri fetchers (R8 name com.bumptech.glide.load.data.n): tag 1 opens a file descriptor for the Uri.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class n implements e {
    public final int a;
    public final Uri b;
    public final ContentResolver c;

    public n(int type, Uri uri, ContentResolver resolver) {
        this.a = type;
        this.b = uri;
        this.c = resolver;
    }
}
