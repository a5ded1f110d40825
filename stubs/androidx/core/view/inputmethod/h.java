// Stand-in for androidx.core InputContentInfoCompat (R8 name ...inputmethod.h): the content URI, its
// description, the link URI, and the permission request.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public class h {
    private final Uri contentUri;
    private final ClipDescription description;
    private final Uri linkUri;
    public boolean permissionRequested;

    public h(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public Uri b() {
        return contentUri;
    }

    public ClipDescription getDescription() {
        return description;
    }

    public Uri g() {
        return linkUri;
    }

    public void f() {
        permissionRequested = true;
    }

    public Object j() {
        return null;
    }
}
