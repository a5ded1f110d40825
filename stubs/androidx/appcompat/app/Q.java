// Stand-in for R8 class androidx.appcompat.app.Q, here the insets callback of material's BottomSheetBehavior:
// b the behavior, a_3 whether the mandatory gesture inset is applied.
package androidx.appcompat.app;

public class Q {

    public final Object b;
    public final boolean a_3;

    public Q(Object behavior, boolean gestureInsetEnabled) {
        this.b = behavior;
        this.a_3 = gestureInsetEnabled;
    }
}
