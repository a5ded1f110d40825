/*
 * Starts a UPI intent payment for a subscription and turns the network outcome into subscription
 * callbacks. initiatePayment builds the request from the session and UPI details and hands it to
 * NetworkService with this handler as the listener, which then receives onStart, onResponse or
 * onError. A success stores the returned URI; in production it then posts an AnalyticsTask to the
 * UI thread, while other environments go straight to web verification. A failure is mapped to a
 * CFErrorResponse and passed to CFSubscriptionCallbackUtil.
 */
package com.cashfree.pg.core.hidden.payment.handler;

import androidx.annotation.NonNull;

import com.cashfree.pg.cf_analytics.AnalyticsTask;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpi;
import com.cashfree.pg.core.api.subscription.upi.CFSubsUpiPayment;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFSubscriptionCallbackUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.NetworkService;
import com.cashfree.pg.core.hidden.payment.model.request.InitiateSubsPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.request.SubsUpiIntentPaymentRequest;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;
import com.cashfree.pg.core.hidden.payment.model.response.UPIIntentData;

import org.json.JSONObject;

public final class CFSubsUpiIntentPaymentHandler extends BasePaymentHandler {
    private final CFSession cfSession;
    private final CFSubsUpi cfSubsUpi;
    private final NetworkService networkService;

    /**
     * Private, so instances come only from GET, which unpacks a CFSubsUpiPayment.
     */
    private CFSubsUpiIntentPaymentHandler(
            @NonNull CFSession cfSession,
            @NonNull CFSubsUpi cfSubsUpi,
            String source,
            @NonNull NetworkService networkService
    ) {
        super(source);

        this.cfSession = cfSession;
        this.cfSubsUpi = cfSubsUpi;
        this.networkService = networkService;
    }

    @NonNull
    public static CFSubsUpiIntentPaymentHandler GET(
            @NonNull CFSubsUpiPayment cfSubsUpiPayment,
            @NonNull NetworkService networkService
    ) {
        return new CFSubsUpiIntentPaymentHandler(
                cfSubsUpiPayment.getCfSession(),
                cfSubsUpiPayment.getCfSubsUpi(),
                cfSubsUpiPayment.getSource(),
                networkService
        );
    }

    @Override
    public void onStart() {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_API_INITIATED);
    }

    @Override
    public void onError(@NonNull JSONObject errorJSON) {
        // The error JSON is parsed once, and the same CFErrorResponse feeds both the failure
        // analytics event and the failure callback.
        CFErrorResponse cfErrorResponse = CFUtil.getResponseFromError(errorJSON);
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_FAILURE, CFUtil.getMapFromCFErrorResponse(cfErrorResponse));
        handleOrderPayFailure(cfErrorResponse);
    }

    @Override
    public void onResponse(@NonNull JSONObject responseJSON) {
        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_API_SUCCESSFUL);
        // The response JSON is parsed into a UPIIntentData payload, and its URI is persisted
        // before either branch below runs.
        PaymentResponse<UPIIntentData> paymentResponse = new PaymentResponse<>(responseJSON, new UPIIntentData());
        CFPersistence.getInstance().storeURL(paymentResponse.getData().getUri());
        // Only the PRODUCTION environment takes the AnalyticsTask path. Any other environment
        // skips it and requests web verification at once.
        if (CFSession.Environment.PRODUCTION == cfSession.getCFEnvironment()) {
            ThreadUtil.runOnUIThread((Runnable) new AnalyticsTask(6, this, paymentResponse));
        } else {
            AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_VERIFY_SENT);
            sendOnSubsWebVerification();
        }
    }

    @Override
    public void initiatePayment(InitiatePaymentListener initiatePaymentListener) {
        // The listener is stored in the base class field before the network call starts, because
        // the response callbacks can only arrive after that.
        this.initiatePaymentListener = initiatePaymentListener;

        AnalyticsUtil.addEvent(UserEvents.SUBSCRIPTION_UPI_INTENT_PAYMENT_INITIATED);
        // platform is an inherited field; the request uses it only in its description text.
        InitiateSubsPaymentRequest<SubsUpiIntentPaymentRequest> initiateSubsPaymentRequest = new InitiateSubsPaymentRequest<>(
                cfSession,
                new SubsUpiIntentPaymentRequest(cfSubsUpi),
                platform
        );
        networkService.makeSubsUpiIntentPaymentRequest(initiateSubsPaymentRequest, this);
    }

    private void handleOrderPayFailure(@NonNull CFErrorResponse cfErrorResponse) {
        CFSubscriptionCallbackUtil.sendOnFailure(cfErrorResponse);
    }

    /**
     * Passes the configured UPI id, together with the URI from the response, to the base class.
     */
    private void handleUpiIntentResponse(@NonNull PaymentResponse<UPIIntentData> upiIntentDataPaymentResponse) {
        sendOnSubsUpiIntent(cfSubsUpi.getUpiID(), upiIntentDataPaymentResponse.getData().getUri());
    }

    /**
     * Static entry point that lets code holding a handler and a parsed response reach the private
     * handleUpiIntentResponse.
     */
    public static void dispatchResponse(
            @NonNull CFSubsUpiIntentPaymentHandler cfSubsUpiIntentPaymentHandler,
            @NonNull PaymentResponse<UPIIntentData> paymentResponse
    ) {
        cfSubsUpiIntentPaymentHandler.handleUpiIntentResponse(paymentResponse);
    }
}
