// Stand-in for android.support.customtabs.ICustomTabsService (androidx.browser AAR): the Custom Tabs service binder interface.
package android.support.customtabs;

import android.os.IInterface;

/**
 * Declares no methods, unlike the real binder interface.
 */
public interface ICustomTabsService extends IInterface {
}
