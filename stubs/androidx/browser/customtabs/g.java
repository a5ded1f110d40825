// Stand-in for the CustomTabsClient session callback wrapper (R8 name g): forwards browser events to the app's callback.
package androidx.browser.customtabs;

public class g {
    public final CustomTabsCallback callback;

    public g(CustomTabsCallback callback) {
        this.callback = callback;
    }
}
