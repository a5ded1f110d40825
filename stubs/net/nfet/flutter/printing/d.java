// Stand-in for the printing plug-in's page callback (R8 name d): sends one rasterized page (RGBA bytes,
// width, height) of the job to Dart.
package net.nfet.flutter.printing;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class d implements Runnable {
    private final g job;
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    public d(g job, ByteBuffer buffer, int width, int height) {
        this.job = job;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        Map<String, Object> page = new HashMap<>();
        page.put("image", buffer.array());
        page.put("width", width);
        page.put("height", height);
        page.put("job", job.job);
        job.channel.invokeMethod("onPageRasterized", page);
    }
}
