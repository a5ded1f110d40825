package androidx.loader.content;

import com.payu.assetprovider.task.ImageFetcher;
import com.payu.india.Tasks.base.PostResultRunnable;
import com.payu.nfc.tasks.SmartCardListDownloader;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * R8-merged FutureTask of the background tasks: it runs the task's callable and, when the task ends
 * without its callable ever having run (cancelled first), still posts the end to the main thread,
 * as the callable would have. Mode 1 belongs to an ImageFetcher, mode 4 to a SmartCardListDownloader.
 */
public final class c extends FutureTask<Object> {
    private final Object owner;
    private final int mode;

    @SuppressWarnings("unchecked")
    public c(Object owner, Callable callable, int mode) {
        // Mode picks the owner's type in done(), so it must match the owner passed here.
        super(callable);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    protected void done() {
        // Any mode other than 1 takes the downloader branch, so the owner must then be a
        // SmartCardListDownloader.
        if (mode == 1) {
            ImageFetcher fetcher = (ImageFetcher) owner;
            // The flag is false only when the callable never ran, for example when it was
            // cancelled first. The end is then posted here instead; when the callable did run,
            // nothing is posted here, so the end is not delivered twice.
            if (!fetcher.running.get()) {
                fetcher.mainHandler.post(new com.cashfree.pg.cf_analytics.AnalyticsTask(20, fetcher, null));
            }
        } else {
            SmartCardListDownloader downloader = (SmartCardListDownloader) owner;
            if (!downloader.started.get()) {
                downloader.mainHandler.post(new PostResultRunnable(1, downloader, null));
            }
        }
    }
}
