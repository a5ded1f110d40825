// Stand-in for TwoWayConverterImpl (compose animation-core), R8 name v0: the functions to and from the animation
// vector.
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;

public final class v0 {
    public final Function1<Object, Object> convertToVector;
    public final Function1<Object, Object> convertFromVector;

    public v0(Function1<Object, Object> convertToVector, Function1<Object, Object> convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}
