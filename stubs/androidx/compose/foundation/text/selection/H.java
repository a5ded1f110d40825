// Stand-in for compose foundation's text magnifier defaults (R8 name androidx.compose.foundation.text.selection.H):
// a_3 the default magnifier style.
package androidx.compose.foundation.text.selection;

public final class H {
    public static final H a_3 = new H(true);
    public final boolean useTextDefault;

    private H(boolean useTextDefault) {
        this.useTextDefault = useTextDefault;
    }
}
