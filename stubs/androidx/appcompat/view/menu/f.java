// Stand-in for the CascadingMenuPopup hover runnable (R8 name androidx.appcompat.view.menu.f): on run, the next menu becomes current.
package androidx.appcompat.view.menu;

public class f implements Runnable {
    public final Object a;
    public final g b;
    public final p c;
    public final n d;
    public boolean ran;

    public f(Object owner, g next, p item, n menu) {
        this.a = owner;
        this.b = next;
        this.c = item;
        this.d = menu;
    }

    @Override
    public void run() {
        ran = true;
    }
}
