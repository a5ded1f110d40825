// Stand-in for compose foundation's ScrollingLayoutElement: the layout modifier that offsets content by a ScrollState.
package androidx.compose.foundation;

public final class ScrollingLayoutElement implements androidx.compose.ui.n {
    public final F0 scrollState;

    public ScrollingLayoutElement(F0 scrollState) {
        this.scrollState = scrollState;
    }
}
