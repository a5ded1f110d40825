// Stand-in for compose foundation's offset modifier (R8 name androidx.compose.foundation.layout.B): the lambda
// that gives the offset at placement time.
package androidx.compose.foundation.layout;

import kotlin.jvm.functions.Function1;

public final class B implements androidx.compose.ui.n {
    public final Function1<?, ?> offset;

    public B(Function1<?, ?> offset) {
        this.offset = offset;
    }
}
