// Stand-in for compose-foundation TextFieldSelectionManager (R8 name ...selection.P): g() the drag
// position, d_2 the field state, o_2 the dragged handle, i() the value, b the offset mapping.
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.MutableState;

public class P {
    public androidx.compose.ui.geometry.c dragPosition;
    public androidx.compose.foundation.text.C0 d_2;
    public MutableState<Object> o_2;
    public androidx.compose.ui.text.input.v value;
    public androidx.compose.ui.text.input.OffsetMapping b;

    public androidx.compose.ui.geometry.c g() {
        return dragPosition;
    }

    public androidx.compose.ui.text.input.v i() {
        return value;
    }
}
