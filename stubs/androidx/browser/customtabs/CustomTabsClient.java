// Stand-in for androidx.browser.customtabs.CustomTabsClient: a the service, b its component.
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
}
