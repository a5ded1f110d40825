// Stand-in for the React Native Stripe SDK's bank-account collector (R8 name com.reactnativestripesdk.o): z its promise,
// x whether the intent is a payment intent, t its activity listener.
package com.reactnativestripesdk;

public class o {
    public com.facebook.react.bridge.d z;
    public boolean x;
    public Object t;
}
