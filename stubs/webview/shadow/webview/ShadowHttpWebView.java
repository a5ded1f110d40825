// Stand-in for the page loading of Android's system WebView (Chromium), as a Robolectric shadow of
// android.webkit.WebView over Robolectric's own (its settings, JavaScript interfaces and load records stay):
// loadUrl and postUrl fetch an http(s) page over HTTP (POST for postUrl) and follow its redirects, loadData
// and loadDataWithBaseURL show the data as the page; the WebViewClient's callbacks come on the main thread in
// a browser's order: shouldOverrideUrlLoading for each redirect (true leaves it to the app), onPageStarted,
// onReceivedHttpError on a status of 400 or more or onReceivedError when the host can't be reached, then
// onPageFinished. It runs no script; the HTML of the page shown last stays readable (getPage).
package shadow.webview;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@Implements(WebView.class)
public class ShadowHttpWebView extends ShadowWebView {
    @RealObject
    private WebView view;
    private final AtomicInteger loads = new AtomicInteger();
    private volatile String page;

    @Implementation
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        // Extra headers go only to Robolectric's record, not the request, unlike WebView, which
        // sends them.
        load(url, null, null);
    }

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        super.loadUrl(url, null);
        load(url, postData, null);
    }

    @Implementation
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        // Data in base64 is shown undecoded, unlike WebView, which decodes it when encoding is
        // base64.
        load("data:" + mimeType + "," + data, null, data);
    }

    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        load(baseUrl == null ? "about:blank" : baseUrl, null, data);
    }

    /** The HTML of the page the view shows (the last one loaded), as the user sees it. */
    public String getPage() {
        return page;
    }

    /** A new load replaces the one in progress; it runs on a thread of its own, as the browser's network does. */
    private void load(String url, byte[] postData, String data) {
        int load = loads.incrementAndGet();
        // Other schemes, such as about: or file:, get no callbacks here, unlike WebView, which
        // loads them.
        if (data == null && !url.startsWith("http:") && !url.startsWith("https:")) {
            return;
        }
        Thread thread = new Thread(() -> {
            if (data != null) {
                onMain(load, () -> show(url, data, null, null));
            } else {
                fetch(load, url, postData);
            }
        }, "webview-load");
        thread.setDaemon(true);
        thread.start();
    }

    private void fetch(int load, String url, byte[] postData) {
        String method = postData == null ? "GET" : "POST";
        try {
            for (int hop = 0; ; hop++) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod(method);
                if (postData != null) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(postData);
                    }
                }
                int status = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                if (status / 100 == 3 && location != null && hop < 20) {
                    String next = new URL(new URL(url), location).toString();
                    connection.disconnect();
                    if (onMain(load, () -> client().shouldOverrideUrlLoading(view, new Request(next, "GET", true)))) {
                        return;
                    }
                    url = next;
                    // After a 307 or 308 the POST becomes a GET without its body; browsers keep
                    // both.
                    method = "GET";
                    postData = null;
                    continue;
                }
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                byte[] body = in == null ? new byte[0] : in.readAllBytes();
                connection.disconnect();
                String shown = url;
                String shownMethod = method;
                WebResourceResponse error = status < 400 ? null : new WebResourceResponse(connection.getContentType(), "UTF-8", status,
                        connection.getResponseMessage() == null ? "Error" : connection.getResponseMessage(), Map.of(), new ByteArrayInputStream(body));
                // The body is read as UTF-8 whatever charset the response names, unlike a browser.
                onMain(load, () -> show(shown, new String(body, StandardCharsets.UTF_8), new Request(shown, shownMethod, false), error));
                return;
            }
        } catch (IOException e) {
            String failed = url;
            int code = e instanceof UnknownHostException ? WebViewClient.ERROR_HOST_LOOKUP
                    : e instanceof ConnectException ? WebViewClient.ERROR_CONNECT : WebViewClient.ERROR_UNKNOWN;
            onMain(load, () -> {
                client().onPageStarted(view, failed, null);
                client().onReceivedError(view, new Request(failed, "GET", false), new WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return code;
                    }

                    @Override
                    public CharSequence getDescription() {
                        return String.valueOf(e.getMessage());
                    }
                });
                client().onPageFinished(view, failed);
                return true;
            });
        }
    }

    /** The page is shown: its start, its HTTP error if any, its end. */
    private boolean show(String url, String html, WebResourceRequest request, WebResourceResponse error) {
        page = html;
        client().onPageStarted(view, url, null);
        if (error != null) {
            client().onReceivedHttpError(view, request, error);
        }
        client().onPageFinished(view, url);
        return true;
    }

    private WebViewClient client() {
        WebViewClient client = getWebViewClient();
        return client == null ? new WebViewClient() : client;
    }

    /**
     * Runs the step on the main thread, as the browser calls its client, and waits for it; true ends
     * the load (the step says so, or a later load replaced this one).
     */
    private boolean onMain(int load, BooleanSupplier step) {
        CompletableFuture<Boolean> done = new CompletableFuture<>();
        boolean posted = new Handler(Looper.getMainLooper()).post(() -> {
            boolean end = true;
            try {
                end = load != loads.get() || step.getAsBoolean();
            } finally {
                done.complete(end);
            }
        });
        return !posted || done.join();
    }

    private static final class Request implements WebResourceRequest {
        private final String url;
        private final String method;
        private final boolean redirect;

        Request(String url, String method, boolean redirect) {
            this.url = url;
            this.method = method;
            this.redirect = redirect;
        }

        @Override
        public Uri getUrl() {
            return Uri.parse(url);
        }

        @Override
        public boolean isForMainFrame() {
            return true;
        }

        @Override
        public boolean isRedirect() {
            return redirect;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return method;
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return Map.of();
        }
    }
}
