// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo (R8 name g): b is the shown menu.
package androidx.appcompat.view.menu;

public class g {
    public n b;
}
