// Stand-in for androidx.viewbinding.ViewBinding (R8 name a): getRoot, the binding's root view.
package androidx.viewbinding;

public interface a {
    android.view.View getRoot();
}
