/*
 * Runs one of four kinds of background work as a Callable, chosen by the int type: 0 uses an
 * ImageFetcher owner, 1 a CustomBrowserAsyncTask, 2 a PayUAsyncTask, and any other value a
 * SmartCardListDownloader. The caller builds it with the owner and type, then fills arguments
 * before call() runs. Every branch follows the same order: flag the owner as started, mark it
 * running where it has a status, run the work, set cancelled and rethrow on a throw, and post the
 * result to the owner's mainHandler in a finally block. After a throw, the posted result is null.
 */
package com.payu.assetprovider.task.base;

import android.os.Binder;

import com.payu.assetprovider.model.ImageDetails;
import com.payu.assetprovider.task.ImageFetcher;
import com.payu.custombrowser.util.CustomBrowserAsyncTask;
import com.payu.custombrowser.util.CustomBrowserTaskStatus;
import com.payu.india.Tasks.base.PayUAsyncTask;
import com.payu.india.Tasks.base.PayUTaskStatus;
import com.payu.india.Tasks.base.PostResultRunnable;
import com.payu.nfc.tasks.SmartCardListDownloader;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Raw Callable, so call() returns Object and callers must cast it to the branch's result type:
 * ImageDetails, String, Object or File.
 */
public final class TaskCallable implements Callable {
    /**
     * Read only inside call(), so it must be set after construction and before the call. For type
     * 0 the array's runtime type must be String[], or the cast throws ClassCastException.
     */
    public Object[] arguments;

    public final Object owner;

    /**
     * Only 0, 1 and 2 are matched. Every other value, negatives included, takes the
     * SmartCardListDownloader branch, so an owner of any other class fails that cast.
     */
    public final int type;

    public TaskCallable(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    // Runs the background work of the owner selected by type and always posts the result to the owner's handler.
    @Override
    public final Object call() throws MalformedURLException {
        switch (this.type) {
            case 0: {
                ((ImageFetcher) this.owner).running.set(true);
                // A thread is alive while it runs this code, so this check passes whenever call()
                // executes.
                boolean alive = Thread.currentThread().isAlive();
                ImageDetails details = null;
                if (alive) {
                    ImageFetcher imageFetcher = (ImageFetcher) this.owner;
                    try {
                        // Set inside the try, before the fetch, so a throwing fetch leaves the
                        // owner in this state with cancelled set as well.
                        imageFetcher.loadState = 2;
                        details = ImageFetcher.fetchImage((String[]) this.arguments);
                        // Reached only when the work returns normally; a throw skips it.
                        Binder.flushPendingCommands();
                    } catch (Throwable throwable) {
                        // Set before the rethrow, so the flag is already true when the runnable
                        // posted in finally runs, and details is still null.
                        imageFetcher.cancelled.set(true);
                        throw throwable;
                    } finally {
                        // The finally block posts whether the fetch returns or throws, passing the
                        // fetched details or null.
                        imageFetcher.mainHandler.post(new com.cashfree.pg.cf_analytics.AnalyticsTask(20, imageFetcher, details));
                    }
                }
                return details;
            }
            case 1: {
                ((CustomBrowserAsyncTask) this.owner).started.set(true);
                boolean alive = Thread.currentThread().isAlive();
                String result = null;
                if (alive) {
                    CustomBrowserAsyncTask asyncTask = (CustomBrowserAsyncTask) this.owner;
                    try {
                        asyncTask.status = CustomBrowserTaskStatus.RUNNING;
                        // doInBackground is called statically on the class here, with the stored
                        // arguments array passed as is.
                        result = CustomBrowserAsyncTask.doInBackground(this.arguments);
                        Binder.flushPendingCommands();
                    } catch (Throwable throwable) {
                        asyncTask.cancelled.set(true);
                        throw throwable;
                    } finally {
                        asyncTask.mainHandler.post(new com.cashfree.pg.cf_analytics.AnalyticsTask(29, asyncTask, result));
                    }
                }
                return result;
            }
            case 2: {
                ((PayUAsyncTask) this.owner).started.set(true);
                boolean alive = Thread.currentThread().isAlive();
                Object result = null;
                if (alive) {
                    PayUAsyncTask asyncTask = (PayUAsyncTask) this.owner;
                    try {
                        asyncTask.status = PayUTaskStatus.RUNNING;
                        // Unlike branch 1, this is an instance call on the owner, and it receives
                        // the caller's array itself.
                        result = asyncTask.doInBackground(this.arguments);
                        Binder.flushPendingCommands();
                    } catch (Throwable throwable) {
                        asyncTask.cancelled.set(true);
                        throw throwable;
                    } finally {
                        asyncTask.mainHandler.post(new PostResultRunnable(0, asyncTask, result));
                    }
                }
                return result;
            }
            default: {
                SmartCardListDownloader smartCardListDownloader = (SmartCardListDownloader) this.owner;
                smartCardListDownloader.started.set(true);
                boolean alive = Thread.currentThread().isAlive();
                File file = null;
                if (alive) {
                    try {
                        Object[] varargs = this.arguments;
                        // Only this branch passes a copy of arguments, so changes the downloader
                        // makes to its array do not reach the field. A null arguments array throws
                        // NullPointerException at varargs.length; that happens inside the try, so
                        // cancelled is set and null is posted.
                        file = smartCardListDownloader.downloadFile(Arrays.copyOf(varargs, varargs.length));
                        Binder.flushPendingCommands();
                    } catch (Throwable throwable) {
                        smartCardListDownloader.cancelled.set(true);
                        throw throwable;
                    } finally {
                        smartCardListDownloader.mainHandler.post(new PostResultRunnable(1, smartCardListDownloader, file));
                    }
                }
                return file;
            }
        }
    }
}
