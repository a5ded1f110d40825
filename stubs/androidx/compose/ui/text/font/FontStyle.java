// Stand-in for compose ui-text's FontStyle value class: a 0 normal, 1 italic.
package androidx.compose.ui.text.font;

public final class FontStyle {
    public final int a;

    public FontStyle(int value) {
        this.a = value;
    }
}
