// Stand-in for compose-ui's PinnableContainer locals (R8 name androidx.compose.ui.layout.V): a is the
// LocalPinnableContainer key.
package androidx.compose.ui.layout;

public final class V {
    public static final Object a = new Object();
}
