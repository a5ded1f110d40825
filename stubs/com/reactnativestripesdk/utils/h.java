// Stand-in for the React Native Stripe SDK's mappers (R8 name com.reactnativestripesdk.utils.h): b wraps a value under a key, l maps a SetupIntent.
package com.reactnativestripesdk.utils;

import com.facebook.react.bridge.n;
import com.stripe.android.model.SetupIntent;

public final class h {
    private h() {
    }

    public static n b(String key, Object value) {
        n map = new n();
        map.put(key, value);
        return map;
    }

    public static n l(SetupIntent setupIntent) {
        n map = new n();
        map.put("id", setupIntent.id);
        return map;
    }

    public static n j(com.stripe.android.model.PaymentIntent paymentIntent) {
        n map = new n();
        map.put("id", paymentIntent.id);
        map.put("status", String.valueOf(paymentIntent.status));
        return map;
    }
}
