// Stand-in for the printing plug-in's end callback (R8 name e): reports the end of rasterizing, with the error or null.
package net.nfet.flutter.printing;

public class e implements Runnable {
    private final g job;
    private final String error;

    public e(g job, String error, int tag) {
        this.job = job;
        this.error = error;
    }

    @Override
    public void run() {
        job.ended = true;
        job.error = error;
    }
}
