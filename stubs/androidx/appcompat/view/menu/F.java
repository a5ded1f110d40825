// Stand-in for androidx.appcompat.view.menu.SubMenuBuilder (R8 name F): A its parent menu, B its item.
package androidx.appcompat.view.menu;

public abstract class F extends n {
    public n A;
    public android.view.MenuItem B;
}
