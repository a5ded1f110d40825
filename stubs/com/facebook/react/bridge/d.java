// Stand-in for React Native's Promise (R8 name com.facebook.react.bridge.d): a resolves it. React Native is not in this Flutter app.
package com.facebook.react.bridge;

public class d {
    public Object value;

    public void a(Object result) {
        value = result;
    }
}
