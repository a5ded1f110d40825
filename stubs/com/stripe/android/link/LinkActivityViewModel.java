// Stand-in for com.stripe.android.link.LinkActivityViewModel of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.link;

import com.stripe.android.StandInCalls;

public class LinkActivityViewModel {
    public static class Companion {
        public Object b(androidx.lifecycle.SavedStateHandle handle, androidx.lifecycle.viewmodel.CreationExtras extras) {
            return com.stripe.android.StandInCalls.record("LinkActivityViewModel.Companion.b", handle, extras);
        }
    }
}
