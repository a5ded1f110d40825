/*
 * Parcels a payload of any Parcelable type by writing its runtime class name first, then the
 * header, the payload and the version. writeToParcel needs a non-null Parcelable payload;
 * otherwise getClass or the cast throws.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TypedPayload implements Parcelable {
    public static final Parcelable.Creator<TypedPayload> CREATOR = new com.google.android.gms.wallet.z(22);
    public PayloadType header;
    public Object payload;
    public int version;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payload.getClass().getName());
        dest.writeParcelable(this.header, flags);
        dest.writeParcelable((Parcelable) this.payload, flags);
        dest.writeInt(this.version);
    }
}
