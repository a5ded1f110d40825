/*
 * Runs one of several unrelated jobs, picked by the int a, on whatever thread executes this
 * Runnable. Each case casts b, c_2, d and e to the types it expects, so a caller must pair the
 * task number with matching objects or run throws ClassCastException. The jobs are: releasing an
 * AudioTrack and updating a shared release count, filling the checkout header and payment mode
 * views, forwarding results or callbacks, and rasterizing PDF pages. Case 0 and the PDF job hand
 * results back by posting to a Handler.
 */
package androidx.media3.exoplayer.audio;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;
import com.cashfree.pg.core.hidden.nfc.NfcCardReader;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.payu.otpassist.network.PayUAsyncTaskResponse;
import com.payu.otpassist.network.PayUNetworkData;
import com.razorpay.RazorpayInitializer$O$$$__o0Oo;

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

// Runs the task selected by a; b, c_2, d and e hold that task's arguments.
public final class w implements Runnable {
    /**
     * Values 0 to 11 pick a named case; any other value runs the PDF rendering job in default.
     */
    public final int a;
    public final Object b;
    public final Object c_2;
    public final Object e;
    public final Object d;

    @Override
    public final void run() {
        int taskType = this.a;
        Object param1 = this.b;
        Object param2 = this.c_2;
        Object param3 = this.d;
        // Case 0 returns from inside its try and every other case ends with break, so no case
        // falls through to the next one.
        switch (taskType) {
            case 0:
                AudioTrack audioTrack = (AudioTrack) param1;
                com.payu.payuanalytics.analytics.network.a callback = (com.payu.payuanalytics.analytics.network.a) param2;
                Handler handler = (Handler) param3;
                l config = (l) this.e;
                // The finally block runs whether flush or release succeeds or throws, so the
                // callback and the count update are not skipped; an exception still propagates
                // after it.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // Posting is skipped when the handler's looper thread has ended, because the
                    // callback could never run there; callback and config are wrapped in
                    // androidx.activity.s with tag 16.
                    if (callback != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new androidx.activity.s(16, callback, config));
                    }
                    // D.p0 is shared across instances, so it changes only under the D.n0 lock;
                    // D.o0 is shut down and set to null only by the decrement that reaches zero,
                    // e.g. with a count of 2 the first task leaves 1 and the second shuts it down.
                    synchronized (D.n0) {
                        int i = D.p0 - 1;
                        D.p0 = i;
                        if (i == 0) {
                            D.o0.shutdown();
                            D.o0 = null;
                        }
                    }
                }
            case 1:
                ((com.cashfree.pg.network.NetworkRequest) param1).execute((String) param2, (com.cashfree.pg.base.JsonSerializable) this.e, (Map) param3);
                break;
            case 2:
                CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = (CashfreeNativeCheckoutActivity) param1;
                ConfigResponse configResponse = (ConfigResponse) param2;
                // In the header view, b shows the logo, e gets the merchant text and f gets the
                // amount.
                com.cashfree.pg.ui.hidden.checkout.subview.d mainView = cashfreeNativeCheckoutActivity.headerView;
                MerchantInfo merchantInfo = configResponse.getMerchantInfo();
                final OrderDetails orderDetails = configResponse.getOrderDetails();
                com.cashfree.pg.ui.hidden.checkout.a logoCallback = new com.cashfree.pg.ui.hidden.checkout.a(cashfreeNativeCheckoutActivity, 1);
                com.cashfree.pg.ui.hidden.checkout.subview.c logoLoadListener = new com.cashfree.pg.ui.hidden.checkout.subview.c(mainView, logoCallback, merchantInfo);
                CFNetworkImageView logoView = mainView.b;
                logoView.setImageLoadListener(logoLoadListener);
                View view = mainView.a;
                mainView.e.setText(String.format(view.getContext().getString(com.cashfree.pg.ui.f.cf_pay_merchant), merchantInfo.getMerchantName()));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // The USD toolbar format is used only when the order currency is exactly "USD",
                // otherwise the rupee format; the amount is passed to it as a Double.
                spannableStringBuilder.append((CharSequence) String.format("USD".equals(orderDetails.getOrderCurrency()) ? view.getContext().getString(com.cashfree.pg.ui.f.cf_usd_pay_text_toolbar) : view.getContext().getString(com.cashfree.pg.ui.f.cf_rupee_pay_text_toolbar), Double.valueOf(orderDetails.getOrderAmount())));
                // Draws the last two characters at 80% size; flag 17 is SPAN_INCLUSIVE_EXCLUSIVE,
                // so text later inserted at the span start also takes the smaller size.
                spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), spannableStringBuilder.length() - 2, spannableStringBuilder.length(), 17);
                mainView.f.setText(spannableStringBuilder);
                // When c.q returns false for the logo URL, the image is fetched and
                // logoLoadListener reacts to it; otherwise mainView.a gets merchantInfo and
                // logoCallback.a runs at once without a download.
                if (!androidx.media3.common.audio.c.q(merchantInfo.getMerchantLogo())) {
                    logoView.loadUrl(merchantInfo.getMerchantLogo(), 0);
                } else {
                    mainView.a(merchantInfo);
                    logoCallback.a();
                }
                int modeIndex = 0;
                // d holds the requested CFPaymentModes values; e, when set, is an extra list
                // handed to every addPaymentModeView call and also counts toward UPI availability.
                ArrayList paymentModeList = (ArrayList) param3;
                // With exactly one mode, an unavailable mode ends in an error. With zero or
                // several modes, each is passed to addPaymentModeView with no such check and the results are
                // ignored.
                if (paymentModeList.size() == 1) {
                    CFPaymentModes paymentMode = (CFPaymentModes) paymentModeList.get(0);
                    CFErrorResponse forNoPaymentMode = null;
                    final PaymentModes paymentModes = configResponse.getPaymentModes();
                    switch (paymentMode) {
                        case UPI:
                            // UPI counts as available when the config lists UPI entries or e is a
                            // non-empty list, e.g. an empty config list with one item in e gives
                            // no error.
                            forNoPaymentMode = !paymentModes.getUpi().isEmpty() || this.e != null && !((ArrayList) this.e).isEmpty() ? null : CFUtil.getErrorForNoPaymentMode(paymentMode.name());
                            break;
                        case EMI:
                            // EMI is checked against the config only; any other single mode gets
                            // no availability check.
                            forNoPaymentMode = !paymentModes.getEMI().isEmpty() ? null : CFUtil.getErrorForNoPaymentMode(paymentMode.name());
                            break;
                        default:
                            break;
                    }
                    if (forNoPaymentMode != null) {
                        // The error path builds no payment view, but the NFC block below still
                        // runs.
                        cashfreeNativeCheckoutActivity.handleCheckoutError(forNoPaymentMode);
                    } else {
                        com.google.android.gms.common.wrappers.a paymentModeView = cashfreeNativeCheckoutActivity.addPaymentModeView(configResponse, (CFPaymentModes) paymentModeList.get(0), (ArrayList) this.e);
                        // addPaymentModeView may return null, in which case q() is skipped.
                        if (paymentModeView != null) {
                            paymentModeView.q();
                        }
                    }
                } else {
                    int size = paymentModeList.size();
                    while (modeIndex < size) {
                        Object mode = paymentModeList.get(modeIndex);
                        modeIndex++;
                        cashfreeNativeCheckoutActivity.addPaymentModeView(configResponse, (CFPaymentModes) mode, (ArrayList) this.e);
                    }
                }
                // NFC setup runs only when cardPaymentView is set; a device without an NFC adapter
                // reports NFC_UNAVAILABLE to cardPaymentView instead.
                if (cashfreeNativeCheckoutActivity.cardPaymentView != null) {
                    // The system service is cast to NfcManager; getDefaultAdapter returns null on
                    // devices without NFC hardware.
                    NfcAdapter defaultAdapter = ((NfcManager) cashfreeNativeCheckoutActivity.getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
                    if (defaultAdapter != null) {
                        AnalyticsUtil.addEvent(UserEvents.NFC_AVAILABLE);
                        cashfreeNativeCheckoutActivity.updateNfcState(defaultAdapter);
                        // Stores a foreground helper and a card reader on the activity, then
                        // registers a receiver for adapter state broadcasts so NFC changes after
                        // this setup are followed.
                        cashfreeNativeCheckoutActivity.nfcForegroundHelper = new com.cashfree.pg.ui.hidden.checkout.NfcForegroundHelper(cashfreeNativeCheckoutActivity);
                        cashfreeNativeCheckoutActivity.nfcCardReader = new NfcCardReader();
                        IntentFilter intentFilter = new IntentFilter("android.nfc.action.ADAPTER_STATE_CHANGED");
                        com.cashfree.pg.ui.hidden.checkout.ConnectivityReceiver adapterStateReceiver = new com.cashfree.pg.ui.hidden.checkout.ConnectivityReceiver(cashfreeNativeCheckoutActivity, defaultAdapter);
                        cashfreeNativeCheckoutActivity.registerReceiver(adapterStateReceiver, intentFilter);
                    } else {
                        ((com.cashfree.pg.ui.hidden.checkout.subview.payment.CardPaymentView) cashfreeNativeCheckoutActivity.cardPaymentView).updateNfcState(com.cashfree.pg.ui.hidden.checkout.subview.payment.NfcState.NFC_UNAVAILABLE);
                    }
                }
                break;
            case 3:
                com.it_nomads.fluttersecurestorage.b secureStorageResult = (com.it_nomads.fluttersecurestorage.b) param1;
                // Forwards an error to the result in field a, with c_2 and d as the two strings
                // and e as the extra object.
                secureStorageResult.a.error((String) param2, (String) param3, this.e);
                break;
            case 4:
                com.mr.flutter.plugin.filepicker.h filePickerResult = (com.mr.flutter.plugin.filepicker.h) param1;
                // Same forwarding as case 3, for a different result holder.
                filePickerResult.a.error((String) param2, (String) param3, this.e);
                break;
            case 5:
                ((PayUAsyncTaskResponse) param2).onPayUAsyncTaskResponse(((PayUNetworkData) param3).getType(), (String) this.e, (okhttp3.Response) param1, ((okhttp3.Response) param1).code());
                break;
            case 6:
                // The four-argument constructor builds this case, storing the initializer in e and
                // the handler in d.
                RazorpayInitializer$O$$$__o0Oo.a((Context) param1, (Application) param2, (RazorpayInitializer$O$$$__o0Oo) this.e, (Handler) param3);
                break;
            case 7:
                FlutterFirebaseCorePlugin.k((FlutterFirebaseCorePlugin) param1, (GeneratedAndroidFirebaseCore.CoreFirebaseOptions) param2, (String) param3, (com.google.android.gms.tasks.i) this.e);
                break;
            case 8:
                // Cases 8 to 11 call static helpers of WebViewClientImpl with the client first,
                // then the WebView, then the objects in d and e.
                WebViewClientProxyApi.WebViewClientImpl.j((WebViewClientProxyApi.WebViewClientImpl) param1, (WebView) param2, (Message) param3, (Message) this.e);
                break;
            case 9:
                WebViewClientProxyApi.WebViewClientImpl.e((WebViewClientProxyApi.WebViewClientImpl) param1, (WebView) param2, (SslErrorHandler) param3, (SslError) this.e);
                break;
            case 10:
                WebViewClientProxyApi.WebViewClientImpl.m((WebViewClientProxyApi.WebViewClientImpl) param1, (WebView) param2, (WebResourceRequest) param3, (WebResourceError) this.e);
                break;
            case 11:
                WebViewClientProxyApi.WebViewClientImpl.h((WebViewClientProxyApi.WebViewClientImpl) param1, (WebView) param2, (WebResourceRequest) param3, (WebResourceResponse) this.e);
                break;
            default:
                net.nfet.flutter.printing.g printing = (net.nfet.flutter.printing.g) param1;
                byte[] pdfData = (byte[]) param2;
                // Stays null on success; the final post carries it either way.
                String error = null;
                ArrayList pages = (ArrayList) param3;
                Double scale = (Double) this.e;
                try {
                    // PdfRenderer needs a seekable descriptor, so the bytes are written to a
                    // temporary file in the cache directory first.
                    File fileCreateTempFile = File.createTempFile("printing", null, printing.a.getCacheDir());
                    FileOutputStream fileOutputStream = new FileOutputStream(fileCreateTempFile);
                    fileOutputStream.write(pdfData);
                    fileOutputStream.close();
                    FileInputStream fileInputStream = new FileInputStream(fileCreateTempFile);
                    // The duplicate descriptor is owned by the renderer and closed by
                    // pdfRenderer.close(), while fileInputStream is closed separately below.
                    ParcelFileDescriptor parcelFileDescriptorDup = ParcelFileDescriptor.dup(fileInputStream.getFD());
                    PdfRenderer pdfRenderer = new PdfRenderer(parcelFileDescriptorDup);
                    // Deleting here works because the open descriptors keep the data readable; a
                    // failed delete is only logged.
                    if (!fileCreateTempFile.delete()) {
                        Log.e("PDF", "Unable to delete temporary file");
                    }
                    // With pages null every page is rendered in order; otherwise only the listed
                    // indices in list order, e.g. [2, 0] renders page 2 and then page 0.
                    int pageCount = pages != null ? pages.size() : pdfRenderer.getPageCount();
                    for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                        PdfRenderer.Page page = pdfRenderer.openPage(pages == null ? pageIndex : ((Integer) pages.get(pageIndex)).intValue());
                        // Pixel size is truncated toward zero, e.g. a 612 by 792 page at scale 1.5
                        // gives 918 by 1188.
                        int width = Double.valueOf(page.getWidth() * scale.doubleValue()).intValue();
                        int height = Double.valueOf(page.getHeight() * scale.doubleValue()).intValue();
                        Matrix matrix = new Matrix();
                        // The matrix applies the same scale so the page content fills the bitmap.
                        matrix.setScale(scale.floatValue(), scale.floatValue());
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // Render mode 1 is RENDER_MODE_FOR_DISPLAY.
                        page.render(bitmapCreateBitmap, null, matrix, 1);
                        // Only one page may be open at a time, so each page is closed before the
                        // next openPage.
                        page.close();
                        // ARGB_8888 takes 4 bytes per pixel, so a 918 by 1188 bitmap needs
                        // 4,362,336 bytes.
                        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(width * 4 * height);
                        bitmapCreateBitmap.copyPixelsToBuffer(byteBufferAllocate);
                        bitmapCreateBitmap.recycle();
                        // The bitmap is recycled before posting because its pixels now live in the
                        // buffer; each page is sent to the main thread as soon as it is ready.
                        new Handler(Looper.getMainLooper()).post(new net.nfet.flutter.printing.d(printing, byteBufferAllocate, width, height));
                    }
                    pdfRenderer.close();
                    fileInputStream.close();
                } catch (IOException exception) {
                    // Only IOException is caught; its message becomes error and rendering stops,
                    // while pages already posted stay delivered.
                    exception.printStackTrace();
                    error = exception.getMessage();
                }
                // Queued after every page post from this thread to the same main looper, so it
                // arrives last and signals completion with error or null.
                new Handler(Looper.getMainLooper()).post(new net.nfet.flutter.printing.e(printing, error, 0));
                break;
        }
    }

    /**
     * Builds task 6, putting context, application, initializer and handler in b, c_2, e and d.
     */
    public w(Context context, Application application, RazorpayInitializer$O$$$__o0Oo initializer, Handler handler) {
        this.a = 6;
        this.b = context;
        this.c_2 = application;
        this.e = initializer;
        this.d = handler;
    }

    /**
     * Stores first, second, third and fourth in b, c_2, d and e; the third goes to d and the
     * fourth to e, matching how each case reads them.
     */
    public w(Object first, Object second, Object third, Object fourth, int task) {
        this.a = task;
        this.b = first;
        this.c_2 = second;
        this.d = third;
        this.e = fourth;
    }
}
