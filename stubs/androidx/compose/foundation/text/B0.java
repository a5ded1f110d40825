// Stand-in for compose foundation's TextFieldSize (R8 name androidx.compose.foundation.text.B0): the inputs of the
// minimum text-field size (a direction, b density, c font resolver, d style, e typeface) and f the packed size.
package androidx.compose.foundation.text;

public final class B0 {
    public androidx.compose.ui.unit.l a;
    public androidx.compose.ui.unit.b b;
    public androidx.compose.ui.text.font.i c;
    public androidx.compose.ui.text.z d;
    public Object e;
    public long f;
}
