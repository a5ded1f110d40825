/*
 * Bridges Dart to the PayU CheckoutPro SDK. onMethodCall routes openCheckoutScreen, which turns
 * the Dart argument maps into PayUPaymentParams and PayUCheckoutProConfig and opens checkout on
 * the attached activity. It also routes hashGenerated, which passes Dart's hash map on to
 * callbackParser. The listener given to PayUCheckoutPro.open holds this plugin, and sendToFlutter
 * and sendError carry calls back to Dart on the main thread. The channel and parser are set in
 * onAttachedToEngine, and activity follows the activity lifecycle, so opening checkout needs an
 * attached engine and an attached activity.
 */
package com.ralrerel.payu_checkoutpro_flutter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PayUSIParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.checkoutpro.parser.CheckoutProCallbackToJSONParser;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * The PayU CheckoutPro plug-in: Dart opens the checkout over the method channel, and each checkout
 * event goes back to Dart under the name of the listener method (openCheckoutScreen$1$1).
 */
public final class PayuCheckoutproFlutterPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /**
     * Created in onAttachedToEngine and null before it; sendError checks this before sending.
     */
    public MethodChannel channel;
    /**
     * Receives the hashes Dart computes, through hashGenerated.
     */
    public CheckoutProCallbackToJSONParser callbackParser;
    private Activity activity;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "payu_checkoutpro_flutter");
        channel.setMethodCallHandler(this);
        callbackParser = new CheckoutProCallbackToJSONParser();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Only unregisters the handler; channel and callbackParser keep their values.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Null from here until onReattachedToActivityForConfigChanges supplies the recreated
        // activity.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "openCheckoutScreen":
                openCheckoutScreen(call, result);
                break;
            case "hashGenerated":
                // call.arguments must be a map; the cast to Map<String, String> is unchecked, so
                // the copy holds whatever values Dart sent.
                callbackParser.hashGenerated(new HashMap<String, String>((Map<String, String>) call.arguments));
                // Answers Dart at once; the hash itself reaches the checkout through
                // callbackParser, not through this result.
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }

    /**
     * Arguments: "payUPaymentParams" and "payUCheckoutProConfig", maps keyed as in the Dart API.
     */
    private void openCheckoutScreen(MethodCall call, MethodChannel.Result result) {
        // Both maps are read with unchecked casts. params must be present because its fields are
        // read without a null check, while config may be null and then leaves every default of
        // PayUCheckoutProConfig.
        Map<String, Object> params = call.argument("payUPaymentParams");
        Map<String, Object> config = call.argument("payUCheckoutProConfig");
        PayUPaymentParams payUPaymentParams = new PayUPaymentParams();
        payUPaymentParams.setKey((String) params.get("key"));
        payUPaymentParams.setTransactionId((String) params.get("transactionId"));
        payUPaymentParams.setAmount((String) params.get("amount"));
        payUPaymentParams.setProductInfo((String) params.get("productInfo"));
        payUPaymentParams.setFirstName((String) params.get("firstName"));
        payUPaymentParams.setEmail((String) params.get("email"));
        payUPaymentParams.setPhone((String) params.get("phone"));
        // Reads the android_surl and android_furl keys, not surl and furl.
        payUPaymentParams.setSurl((String) params.get("android_surl"));
        payUPaymentParams.setFurl((String) params.get("android_furl"));
        payUPaymentParams.setUserCredential((String) params.get("userCredential"));
        // The Dart API passes the environment as "0" (production) or "1" (test).
        payUPaymentParams.setEnvironment(Integer.parseInt(String.valueOf(params.get("environment"))));
        // Merged into the params' existing additional-params map rather than replacing it; a
        // missing key leaves that map as it was.
        Map<String, Object> additionalParam = (Map<String, Object>) params.get("additionalParam");
        if (additionalParam != null) {
            payUPaymentParams.getAdditionalParams().putAll(additionalParam);
        }
        Map<String, Object> siParams = (Map<String, Object>) params.get("payUSIParams");
        if (siParams != null) {
            PayUSIParams payUSIParams = new PayUSIParams();
            payUSIParams.setPaymentStartDate((String) siParams.get("paymentStartDate"));
            payUSIParams.setPaymentEndDate((String) siParams.get("paymentEndDate"));
            // Boolean.TRUE.equals makes a missing or non-boolean isPreAuthTxn count as false
            // instead of throwing.
            payUSIParams.setPreAuthTxn(Boolean.TRUE.equals(siParams.get("isPreAuthTxn")));
            payUSIParams.setCcCategory((String) siParams.get("ccCategory"));
            payUSIParams.setCcCardType((String) siParams.get("ccCardType"));
            payUPaymentParams.setPayUSIParams(payUSIParams);
        }
        PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
        if (config != null) {
            // Each option is set only when Dart sent its key, so absent keys keep the config's
            // defaults. A present key with a null value passes null, and a non-Boolean exit option
            // throws ClassCastException.
            if (config.containsKey("merchantName")) {
                checkoutProConfig.setMerchantName((String) config.get("merchantName"));
            }
            if (config.containsKey("showExitConfirmationOnCheckoutScreen")) {
                checkoutProConfig.setShowExitConfirmationOnCheckoutScreen((Boolean) config.get("showExitConfirmationOnCheckoutScreen"));
            }
            if (config.containsKey("showExitConfirmationOnPaymentScreen")) {
                checkoutProConfig.setShowExitConfirmationOnPaymentScreen((Boolean) config.get("showExitConfirmationOnPaymentScreen"));
            }
        }
        // The listener holds this plugin so checkout events can reach Dart through it; open gets
        // the activity as it stands at this moment.
        PayUCheckoutPro.open(activity, payUPaymentParams, checkoutProConfig, new PayuCheckoutproFlutterPlugin$openCheckoutScreen$1$1(this));
        // Succeeds as soon as checkout is opened; the payment outcome reaches Dart later as
        // separate method calls, not through this result.
        result.success(null);
    }

    /**
     * Calls the Dart method on the main thread; a failing call comes back to Dart through sendError.
     */
    public void sendToFlutter(Object arguments, String methodName) {
        // Built on the calling thread; only invoke runs on the main thread, since method channel
        // calls to Dart must be made there.
        final SwitchFunction call = new SwitchFunction(this, methodName, arguments, 0);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                call.invoke();
            }
        });
    }

    /**
     * Sends the error to Dart as "onError" with errorCode and errorMsg. Without a channel there is
     * no way to Dart (and sending would fail into sendError again), so nothing is sent.
     */
    public void sendError(ErrorResponse errorResponse) {
        if (channel == null) {
            return;
        }
        HashMap<String, Object> error = new HashMap<>();
        // The ErrorResponse's code and message reach Dart unchanged as the map's two values.
        error.put("errorCode", errorResponse.getErrorCode());
        error.put("errorMsg", errorResponse.getErrorMessage());
        sendToFlutter(error, "onError");
    }
}
