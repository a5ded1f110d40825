// Stand-in for androidx.browser.customtabs.CustomTabsCallback: events the browser reports for a session.
package androidx.browser.customtabs;

import android.os.Bundle;

public class CustomTabsCallback {
    public void extraCallback(String callbackName, Bundle args) {
    }

    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }
}
