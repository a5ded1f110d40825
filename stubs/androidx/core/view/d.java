// Stand-in for androidx.core ContentInfoCompat.BuilderCompatImpl (R8 name androidx.core.view.d): b the clip,
// c the source, d the flags, e the link URI, f the extras.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public class d implements c {
    public android.content.ClipData b;
    public int c;
    public int d;
    public Uri e;
    public Bundle extras;

    @Override
    public f build() {
        return new f(this);
    }

    @Override
    public void e(Uri linkUri) {
        this.e = linkUri;
    }

    @Override
    public void f(int flags) {
        this.d = flags;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
