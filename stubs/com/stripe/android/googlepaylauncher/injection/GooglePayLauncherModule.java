// Stand-in for com.stripe.android.googlepaylauncher.injection.GooglePayLauncherModule of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.googlepaylauncher.injection;

import com.stripe.android.StandInCalls;

public class GooglePayLauncherModule {
    public static Object a(android.content.Context context, com.stripe.android.payments.core.analytics.ErrorReporter errorReporter, com.stripe.android.core.Logger logger, com.stripe.android.googlepaylauncher.GooglePayEnvironment googlePayEnvironment) {
        return StandInCalls.record("GooglePayLauncherModule.a", context, errorReporter, logger, googlePayEnvironment);
    }
}
