// Stand-in for R8 class androidx.appcompat.app.Q, here the insets callback of material's BottomSheetBehavior:
// b the behavior, a_3 whether the mandatory gesture inset is applied.
package androidx.appcompat.app;

public class Q {

    public final Object b;
    public final boolean a_3;

    /** Selection role (tag given): the index chosen last, -1 before any. */
    public int tag;
    public int selected = -1;

    public Q(int tag) {
        this(null, false);
        this.tag = tag;
    }

    public void a(int position) {
        selected = position;
    }

    public Q(Object behavior, boolean gestureInsetEnabled) {
        this.b = behavior;
        this.a_3 = gestureInsetEnabled;
    }
}
