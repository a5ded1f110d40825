// Stand-in for androidx.appcompat.view.menu.MenuPresenter.Callback (R8 name y).
package androidx.appcompat.view.menu;

public interface y {
    void c(n menu, boolean allMenusAreClosing);

    boolean t(n subMenu);
}
