// Stand-in for androidx.browser.customtabs.CustomTabsClient: a the service, b its component; binds the browser's service.
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public class CustomTabsClient {
    public final ICustomTabsService a;
    public final ComponentName b;

    public CustomTabsClient(ICustomTabsService service, ComponentName component) {
        this.a = service;
        this.b = component;
    }

    /** Binds the browser's Custom Tabs service (package packageName) to the connection. */
    public static boolean bindCustomTabsService(android.content.Context context, String packageName, CustomTabsServiceConnection connection) {
        android.content.Intent intent = new android.content.Intent("android.support.customtabs.action.CustomTabsService");
        // The library also skips an empty packageName; this skips only null.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        return context.bindService(intent, connection, android.content.Context.BIND_AUTO_CREATE | android.content.Context.BIND_WAIVE_PRIORITY);
    }
}
