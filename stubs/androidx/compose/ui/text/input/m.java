// Stand-in for compose-ui-text ImeAction (R8 name androidx.compose.ui.text.input.m): the action value.
package androidx.compose.ui.text.input;

public final class m {
    public final int a;

    public m(int value) {
        this.a = value;
    }
}
