// Stand-in for the printing plug-in's job (R8 name g): a its context; keeps the rasterized pages and the end report that the Dart side would get.
package net.nfet.flutter.printing;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class g {
    public final Context a;
    public final List<ByteBuffer> pages = new ArrayList<>();
    public final List<int[]> sizes = new ArrayList<>();
    public boolean ended;
    public String error;

    public g(Context context) {
        this.a = context;
    }
}
