// Stand-in for com.stripe.android.ApiResultCallback of the Stripe Android SDK (served only as an AAR).
package com.stripe.android;

import com.stripe.android.core.model.StripeModel;

public interface ApiResultCallback<ResultType extends StripeModel> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
