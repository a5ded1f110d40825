// Stand-in for the when-mapping of compose-foundation Handle (R8 name ...selection.T): Cursor 1,
// SelectionStart 2, SelectionEnd 3.
package androidx.compose.foundation.text.selection;

public final class T {
    public static final int[] $SwitchMap$androidx$compose$foundation$text$L = {1, 2, 3};
}
