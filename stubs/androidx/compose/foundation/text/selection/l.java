// Stand-in for R8 class androidx.compose.foundation.text.selection.l, here BouncyCastle's XMSS WOTS+ parameters:
// b the key element length in bytes, d the number of elements.
package androidx.compose.foundation.text.selection;

public class l {
    public final int b;
    public final int d;

    public l(int elementLength, int elementCount) {
        this.b = elementLength;
        this.d = elementCount;
    }
}
