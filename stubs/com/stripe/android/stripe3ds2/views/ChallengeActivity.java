// Stand-in for com.stripe.android.stripe3ds2.views.ChallengeActivity of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.stripe3ds2.views;

import com.stripe.android.StandInCalls;

public class ChallengeActivity {
    // The SDK's click handler of the challenge screen's buttons (R8 name s).
    public static Object s(ThreeDS2Button button, ChallengeActivity activity, android.view.View view) {
        return StandInCalls.record("ChallengeActivity.s", button, activity, view);
    }
}
