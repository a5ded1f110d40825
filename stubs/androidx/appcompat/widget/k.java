// Stand-in for androidx.appcompat.widget.ActionMenuPresenter (R8 name k): k() tells whether its overflow menu is showing.
package androidx.appcompat.widget;

public class k {
    public boolean overflowShowing;

    public boolean k() {
        return overflowShowing;
    }
}
