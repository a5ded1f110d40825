// Stand-in for androidx.compose.animation.core.Transition (R8 name s0): b() the current state, c_2 the target state,
// c() the segment from the one to the other.
package androidx.compose.animation.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Objects;

public class s0 {
    public Object currentState;
    public final MutableState<Object> c_2 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public Object b() {
        return currentState;
    }

    public m0 c() {
        Object initial = currentState;
        Object target = c_2.getValue();
        return (from, to) -> Objects.equals(from, initial) && Objects.equals(to, target);
    }
}
