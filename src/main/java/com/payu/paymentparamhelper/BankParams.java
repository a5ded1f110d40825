/*
 * Carries one bank's code, name, priority, enabled flag and logo URL across a Parcel.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;
import com.payu.india.Model.ModelParcelCreator;

/**
 * A bank offered for payment. CREATOR (ModelParcelCreator 22) reads the fields in writeToParcel's order.
 */
public class BankParams implements Parcelable {

    public static final Parcelable.Creator<BankParams> CREATOR = new ModelParcelCreator(22);

    public String bankCode;
    public String bankName;
    public int priority;
    public boolean enabled;
    public String logoUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: reorder or insert a field only together with the
        // reading side.
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeInt(priority);
        // The boolean goes as one byte, 1 for true and 0 for false, so the reader must take a
        // byte, not an int.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(logoUrl);
    }
}
