// Stand-in for Shapes (compose material3), R8 name androidx.compose.material3.h: the small corner radius in dp.
package androidx.compose.material3;

public final class h {
    public final float smallCornerDp;

    public h(float smallCornerDp) {
        this.smallCornerDp = smallCornerDp;
    }
}
