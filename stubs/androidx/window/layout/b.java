// Stand-in for androidx.window's layout-info registration (R8 name androidx.window.layout.b): c its adapter.
package androidx.window.layout;

public class b {
    public Object c;
}
