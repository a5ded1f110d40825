// Stand-in for webview_flutter's WebViewClient proxy: the callbacks answer as a plain WebViewClient does and record their name.
package io.flutter.plugins.webviewflutter;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class WebViewClientProxyApi {
    public static class WebViewClientImpl {
        public String lastCallback;

        public static void j(WebViewClientImpl client, WebView view, Message dontResend, Message resend) {
            client.lastCallback = "onFormResubmission";
            dontResend.sendToTarget();
        }

        public static void e(WebViewClientImpl client, WebView view, SslErrorHandler handler, SslError error) {
            client.lastCallback = "onReceivedSslError";
            handler.cancel();
        }

        /**
         * Nothing goes on to Dart here, whereas webview_flutter's client passes this error and the
         * HTTP error below to the Dart side.
         */
        public static void m(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceError error) {
            client.lastCallback = "onReceivedError";
        }

        public static void h(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceResponse response) {
            client.lastCallback = "onReceivedHttpError";
        }
    }
}
