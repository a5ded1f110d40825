// Stand-in for com.stripe.hcaptcha.h of the Stripe Android SDK (served only as an AAR): the
// hCaptcha state listener, parcelled as its three handlers (action first).
package com.stripe.hcaptcha;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class h implements Parcelable {
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final Function0 onOpen;

    public h(Function1 onSuccess, Function1 onFailure, Function0 onOpen) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onOpen = onOpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable((Serializable) onOpen);
        dest.writeSerializable((Serializable) onSuccess);
        dest.writeSerializable((Serializable) onFailure);
    }
}
