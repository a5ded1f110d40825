/*
 * Parcels the card number, holder, expiry, request type and token of a standing-instruction card
 * as five strings.
 */
package com.payu.paymentparamhelper.siparams;

import android.os.Parcel;
import android.os.Parcelable;
import com.payu.india.Model.ModelParcelCreator;

/**
 * The card a standing instruction is registered on. CREATOR (ModelParcelCreator 25) reads the fields in writeToParcel's order.
 */
public class SiCardInfo implements Parcelable {

    public static final Parcelable.Creator<SiCardInfo> CREATOR = new ModelParcelCreator(25);

    public String number;
    public String holder;
    public String expiry;
    public com.payu.paymentparamhelper.siparams.enums.SiRequestType requestType;
    public String token;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(holder);
        dest.writeString(expiry);
        // The enum goes as its name, or null when unset, so the reading side must turn it back by
        // name, and a renamed constant no longer matches.
        dest.writeString(requestType == null ? null : requestType.name());
        dest.writeString(token);
    }
}
