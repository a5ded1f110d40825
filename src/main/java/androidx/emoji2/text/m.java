package androidx.emoji2.text;

import android.os.Handler;

import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.completionmanager.CallbackRegistry;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.assetprovider.task.ImageFetcher;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * R8-merged Runnable of the asset provider. Mode 13 downloads details.imageUrl (a,
 * ImageDetails) with its retries and timeout and posts the result in mode 14 to the main handler;
 * mode 14 hands the image (c) for the URL (b) to every callback waiting for it in CallbackRegistry,
 * or to the callback (a) itself when none is registered.
 */
public final class m implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int mode;

    public m(Object a, Object b, Object c, int mode) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 13) {
            ImageDetails request = (ImageDetails) a;
            BitmapCallback callback = (BitmapCallback) c;
            String url = request.getImageUrl();
            // Negative retries count as none. For example, retries 2 gives 3 attempts, while -1 or
            // null gives 1.
            int attempts = 1 + (request.getRetries() != null ? Math.max(request.getRetries(), 0) : 0);
            ImageDetails result = null;
            // Stops at the first result that carries an image. A result without an image is tried
            // again while attempts remain.
            for (int attempt = 0; attempt < attempts && (result == null || result.getImage() == null); attempt++) {
                // Each attempt gets a fresh fetcher, because a FutureTask runs only once.
                ImageFetcher fetcher = new ImageFetcher();
                fetcher.loadState = 2;
                fetcher.dispatcher.arguments = new String[]{url};
                fetcher.executor.execute(fetcher.loader);
                try {
                    Long timeout = request.getTimeout();
                    // A null timeout, or one of zero or less, waits without limit.
                    result = (ImageDetails) (timeout != null && timeout > 0
                            ? fetcher.loader.get(timeout, TimeUnit.MILLISECONDS)
                            : fetcher.loader.get());
                } catch (Exception e) {
                    // A timeout, failure or interruption cancels the load, and the attempt counts
                    // as empty.
                    fetcher.loader.cancel(true);
                    result = null;
                }
            }
            // Callers always get a details object, tagged with the URL. It is an empty one when
            // every attempt failed.
            if (result == null) {
                result = new ImageDetails();
            }
            result.setImageUrl(url);
            Handler handler = com.payu.assetprovider.b.b;
            // Mode 14 reads a as the callback, b as the URL and c as the details, so this argument
            // order must match; the callbacks then run on that handler's thread.
            handler.post(new m(callback, url, result, 14));
            return;
        }
        BitmapCallback callback = (BitmapCallback) a;
        String url = (String) b;
        ImageDetails details = (ImageDetails) c;
        // Removing the list means each waiting callback hears this result once. Later deliveries
        // for the URL find no list.
        ArrayList<BitmapCallback> waiting = CallbackRegistry.callbacks.remove(url);
        if (waiting == null) {
            callback.onBitmapReceived(url, details);
            return;
        }
        // When a list exists, callback a is not called separately; it is reached only if it is in
        // the list.
        for (BitmapCallback waitingCallback : waiting) {
            waitingCallback.onBitmapReceived(url, details);
        }
    }
}
