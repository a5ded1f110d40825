/*
 * Parcelable result of a payment call: an id, a status, a numeric code, a PayuConfig, a message
 * and two free-form lists. They are written in field order, with the config as a nested
 * Parcelable.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentResponse2 implements Parcelable {
    public static final Creator<PaymentResponse2> CREATOR = new ModelCreator(10);
    public String paymentId;
    public String status;
    public int code;
    public PayuConfig config;
    public ArrayList details;
    public String message;
    public ArrayList items;

    public PaymentResponse2() {}

    public final void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentId);
        dest.writeString(this.status);
        dest.writeInt(this.code);
        dest.writeParcelable(this.config, flags);
        // writeList tags each element with its type, so details and items may hold any values that
        // Parcel can write.
        dest.writeList(this.details);
        dest.writeString(this.message);
        dest.writeList(this.items);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public PaymentResponse2(int i) {}
}
