// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (R8 name p).
package androidx.appcompat.view.menu;

public class p {
}
