/*
 * Parcelable payment-option entry with a code, issuer, type, logo, enabled flag and options list.
 * writeToParcel writes these fields in the order that ModelParcelCreator kind 6 reads them.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TransactionDetails extends BaseModel {

    public String code;
    public String issuer;
    public String type;
    public String logoUrl;
    public boolean enabled;
    public ArrayList options;

    public TransactionDetails() {
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        // label comes from BaseModel. It must stay second, between code and issuer, to line up
        // with the reader.
        dest.writeString(this.label);
        dest.writeString(this.issuer);
        dest.writeString(this.type);
        dest.writeString(this.logoUrl);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeTypedList(this.options);
    }

    /**
     * Used by the kind 6 creator. The int argument is ignored, and the fields are assigned after
     * construction.
     */
    public TransactionDetails(int i) {
    }

    public static final Parcelable.Creator<TransactionDetails> CREATOR = new ModelParcelCreator(6);
}
