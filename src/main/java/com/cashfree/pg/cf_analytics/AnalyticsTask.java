/*
 * Runs one of many unrelated small jobs, chosen by the type code given at construction, with
 * payload and argument as that job's two inputs. Some jobs read up to 20 queued payment events
 * from SQLite and hand the list to a callback. Others buffer log text for a weakly held
 * DataListener, forward payment responses to their handlers, or fill the UPI app grid with cards.
 * The rest complete futures and tasks, post image or fragment results to a Handler, or quit a
 * handler's looper. Type 21 creates another job: it posts a type 22 task to a Handler, so the
 * second step runs on that Handler's thread.
 */
package com.cashfree.pg.cf_analytics;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.snapshots.g;
import androidx.emoji2.text.m;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.y;
import androidx.gridlayout.widget.GridLayout;
import androidx.gridlayout.widget.j;
import androidx.media3.extractor.ts.C;

import com.bumptech.glide.load.resource.bitmap.z;
import com.cashfree.pg.base.DataListener;
import com.cashfree.pg.base.logger.Logger;
import com.cashfree.pg.cf_analytics.database.AnalyticsDbHelper;
import com.cashfree.pg.cf_analytics.database.PaymentEventRecord;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.payment.handler.CFCardPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFPayLaterPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFSubsUpiIntentPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFUpiIntentPaymentHandler;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;
import com.cashfree.pg.image_caching.ImageCache;
import com.cashfree.pg.image_caching.database.ImageCacheTask;
import com.cashfree.pg.ui.R;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.adapter.CheckoutClickHandler;
import com.cashfree.pg.ui.hidden.checkout.dialog.AnimationEndRelaunchListener;
import com.cashfree.pg.ui.hidden.checkout.dialog.QrPaymentDialog;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiSection;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.i;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.components.o;
import com.google.firebase.concurrent.h;
import com.google.firebase.messaging.l;
import com.google.firebase.messaging.r;
import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.BaseApiListener;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PaymentModel;
import com.payu.checkoutpro.layers.PayUbizApiLayer;
import com.payu.checkoutpro.models.D;
import com.payu.ui.k;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

/**
 * Each instance is a one-shot job. The type picks the branch in run(), and payload and argument
 * are cast to whatever that branch expects, so a mismatched pair fails with ClassCastException
 * only when the task runs.
 */
public final class AnalyticsTask implements Runnable {
    public final int type;
    public final Object payload;
    public final Object argument;

    public AnalyticsTask(int type, Object payload, Object argument) {
        this.type = type;
        this.payload = payload;
        this.argument = argument;
    }

    /**
     * Shortcut for the type 1 buffering task: the service becomes the payload and the message
     * becomes the argument.
     */
    public AnalyticsTask(AnalyticsService service, String message, Map map) {
        this(1, service, message);
    }

