// Stand-in for compose foundation's magnifier size callback (R8 name androidx.compose.foundation.text.selection.U):
// stores the packed DpSize it gets, rounded to whole pixels at density 1, as IntSize in the state.
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class U extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final Object density;
    public final MutableState<Object> size;
    public final int mode;

    public U(Object density, MutableState<Object> size, int mode) {
        super(1);
        this.density = density;
        this.size = size;
        this.mode = mode;
    }

    @Override
    public Unit invoke(Object dpSize) {
        long packed = (Long) dpSize;
        // Ignores density, unlike Compose, which converts dp to pixels with it.
        int width = Math.round(Float.intBitsToFloat((int) (packed >>> 32)));
        int height = Math.round(Float.intBitsToFloat((int) packed));
        size.setValue(new androidx.compose.ui.unit.k(((long) width << 32) | (height & 0xffffffffL)));
        return Unit.INSTANCE;
    }
}
