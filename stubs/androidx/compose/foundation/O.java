// Stand-in for compose-foundation's focused-bounds node (R8 name androidx.compose.foundation.O): the
// composition-local values it reads.
package androidx.compose.foundation;

public class O {
    public final java.util.Map<Object, Object> locals = new java.util.HashMap<>();
}
