// Stand-in for TextStyle (compose ui text), R8 name z; served only as an AAR. a holds its span (font) attributes.
package androidx.compose.ui.text;

public class z {
    public SpanStyle a = new SpanStyle();
}
