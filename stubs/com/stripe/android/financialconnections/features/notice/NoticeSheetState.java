// Stand-in for com.stripe.android.financialconnections.features.notice.NoticeSheetState of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.financialconnections.features.notice;

import com.stripe.android.StandInCalls;

public class NoticeSheetState {
    public static class NoticeSheetContent {
    }
}
