/*
 * Wraps a session, a payment method object and a platform string for a subscription payment call.
 * Only the payment method is serialised, under payment_method, in both the JSON form and the map
 * form. The session and platform appear only in getDescription and getEnvironment.
 */
package com.cashfree.pg.core.hidden.payment.model.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cashfree.pg.base.JsonSerializable;
import com.cashfree.pg.base.MapSerializable;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.hidden.base.PaymentRequestObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InitiateSubsPaymentRequest<T extends PaymentRequestObject> implements JsonSerializable, MapSerializable {
    private final CFSession cfSession;
    private final T paymentMethod;
    private final String platform;

    public InitiateSubsPaymentRequest(@NonNull CFSession session, @NonNull T paymentMethod, String platform) {
        cfSession = session;
        this.paymentMethod = paymentMethod;
        this.platform = platform;
    }

    @NonNull
    @Override
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException here is swallowed, so the result is an empty object rather than an
        // error.
        try {
            jsonObject.put("payment_method", this.paymentMethod.toJSON());
        } catch (JSONException jsonException) {
        }

        return jsonObject;
    }

    @NonNull
    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // The map holds the payment method as its JSON text; for example, the nested object
        // becomes a single string value.
        map.put("payment_method", paymentMethod.toJSON().toString());

        return map;
    }

    @Nullable
    @Override
    public String getDescription() {
        // Builds a multi-line log block, and each call rebuilds the payment method JSON.
        String s = "Subs Payment Request Body\n------------\nSession : " + cfSession.getDescription() +
                "\n" +
                "Payment Method: " + paymentMethod.toJSON().toString() +
                "\n" +
                "CFSDKFlavour: " + platform +
                "\n------------";

        return s;
    }

    @NonNull
    public CFSession.Environment getEnvironment() {
        return cfSession.getCFEnvironment();
    }
}
