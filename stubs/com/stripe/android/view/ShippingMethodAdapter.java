// Stand-in for com.stripe.android.view.ShippingMethodAdapter of the Stripe Android SDK (served only as an AAR): each call is recorded in StandInCalls.
package com.stripe.android.view;

import com.stripe.android.StandInCalls;

public class ShippingMethodAdapter {
    // The SDK's row click handler (R8 name a): the tapped shipping method becomes the selected one.
    public static Object a(ShippingMethodAdapter adapter, ShippingMethodViewHolder holder, android.view.View view) {
        return StandInCalls.record("ShippingMethodAdapter.a", adapter, holder, view);
    }

    public static class ShippingMethodViewHolder {
    }
}
