// Stand-in for androidx.navigation NavBackStackEntry (R8 name androidx.navigation.n): one destination on the
// back stack, with its id.
package androidx.navigation;

public class n {
    public final String id;

    public n(String id) {
        this.id = id;
    }
}
