// Stand-in for androidx.appcompat.widget.ActionMenuPresenter (R8 name k): k() tells whether its overflow menu is showing.
package androidx.appcompat.widget;

public class k {
    public boolean overflowShowing;
    /** The presenter's menu (c) and the callback it reports to (e). */
    public androidx.appcompat.view.menu.n c;
    public androidx.appcompat.view.menu.y e;

    public boolean k() {
        return overflowShowing;
    }
}
