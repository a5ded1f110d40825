// Stand-in for compose-ui-text ImeOptions (R8 name androidx.compose.ui.text.input.n): d the IME action.
package androidx.compose.ui.text.input;

public final class n {
    public int d;
}
