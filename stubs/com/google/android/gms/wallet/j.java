// Stand-in for com.google.android.gms.wallet.PaymentDataRequest (R8 name j): the request JSON, written as a parcelable.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class j implements Parcelable {
    public final String a;

    public j(String json) {
        this.a = json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
    }
}
