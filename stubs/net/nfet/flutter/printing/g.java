// Stand-in for the printing plug-in's raster job (R8 name g): a its context; the job's pages and its end
// go to Dart on the plug-in's channel, as onPageRasterized and onPageRasterEnd with the job's number.
package net.nfet.flutter.printing;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;

public class g {
    public final Context a;
    public final MethodChannel channel;
    public final int job;

    public g(Context context, MethodChannel channel, int job) {
        this.a = context;
        this.channel = channel;
        this.job = job;
    }
}
