package com.cashfree.pg.core.api.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpiPayment;
import com.cashfree.pg.core.api.ui.CFSubsCoreModalActivity;
import com.cashfree.pg.core.api.ui.CFSubsCoreUpiPaymentActivity;
import com.cashfree.pg.core.api.ui.CashfreeSubscriptionVerificationActivity;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.network.NetworkService;
import com.cashfree.pg.core.hidden.payment.handler.BasePaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFSubsUpiIntentPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.InitiatePaymentListener;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsCardPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsNetBankingPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiCollectPaymentRequest;
import com.cashfree.pg.core.hidden.utils.CFNetworkUtil;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * The merchant's entry to a subscription (UPI mandate) payment: where its subscription callback is
 * registered, and the calls that start the mandate's authorisation for a subscription session
 * (UPI intent, UPI collect, card, net banking).
 */
public final class CFSubscriptionPaymentService {

    /**
     * One thread serves every request of every call, so requests run one at a time in the order
     * they are made.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private CFSubscriptionPaymentService() {
    }

    /** The callback (held weakly) that gets each subscription's verify or failure. */
    public static void setSubscriptionCallback(CFSubscriptionCallbackUtil.CFSubscriptionResponseCallback callback) {
        CFSubscriptionCallbackUtil.setCallback(callback);
    }

    /**
     * Authorises the mandate by UPI intent: the server's link opens the UPI app (its package is the
     * payment's UPI id) and the subscription's status is checked on return; where the server sends
     * no intent (outside PRODUCTION) its page authorises the mandate instead.
     */
    public static void doSubscriptionPayment(Context context, CFSubsUpiPayment payment, CFTheme theme) {
        // Intents and the network check use the application context; only the launches go through
        // the caller's context.
        Context app = context.getApplicationContext();
        start(context, payment.getCfSession(), theme);
        CFSubsUpiIntentPaymentHandler.GET(payment, networkService(app, payment.getCfSession()))
                .initiatePayment(new InitiatePaymentListener() {
                    @Override
                    public void onSubsUpiIntent(String upiId, String uri) {
                        Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        // Without an id the intent names no package, and Android offers any app
                        // that handles the link.
                        if (upiId != null) {
                            upiIntent.setPackage(upiId);
                        }
                        launch(context, new Intent(app, CFSubsCoreUpiPaymentActivity.class).putExtra("upi_intent", upiIntent));
                    }

                    @Override
                    public void onSubsWebVerification() {
                        launch(context, new Intent(app, CashfreeSubscriptionVerificationActivity.class));
                    }
                });
    }

    /**
     * Authorises the mandate by UPI collect to the payment's UPI id: the verification sheet opens at
     * once and polls the subscription's status once the server has sent the collect request, or
     * reports the server's refusal.
     */
    public static void doSubscriptionCollectPayment(Context context, CFSubsUpiPayment payment, CFTheme theme) {
        Context app = context.getApplicationContext();
        start(context, payment.getCfSession(), theme);
        // The sheet opens before the request is sent, so it shows while the request is in flight.
        launch(context, modal(app));
        // Both outcomes launch the sheet again. SINGLE_TOP makes the one already on top receive
        // the intent instead of stacking a second copy.
        BasePaymentHandler handler = handler(payment.getSource(), response -> launch(context, modal(app).putExtra("verify_collect", true)),
                error -> launch(context, modal(app).putExtra("api_error_data", error.toString())));
        networkService(app, payment.getCfSession()).makeSubsUpiCollectPaymentRequest(new InitiateSubsPaymentRequest<>(payment.getCfSession(),
                new SubsUpiCollectPaymentRequest(payment.getCfSubsUpi().getUpiID()), payment.getSource()), handler);
    }

    /** Authorises the mandate with a card: the bank's page the server gives opens in the verification screen. */
    public static void doSubscriptionCardPayment(Context context, CFSession session, SubsCardPaymentRequest card, String source, CFTheme theme) {
        start(context, session, theme);
        networkService(context.getApplicationContext(), session).makeSubsCardPaymentRequest(
                new InitiateSubsPaymentRequest<>(session, card, source), pageHandler(context, source));
    }

    /** Authorises the mandate at the bank of that code: its page opens in the verification screen. */
    public static void doSubscriptionNetBankingPayment(Context context, CFSession session, int bankCode, String source, CFTheme theme) {
        start(context, session, theme);
        networkService(context.getApplicationContext(), session).makeSubsNetBankingPaymentRequest(
                new InitiateSubsPaymentRequest<>(session, new SubsNetBankingPaymentRequest(bankCode), source), pageHandler(context, source));
    }

    /** Keeps the page the server answered with and opens it; a refusal goes to the merchant's callback. */
    private static BasePaymentHandler pageHandler(Context context, String source) {
        return handler(source, response -> {
            JSONObject data = response.optJSONObject("data");
            // A response without data or url stores null as the page URL.
            CFPersistence.getInstance().storeURL(data == null ? null : data.optString("url", null));
            launch(context, new Intent(context.getApplicationContext(), CashfreeSubscriptionVerificationActivity.class));
        }, error -> CFSubscriptionCallbackUtil.sendOnFailure(CFUtil.getResponseFromError(error)));
    }

    /** A request's handler: the server's answer or its refusal goes to the given step. */
    private static BasePaymentHandler handler(String source, Consumer<JSONObject> onResponse, Consumer<JSONObject> onError) {
        // Only onResponse and onError are used; initiatePayment and onStart do nothing.
        return new BasePaymentHandler(source) {
            @Override
            public void initiatePayment(InitiatePaymentListener listener) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(@NonNull JSONObject errorJSON) {
                onError.accept(errorJSON);
            }

            @Override
            public void onResponse(@NonNull JSONObject responseJSON) {
                onResponse.accept(responseJSON);
            }
        };
    }

    /**
     * Runs before each request: starts analytics for the session, stores it with the theme, and
     * resets the initiated flag for the new attempt.
     */
    private static void start(Context context, CFSession session, CFTheme theme) {
        com.cashfree.pg.cf_analytics.AnalyticsManager.instance.start(context, session);
        CFPersistence.getInstance().setSession(session, theme);
        CFPersistence.getInstance().setPaymentInitiated(false);
    }

    /**
     * A fresh intent each time, since each launch adds its own extras to it.
     */
    private static Intent modal(Context app) {
        return new Intent(app, CFSubsCoreModalActivity.class).putExtra("mode", "PAYMENT_VERIFICATION")
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    private static void launch(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without NEW_TASK throws, so such
        // callers get a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static NetworkService networkService(Context app, CFSession session) {
        // A new service per call, but all of them share EXECUTOR.
        return new NetworkService(EXECUTOR, new INetworkDetails() {
            @Override
            public Map<String, String> getDefaultHeaders() {
                // Built from this payment's session each time headers are asked for.
                return CFNetworkUtil.getHeaders(session);
            }

            @Override
            public boolean isNetworkConnected() {
                return com.bumptech.glide.d.v(app);
            }
        });
    }
}
