// Stand-in for compose ui-text's FontSynthesis value class: a 0 none, 1 all, 2 weight, 3 style.
package androidx.compose.ui.text.font;

public final class FontSynthesis {
    public final int a;

    public FontSynthesis(int value) {
        this.a = value;
    }
}
