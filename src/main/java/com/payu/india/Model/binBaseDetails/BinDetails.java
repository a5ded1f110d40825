package com.payu.india.Model.binBaseDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ModelParcelCreator;
import com.payu.india.Model.BankData;
import com.payu.india.Model.fetchConvenienceFee.FeeResponse;
import com.payu.india.Model.validateOffer.OfferSummary;
import java.util.HashMap;
import java.util.Map;

/**
 * What a card bin tells: its bank, the offers on it and the convenience fees per mode (two maps of mode to FeeResponse, each written as a count and key/value pairs). CREATOR (ModelParcelCreator 10) reads the fields in writeToParcel's order.
 */
public final class BinDetails implements Parcelable {

    public static final Parcelable.Creator<BinDetails> CREATOR = new ModelParcelCreator(10);

    public BankData bankData;
    public OfferSummary offers;
    public HashMap feeResponses;
    public HashMap secondaryFeeResponses;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bankData, flags);
        dest.writeParcelable(offers, flags);
        // The count goes first so the reader knows how many pairs follow. For example, two modes
        // give 2, key, fee, key, fee.
        dest.writeInt(feeResponses.size());
        for (Object entry : feeResponses.entrySet()) {
            dest.writeString((String) ((Map.Entry) entry).getKey());
            dest.writeParcelable((FeeResponse) ((Map.Entry) entry).getValue(), flags);
        }
        // The second map follows the first directly. HashMap iteration order varies, so the reader
        // rebuilds each map by key, not by position.
        dest.writeInt(secondaryFeeResponses.size());
        for (Object entry : secondaryFeeResponses.entrySet()) {
            dest.writeString((String) ((Map.Entry) entry).getKey());
            dest.writeParcelable((FeeResponse) ((Map.Entry) entry).getValue(), flags);
        }
    }
}
