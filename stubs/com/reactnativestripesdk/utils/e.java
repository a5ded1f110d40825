// Stand-in for the React Native Stripe SDK's error mapper (R8 name com.reactnativestripesdk.utils.e): e builds {code, message}.
package com.reactnativestripesdk.utils;

import com.facebook.react.bridge.n;

public final class e {
    private e() {
    }

    public static n e(String code, Object error) {
        n map = new n();
        map.put("code", code);
        map.put("message", error instanceof Throwable ? ((Throwable) error).getMessage() : String.valueOf(error));
        return map;
    }
}
