// Stand-in for compose-ui-text AnnotatedString (R8 name androidx.compose.ui.text.g): a is its text.
package androidx.compose.ui.text;

public class g {
    public final String a;

    public g(String text) {
        this.a = text;
    }
}
