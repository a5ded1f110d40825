// Stand-in for Alignment (compose ui), R8 name androidx.compose.ui.c: where a box of one size sits in another, as
// fractions of the free space (-1 start, 0 centre, 1 end).
package androidx.compose.ui;

public final class c {
    public final float horizontalBias;
    public final float verticalBias;

    public c(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