    @Override
    public final void run() {
        int i = this.type;
        switch (i) {
            case 0: {
                // Case 0 loads queued payment events. The payload's b_2 field must hold an
                // AnalyticsDbHelper, and the argument receives the finished list.
                z eventDao = (z) this.payload;
                g resultCallback = (g) argument;
                try {
                    SQLiteDatabase readableDatabase = ((AnalyticsDbHelper) eventDao.b_2).getReadableDatabase();
                    // Reads at most 20 rows of PAYMENT_EVENT with all columns, oldest timestamp
                    // first. SQLiteDatabase.query takes the row limit as a string.
                    Cursor cursor = readableDatabase.query(
                            "PAYMENT_EVENT",
                            null,
                            null,
                            null,
                            null,
                            null,
                            "timestamp ASC",
                            " 20"
                    );
                    ArrayList events = new ArrayList();
                    try {
                        // If a column is absent, getColumnIndexOrThrow throws
                        // IllegalArgumentException on the first row. The inner catch logs it, and
                        // the callback below still receives the list, which is empty in that case.
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                            String environment = cursor.getString(cursor.getColumnIndexOrThrow("environment"));
                            String sdkVersion = cursor.getString(cursor.getColumnIndexOrThrow("sdk_version"));
                            String source = cursor.getString(cursor.getColumnIndexOrThrow("source"));
                            String requestId = cursor.getString(cursor.getColumnIndexOrThrow("request_id"));
                            String releaseVersion = cursor.getString(cursor.getColumnIndexOrThrow("release_version"));
                            String contexts = cursor.getString(cursor.getColumnIndexOrThrow("contexts"));
                            long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                            PaymentEventRecord event = new PaymentEventRecord(id, environment, sdkVersion, source,
                                    requestId, releaseVersion, contexts, timestamp, null);
                            // Attributes and metadata are filled by two further per-id calls on
                            // the same payload before the record is added to the list.
                            event.attributes = eventDao.f(id);
                            event.metadata = eventDao.h(id);
                            events.add(event);
                        }
                    } catch (IllegalArgumentException e) {
                        Logger logger = Logger.getInstance();
                        logger.log("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.getMessage());
                    } finally {
                        // Closing the cursor in finally releases it on both the normal and the
                        // failing path, and it happens before the callback runs.
                        cursor.close();
                    }
                    // Reached only when opening the database and running the query succeeded. A
                    // failure there goes to the outer catch, which logs it and does not call the
                    // callback.
                    resultCallback.b(events);
                    return;
                } catch (Exception e) {
                    Logger logger = Logger.getInstance();
                    y.v(e, new StringBuilder("Handled Gracefully, message:: "), logger, "CFAnalyticsDatabase");
                    return;
                }
            }
            case 1: {
                // Case 1 appends a message to the service's buffer. If the weakly held
                // DataListener is still alive, it then drains the whole buffer to that listener in
                // insertion order.
                AnalyticsService service = (AnalyticsService) this.payload;
                String message = (String) argument;
                z messageBuffer = (z) service.messageBuffer;
                ArrayList entries = (ArrayList) messageBuffer.b_2;
                // keeps at most 25 buffered entries
                if (entries.size() > 24) {
                    entries.remove(0);
                }
                TextEntry textEntry = new TextEntry();
                textEntry.message = message;
                entries.add(textEntry);
                Reference weakReference = (WeakReference) messageBuffer.c;
                // The listener is held through a WeakReference, so once it has been collected
                // get() returns null and messages simply accumulate up to the cap.
                DataListener target = (DataListener) weakReference.get();
                if (target != null && entries.size() > 0) {
                    for (Object pendingEntry : entries) {
                        target.onData(((TextEntry) pendingEntry).message);
                    }
                    // On a pass that completes normally, clearing after the loop means messages
                    // already delivered are not sent again by the next call.
                    entries.clear();
                }
                return;
            }
            // Cases 2 to 7 forward straight to static helpers on the payload's class and pass the
            // argument through unchanged.
            case 2:
                CFUPIUtil.getInstalledUPIApps((Context) this.payload, (com.cashfree.pg.core.api.utils.CFUPIUtil.UPIAppsCallback) argument);
                return;
            case 3:
                CFNetworkImageView.setImageFromBytes((CFNetworkImageView) this.payload, (byte[]) argument);
                return;
            case 4:
                CFCardPaymentHandler.handleResponse((CFCardPaymentHandler) this.payload, (PaymentResponse) argument);
                return;
            case 5:
                CFPayLaterPaymentHandler.handleResponse((CFPayLaterPaymentHandler) this.payload, (PaymentResponse) argument);
                return;
            case 6:
                CFSubsUpiIntentPaymentHandler.dispatchResponse((CFSubsUpiIntentPaymentHandler) this.payload, (PaymentResponse) argument);
                return;
            case 7:
                CFUpiIntentPaymentHandler.handleResponse((CFUpiIntentPaymentHandler) this.payload, (PaymentResponse) argument);
                return;
            case 8: {
                // Case 8 stores SUCCESS in CFPersistence before notifying the dialog's listener
                // with the order id. The stored state is therefore already SUCCESS when the
                // listener runs, and the dialog is dismissed afterwards.
                AnimationEndRelaunchListener animationEndRelaunchListener = (AnimationEndRelaunchListener) this.payload;
                CFDropCheckoutPayment cFDropCheckoutPayment = (CFDropCheckoutPayment) argument;
                // getClass() is called only so that a null listener throws NullPointerException
                // here; its result is not used.
                animationEndRelaunchListener.getClass();
                CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
                QrPaymentDialog qrPaymentDialog = animationEndRelaunchListener.dialog;
                qrPaymentDialog.listener.onPVVerified(cFDropCheckoutPayment.getCfSession().getOrderId());
                qrPaymentDialog.dismiss();
                return;
            }
            case 9: {
                // Case 9 empties the card list and then inflates one card for each of the first
                // six apps. For example, 9 apps give 6 cards and 4 apps give 4.
                UpiSection walletValueObserver = (UpiSection) this.payload;
                ArrayList apps = (ArrayList) argument;
                walletValueObserver.appCards.clear();
                List subList = apps.subList(0, Math.min(apps.size(), 6));
                Iterator iterator = subList.iterator();
                while (iterator.hasNext()) {
                    CFUPIApp app = (CFUPIApp) iterator.next();
                    View itemView = walletValueObserver.inflater.inflate(R.layout.cf_item_upi_option, (ViewGroup) walletValueObserver.rootView, false);
                    MaterialCardView materialCardView = (MaterialCardView) itemView.findViewById(R.id.cv_app);
                    materialCardView.setTag(app.getAppId());
                    // Each card is tagged with its app id. Its click handler receives the app
                    // together with the full list, not only the apps that are shown.
                    materialCardView.setOnClickListener(new CheckoutClickHandler(walletValueObserver, app, apps, 1));
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_cf_upi_app);
                    // The icon arrives as Base64 text. If the bytes do not decode to a bitmap,
                    // decodeByteArray returns null, so both the cache write and setImageBitmap are
                    // skipped.
                    byte[] iconBytes = Base64.decode(app.getBase64Icon(), 2);
                    Bitmap icon = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
                    if (icon != null) {
                        ImageCache imageCache = ImageCache.instance;
                        // The raw icon bytes are cached under "upi:/" plus the app id, with the
                        // current time in seconds. The write is handed to the ExecutorService held
                        // by the store instead of running inline.
                        String cacheKey = "upi:/" + app.getAppId();
                        z cacheStore = (z) imageCache.store;
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        ((ExecutorService) cacheStore.c).execute(new ImageCacheTask(cacheStore, cacheKey, iconBytes, currentTimeMillis, 0));
                        imageView.setImageBitmap(icon);
                    }
                    ((TextView) itemView.findViewById(R.id.tv_name)).setText(app.getDisplayName());
                    walletValueObserver.appCards.add(materialCardView);
                    j layoutParams = new j();
                    layoutParams.height = -2;
                    layoutParams.width = -2;
                    layoutParams.topMargin = 8;
                    layoutParams.a();
                    layoutParams.b_2 = GridLayout.l(Integer.MIN_VALUE, 1, GridLayout.A, 1.0f);
                    itemView.setLayoutParams(layoutParams);
                    walletValueObserver.appsGrid.addView(itemView);
                }
                return;
            }
            case 10: {
                // Case 10 tells the job scheduler that the job is finished; the false argument
                // requests no reschedule.
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.payload;
                JobParameters jobParameters = (JobParameters) argument;
                int ignored = JobInfoSchedulerService.a_3;
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 11: {
                // Case 11 accepts a provider only while field b still equals o.d. Any other value
                // makes the call fail with IllegalStateException before anything changes.
                o deferredProvider = (o) this.payload;
                com.google.firebase.inject.a provider = (com.google.firebase.inject.a) argument;
                if (deferredProvider.b != o.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                C pendingHandler;
                // Reading and clearing a and setting b happen under the object's lock, so code
                // that locks the same object sees the fields change together.
                synchronized (deferredProvider) {
                    pendingHandler = deferredProvider.a;
                    deferredProvider.a = null;
                    deferredProvider.b = provider;
                }
                pendingHandler.getClass();
                return;
            }
            case 12: {
                // Case 12 adds a provider under the object's lock. While field b is null the
                // provider itself is queued in a; otherwise its value is fetched at once and added
                // to b.
                com.google.firebase.components.n lazySet = (com.google.firebase.components.n) this.payload;
                com.google.firebase.inject.a provider = (com.google.firebase.inject.a) argument;
                synchronized (lazySet) {
                    if (lazySet.b == null) {
                        lazySet.a.add(provider);
                    } else {
                        lazySet.b.add(provider.get());
                    }
                }
                return;
            }
            case 13: {
                // Case 13 runs the runnable on the current thread. It first applies the payload's
                // thread priority and, when one is set, its StrictMode policy, so both are in
                // force for the whole run() call.
                com.google.firebase.concurrent.a threadFactory = (com.google.firebase.concurrent.a) this.payload;
                Runnable runnable = (Runnable) argument;
                android.os.Process.setThreadPriority(threadFactory.c);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 14: {
                // Case 14 runs the callable and stores its result in the future held by the
                // completer. A null result is replaced by the value in g_2, and an exception from
                // the try goes to completer.c instead.
                Callable callable = (Callable) this.payload;
                com.google.android.material.chip.f completer = (com.google.android.material.chip.f) argument;
                try {
                    Object result = callable.call();
                    h future = (h) completer.b;
                    Object value = result == null ? androidx.concurrent.futures.h.g_2 : result;
                    // The follow-up call on the future runs only when i returns true for the
                    // stored value.
                    if (androidx.concurrent.futures.h.f.i(future, null, value)) {
                        androidx.concurrent.futures.h.c(future);
                    }
                    return;
                } catch (Exception e) {
                    completer.c(e);
                    return;
                }
            }
            case 15:
                ((l) this.payload).a((Intent) argument);
                return;
            case 16: {
                // Case 16 computes the task's value and passes it to taskSource.b. Any exception
                // inside the try, whether from a() or from b(), is passed to taskSource.c instead.
                r task = (r) this.payload;
                i taskSource = (i) argument;
                try {
                    taskSource.b(task.a());
                    return;
                } catch (Exception e) {
                    taskSource.c(e);
                    return;
                }
            }
            case 17: {
                // Cases 17 and 18 hand the argument, which may be null, to success() on the object
                // held in the handler's field a.
                com.it_nomads.fluttersecurestorage.b handler = (com.it_nomads.fluttersecurestorage.b) this.payload;
                Object value = argument;
                handler.a.success(value);
                return;
            }
            case 18: {
                com.mr.flutter.plugin.filepicker.h handler = (com.mr.flutter.plugin.filepicker.h) this.payload;
                Object value = argument;
                handler.a.success(value);
                return;
            }
            case 19: {
                // Case 19 fetches one image synchronously on this thread: it starts the new
                // fetcher's loader on the fetcher's executor and then blocks in get() until the
                // loader completes.
                String[] urls = new String[1];
                String url = urls[0] = (String) this.payload;
                BitmapCallback bitmapCallback = (BitmapCallback) argument;
                ImageDetails details;
                try {
                    com.payu.assetprovider.task.ImageFetcher task = new com.payu.assetprovider.task.ImageFetcher();
                    Executor executor = task.executor;
                    if (task.loadState != 1) {
                        int state = com.bumptech.glide.d.a(task.loadState);
                        if (state == 1) {
                            throw new IllegalStateException("Cannot execute task: the task is already running.");
                        }
                        if (state == 2) {
                            throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                        }
                    }
                    task.loadState = 2;
                    task.dispatcher.arguments = urls;
                    executor.execute(task.loader);
                    details = (ImageDetails) task.loader.get();
                    // A null result and any exception both become an empty ImageDetails, so the
                    // post below is reached on both paths.
                    if (details == null) {
                        details = new ImageDetails();
                    }
                } catch (Exception e) {
                    details = new ImageDetails();
                }
                // The callback is posted to this shared handler, so it runs on that handler's
                // thread rather than on the thread running this task.
                Handler handler = com.payu.assetprovider.b.b;
                handler.post(new m(bitmapCallback, url, details, 14));
                return;
            }
            case 20:
                ((com.payu.assetprovider.task.ImageFetcher) this.payload).loadState = 3;
                return;
            case 21: {
                // Case 21 builds the fragment on the current thread, then posts a type 22 task
                // with it to the handler in controller.d, where the fragment is handed over.
                androidx.compose.animation.core.g fragmentFactory = (androidx.compose.animation.core.g) this.payload;
                k controller = (k) argument;
                Fragment fragment = (Fragment) fragmentFactory.invoke();
                ((Handler) controller.d).post(new AnalyticsTask(22, controller, fragment));
                return;
            }
            case 22: {
                // Case 22 passes the fragment to the transaction listener only when both the
                // holder and the listener exist. It then quits the looper of the handler in c_2.
                k controller = (k) this.payload;
                Fragment fragment = (Fragment) argument;
                com.google.android.play.core.integrity.z apiLayerHolder = (com.google.android.play.core.integrity.z) controller.b_2;
                if (apiLayerHolder != null) {
                    BaseTransactionListener baseTransactionListener = ((PayUbizApiLayer) apiLayerHolder.b).getBaseTransactionListener();
                    if (baseTransactionListener != null) {
                        baseTransactionListener.loadNextState(fragment);
                    }
                }
                Handler handler = (Handler) controller.c_2;
                if (handler != null) {
                    Looper looper = handler.getLooper();
                    if (looper != null) {
                        // quitSafely still runs messages that are already due, but nothing posted
                        // to this handler afterwards will run.
                        looper.quitSafely();
                    }
                }
                return;
            }
            case 23:
                PayUbizApiLayer.a((Function1) this.payload, (PayUbizApiLayer) argument);
                return;
            case 24: {
                // Case 24 converts the image details to the base model. Switch-map index 1 becomes
                // PictureDrawable and index 2 becomes Bitmap; any other index throws
                // NoWhenBranchMatchedException, so the listener is not called.
                OnFetchImageListener onFetchImageListener = (OnFetchImageListener) this.payload;
                ImageDetails imageDetails = (ImageDetails) argument;
                com.payu.checkoutpro.utils.g imageUtils = com.payu.checkoutpro.utils.g.a_3;
                DrawableType drawableType = imageDetails.getDrawableType();
                com.payu.base.models.DrawableType baseDrawableType;
                int typeIndex = com.payu.checkoutpro.utils.f.$SwitchMap$com$payu$assetprovider$enums$DrawableType[drawableType.ordinal()];
                if (typeIndex == 1) {
                    baseDrawableType = com.payu.base.models.DrawableType.PictureDrawable;
                } else if (typeIndex == 2) {
                    baseDrawableType = com.payu.base.models.DrawableType.Bitmap;
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                Object image = imageDetails.getImage();
                onFetchImageListener.onImageGenerated(new com.payu.base.models.ImageDetails(baseDrawableType, image));
                return;
            }
            case 25: {
                // Cases 25 to 27 forward an error, a fragment or a payment model to the listener
                // in field i. They do nothing when that field is null.
                D apiModel = (D) this.payload;
                ErrorResponse errorResponse = (ErrorResponse) argument;
                BaseApiListener baseApiListener = apiModel.i;
                if (baseApiListener != null) {
                    baseApiListener.onError(errorResponse);
                    return;
                }
                return;
            }
            case 26: {
                D apiModel = (D) this.payload;
                Fragment fragment = (Fragment) argument;
                BaseTransactionListener baseTransactionListener = apiModel.i;
                if (baseTransactionListener != null) {
                    baseTransactionListener.loadNextState(fragment);
                    return;
                }
                return;
            }
            case 27: {
                D apiModel = (D) this.payload;
                PaymentModel paymentModel = (PaymentModel) argument;
                BaseTransactionListener baseTransactionListener = apiModel.i;
                if (baseTransactionListener != null) {
                    baseTransactionListener.loadNextState(paymentModel);
                    return;
                }
                return;
            }
            case 28: {
                // Case 28 reads the secure android_id setting and passes it to the callback. Any
                // exception or error leads to a call with null instead, and that includes one
                // thrown by the callback itself, so the callback can then run a second time.
                Context context = (Context) this.payload;
                Function1 callback = (Function1) argument;
                try {
                    callback.invoke(Settings.Secure.getString(context.getContentResolver(), "android_id"));
                } catch (Exception e) {
                    callback.invoke(null);
                } catch (Throwable th) {
                    callback.invoke(null);
                }
                return;
            }
            default: {
                // Every other type, negative values included, ends up here. The payload must be a
                // custom-browser task; it is marked FINISHED and the response is logged.
                com.payu.custombrowser.util.CustomBrowserAsyncTask task = (com.payu.custombrowser.util.CustomBrowserAsyncTask) this.payload;
                String response = (String) argument;
                task.status = com.payu.custombrowser.util.CustomBrowserTaskStatus.FINISHED;
                com.payu.custombrowser.util.CBLogger.log("Class Name: "
                        + com.payu.custombrowser.util.CustomBrowserAsyncTask.class.getCanonicalName() + "Res " + response);
                task.h.getClass();
                return;
            }
        }
    }
}
