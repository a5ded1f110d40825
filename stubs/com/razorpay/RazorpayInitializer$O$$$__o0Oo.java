// Stand-in for the Razorpay SDK's initializer (R8 name RazorpayInitializer$O$$$__o0Oo): a records the application it was started for.
package com.razorpay;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

public class RazorpayInitializer$O$$$__o0Oo {
    public Application a;

    public static void a(Context context, Application application, RazorpayInitializer$O$$$__o0Oo initializer, Handler handler) {
        initializer.a = application;
    }
}
