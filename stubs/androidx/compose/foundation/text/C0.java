// Stand-in for compose-foundation LegacyTextFieldState (R8 name androidx.compose.foundation.text.C0): u the
// IME-action callback, a the text delegate (b its text), d() the laid-out text.
package androidx.compose.foundation.text;

public class C0 {
    public kotlin.jvm.functions.Function1<androidx.compose.ui.text.input.m, kotlin.Unit> u;
    public Delegate a;
    public LayoutProxy layout;

    public LayoutProxy d() {
        return layout;
    }

    public static class Delegate {
        public Object b;
    }

    /** The text layout: d gives the cursor position of an offset, a_3 the paragraphs. */
    public abstract static class LayoutProxy {
        public Paragraphs a_3;

        public abstract long d(long offset);
    }

    /** f the line of an offset; h, i its left and right; k, d its top and bottom. */
    public interface Paragraphs {
        int f(int offset);

        float h(int line);

        float i(int line);

        float k(int line);

        float d(int line);
    }
}
