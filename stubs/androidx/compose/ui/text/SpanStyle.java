// Stand-in for compose ui-text's SpanStyle: the font attributes a TextStyle carries (f family, c weight,
// d style, e_2 synthesis); null means "not set".
package androidx.compose.ui.text;

public final class SpanStyle {
    public androidx.compose.ui.text.font.FontFamily f;
    public androidx.compose.ui.text.font.u c;
    public androidx.compose.ui.text.font.FontStyle d;
    public androidx.compose.ui.text.font.FontSynthesis e_2;
}
