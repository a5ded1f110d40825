// Stand-in for React Native's WritableNativeMap (R8 name com.facebook.react.bridge.n).
package com.facebook.react.bridge;

import java.util.HashMap;

public class n extends HashMap<String, Object> {
}
