// Stand-in for the printing plug-in's end callback (R8 name e): tells Dart the job ended, with the error or null.
package net.nfet.flutter.printing;

import java.util.HashMap;
import java.util.Map;

public class e implements Runnable {
    private final g job;
    private final String error;

    public e(g job, String error, int tag) {
        this.job = job;
        this.error = error;
    }

    @Override
    public void run() {
        Map<String, Object> end = new HashMap<>();
        end.put("job", job.job);
        end.put("error", error);
        job.channel.invokeMethod("onPageRasterEnd", end);
    }
}
