// Stand-in for compose ui-text's FontFamily: a named family.
package androidx.compose.ui.text.font;

public final class FontFamily {
    public final String name;

    public FontFamily(String name) {
        this.name = name;
    }
}
