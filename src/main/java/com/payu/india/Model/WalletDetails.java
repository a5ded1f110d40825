/*
 * Describes one payer's wallet and flattens it into a Parcel. Eight strings are written first,
 * then the config and extra-info objects. The creator reads them back by position.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payer's wallet and its state. CREATOR (ModelParcelCreator 4) reads the fields in writeToParcel's order.
 */
public final class WalletDetails implements Parcelable {

    public static final Parcelable.Creator<WalletDetails> CREATOR = new ModelParcelCreator(4);

    public String walletId;
    public String name;
    public String mobile;
    public String email;
    public String token;
    public String status;
    public String message;
    public String reference;
    public ConfigParams config;
    public ExtraInfo extraInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(walletId);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(token);
        dest.writeString(status);
        dest.writeString(message);
        dest.writeString(reference);
        // The two nested objects come last, after all eight strings. Each may be null, and each is
        // written with its class name so the reader can rebuild the right type.
        dest.writeParcelable(config, flags);
        dest.writeParcelable(extraInfo, flags);
    }
}
