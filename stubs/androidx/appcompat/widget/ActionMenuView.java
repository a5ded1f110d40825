// Stand-in for androidx.appcompat.widget.ActionMenuView: t is its presenter (k), null until a menu is shown.
package androidx.appcompat.widget;

public class ActionMenuView {
    public k t;
}
