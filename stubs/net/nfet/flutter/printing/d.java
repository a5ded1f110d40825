// Stand-in for the printing plug-in's page callback (R8 name d): hands one rasterized page to the job.
package net.nfet.flutter.printing;

import java.nio.ByteBuffer;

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
        job.pages.add(buffer);
        job.sizes.add(new int[] {width, height});
    }
}
