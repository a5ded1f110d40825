// Stand-in for the printing plug-in (net.nfet.flutter.printing): answers Dart on net.nfet.printing.
// rasterPdf {doc, pages, scale, job} answers 1 and rasterizes the PDF on a thread of its own as
// androidx.media3.exoplayer.audio.w (the default tag, 12), which sends each page and the end to Dart
// through the job g.
package net.nfet.flutter.printing;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

public class PrintingPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private Context context;
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "net.nfet.printing");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Only rasterPdf is answered; the plug-in also answers printPdf, sharePdf and others.
        if (!"rasterPdf".equals(call.method)) {
            result.notImplemented();
            return;
        }
        byte[] document = call.argument("doc");
        List<Integer> pages = call.argument("pages");
        Double scale = call.argument("scale");
        int job = call.<Integer>argument("job");
        new Thread(new androidx.media3.exoplayer.audio.w(new g(context, channel, job), document,
                pages == null ? null : new ArrayList<>(pages), scale, 12), "printing-raster").start();
        result.success(1);
    }
}
