// Stand-in for compose-foundation's BringIntoView node (R8 name androidx.compose.foundation.relocation.i):
// o is its layout coordinates.
package androidx.compose.foundation.relocation;

public class i {
    public Coordinates o;

    public interface Coordinates {
        boolean k();

        long p();
    }
}
