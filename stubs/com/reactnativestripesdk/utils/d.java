// Stand-in for the React Native Stripe SDK's error types (R8 name com.reactnativestripesdk.utils.d). React Native is not in this Flutter app.
package com.reactnativestripesdk.utils;

public enum d {
    Canceled,
    Failed
}
