/*
 * Bridges PayU checkout callbacks to Flutter. The plugin installs an instance as its checkout
 * listener. Hash, cancel, failure and success callbacks pass their arguments to the plugin's
 * callbackParser and send the result to the plugin's sendToFlutter, tagged with the callback's own
 * name. Errors go straight to sendError, and web view setup is ignored. The parser is read from
 * the plugin on every call, not cached, so it can be assigned after this listener is built.
 */
package com.ralrerel.payu_checkoutpro_flutter;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;
import com.payu.checkoutpro.parser.CheckoutProCallbackToJSONParser;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

public final class PayuCheckoutproFlutterPlugin$openCheckoutScreen$1$1 implements PayUCheckoutProListener {
    /**
     * Set once in the constructor; every callback reads the parser and sends its output through
     * this plugin.
     */
    public final PayuCheckoutproFlutterPlugin plugin;

    public PayuCheckoutproFlutterPlugin$openCheckoutScreen$1$1(PayuCheckoutproFlutterPlugin plugin) {
        super();
        this.plugin = plugin;
    }

    @Override  // com.payu.ui.model.listeners.PayUCheckoutProListener
    public final void generateHash(HashMap map, PayUHashGenerationListener payUHashGenerationListener) {
        // When the plugin has no parser yet, sendToFlutter still runs, with a null payload under
        // the "generateHash" tag, so Flutter is told of the event even without data.
        CheckoutProCallbackToJSONParser checkoutProCallbackToJSONParser = this.plugin.callbackParser;
        this.plugin.sendToFlutter(checkoutProCallbackToJSONParser == null ? null : checkoutProCallbackToJSONParser.generateHash(map, payUHashGenerationListener), "generateHash");
    }

    @Override  // com.payu.ui.model.listeners.PayUCheckoutProListener
    public final void onError(ErrorResponse errorResponse) {
        // Unlike the other callbacks, errors skip the parser; the ErrorResponse object goes to
        // sendError unchanged.
        this.plugin.sendError(errorResponse);
    }

    @Override
    public void onPaymentCancel(boolean z) {
        CheckoutProCallbackToJSONParser checkoutProCallbackToJSONParser = this.plugin.callbackParser;
        this.plugin.sendToFlutter(checkoutProCallbackToJSONParser == null ? null : checkoutProCallbackToJSONParser.onPaymentCancel(z), "onPaymentCancel");
    }

    @Override
    public void onPaymentFailure(Object response) {
        CheckoutProCallbackToJSONParser checkoutProCallbackToJSONParser = this.plugin.callbackParser;
        this.plugin.sendToFlutter(checkoutProCallbackToJSONParser == null ? null : checkoutProCallbackToJSONParser.onPaymentFailure(response), "onPaymentFailure");
    }

    @Override
    public void onPaymentSuccess(Object response) {
        CheckoutProCallbackToJSONParser checkoutProCallbackToJSONParser = this.plugin.callbackParser;
        this.plugin.sendToFlutter(checkoutProCallbackToJSONParser == null ? null : checkoutProCallbackToJSONParser.onPaymentSuccess(response), "onPaymentSuccess");
    }

    /**
     * Left empty, so the web view keeps whatever properties the checkout screen set itself.
     */
    @Override  // com.payu.ui.model.listeners.PayUCheckoutProListener
    public final void setWebViewProperties(WebView webView, Object value) {
    }
}
