// Stand-in for Alignment.Companion (compose ui), R8 name androidx.compose.ui.a: a TopStart, b TopCenter, d Center,
// f BottomCenter, h Top (vertical), j Bottom (vertical).
package androidx.compose.ui;

public final class a {
    public static final c a = new c(-1.0f, -1.0f);
    public static final c b = new c(0.0f, -1.0f);
    public static final c d = new c(0.0f, 0.0f);
    public static final c f = new c(0.0f, 1.0f);
    public static final c h = new c(0.0f, -1.0f);
    public static final c j = new c(0.0f, 1.0f);

    private a() {
    }
}
