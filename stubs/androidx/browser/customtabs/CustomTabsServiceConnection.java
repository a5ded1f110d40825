// Stand-in for androidx.browser.customtabs.CustomTabsServiceConnection: a bound service becomes a CustomTabsClient.
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Needs no application context here; the library throws without one.
        onCustomTabsServiceConnected(name, new CustomTabsClient(new android.support.customtabs.b(service), name));
    }
}
