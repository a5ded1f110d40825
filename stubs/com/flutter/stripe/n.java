// Stand-in for flutter_stripe's platform button view (R8 name com.flutter.stripe.n): a, the method channel its
// presses are reported on.
package com.flutter.stripe;

import io.flutter.plugin.common.MethodChannel;

public class n {
    public final MethodChannel a;

    public n(MethodChannel channel) {
        this.a = channel;
    }
}
