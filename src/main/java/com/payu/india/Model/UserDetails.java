/*
 * Parcelable postal address made of four strings. writeToParcel writes line1, city, country and
 * postalCode in the order that ModelParcelCreator kind 7 reads them back.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserDetails implements Parcelable {

    public String line1;
    public String city;
    public String country;
    public String postalCode;

    public UserDetails() {
    }

    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public final void setLine1(String line1) {
        this.line1 = line1;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.line1);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.postalCode);
    }

    /**
     * Used by the kind 7 creator. The int is ignored, and the fields are set afterwards. country
     * has no setter in this class, so it is set only by direct field access or by unparceling.
     */
    public UserDetails(int i) {
    }

    public static final Parcelable.Creator<UserDetails> CREATOR = new ModelParcelCreator(7);
}
