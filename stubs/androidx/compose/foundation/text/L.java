// Stand-in for compose-foundation Handle (R8 name androidx.compose.foundation.text.L).
package androidx.compose.foundation.text;

public enum L {
    Cursor,
    SelectionStart,
    SelectionEnd
}
