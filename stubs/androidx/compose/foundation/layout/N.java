// Stand-in for compose foundation's PaddingValuesModifier (R8 name androidx.compose.foundation.layout.N).
package androidx.compose.foundation.layout;

public final class N implements androidx.compose.ui.n {
    public final q0 paddingValues;

    public N(q0 paddingValues) {
        this.paddingValues = paddingValues;
    }
}
