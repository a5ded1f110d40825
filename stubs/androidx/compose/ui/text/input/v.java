// Stand-in for compose-ui-text TextFieldValue (R8 name androidx.compose.ui.text.input.v): b the packed
// selection, c the composition range.
package androidx.compose.ui.text.input;

public final class v {
    public final long b;
    public final androidx.compose.ui.text.y c;

    public v(long selection, androidx.compose.ui.text.y composition) {
        this.b = selection;
        this.c = composition;
    }
}
