package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ModelParcelCreator;
import com.payu.india.Model.validateOffer.OfferSummary;
import java.util.HashMap;

/**
 * Convenience fees of a payment: the offer summary and two Serializable fee maps. CREATOR (ModelParcelCreator 13) reads the fields in writeToParcel's order.
 */
public final class FeeData implements Parcelable {

    public static final Parcelable.Creator<FeeData> CREATOR = new ModelParcelCreator(13);

    public OfferSummary summary;
    public HashMap feeMap;
    public HashMap feeOverrides;
    public String currency;
    public String reference;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(summary, flags);
        // Unlike BinDetails' maps, these go in as Serializable. Every key and value must be
        // Serializable, or the write throws. The reader uses readSerializable in these two slots.
        dest.writeSerializable(feeMap);
        dest.writeSerializable(feeOverrides);
        dest.writeString(currency);
        dest.writeString(reference);
    }
}
