// Stand-in for R8 class androidx.media3.container.j, here material's ViewUtils.RelativePadding: a start, b end, c bottom
// (the padding a view had before insets were applied).
package androidx.media3.container;

public class j {

    public final int a;
    public final int b;
    public final int c;

    public j(int start, int end, int bottom) {
        this.a = start;
        this.b = end;
        this.c = bottom;
    }
}
