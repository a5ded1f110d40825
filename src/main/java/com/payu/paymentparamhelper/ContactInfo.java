/*
 * Carries the payer's name, e-mail, phone and address across a Parcel as four strings.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;
import com.payu.india.Model.ModelParcelCreator;

/**
 * The payer's contact details. CREATOR (ModelParcelCreator 24) reads the fields in writeToParcel's order.
 */
public class ContactInfo implements Parcelable {

    public static final Parcelable.Creator<ContactInfo> CREATOR = new ModelParcelCreator(24);

    public String name;
    public String email;
    public String phone;
    public String address;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the four may be null. Their order here is what the reading side must follow, so a
        // new field goes at the same position in both.
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(address);
    }
}
