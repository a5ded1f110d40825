// Stand-in for the React Native Stripe SDK's GooglePayButtonView (R8 name com.reactnativestripesdk.G): a view whose
// taps are forwarded to its parent.
package com.reactnativestripesdk;

import android.content.Context;
import android.widget.FrameLayout;

public class G extends FrameLayout {
    public G(Context context) {
        super(context);
    }
}
