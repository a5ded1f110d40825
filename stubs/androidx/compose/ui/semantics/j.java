// Stand-in for compose-ui SemanticsConfiguration (R8 name androidx.compose.ui.semantics.j): b merges
// descendants, c clears what lies below.
package androidx.compose.ui.semantics;

public final class j {
    public boolean b;
    public boolean c;
}
