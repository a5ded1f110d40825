// Stand-in for androidx.browser.customtabs.CustomTabsSession: b the service, c the callback wrapper; a(extras) the session bundle.
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsService;

public class CustomTabsSession {
    public final ICustomTabsService b;
    public final g c;
    public final ComponentName d;

    public CustomTabsSession(ICustomTabsService service, g callback, ComponentName component) {
        this.b = service;
        this.c = callback;
        this.d = component;
    }

    public Bundle a(Bundle extras) {
        Bundle bundle = extras == null ? new Bundle() : new Bundle(extras);
        // Always adds a session id; the library only when the session has one.
        bundle.putString("android.support.customtabs.extra.SESSION_ID", String.valueOf(System.identityHashCode(c)));
        return bundle;
    }
}
