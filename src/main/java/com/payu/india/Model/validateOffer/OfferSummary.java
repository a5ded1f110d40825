/*
 * Records the result of validating offers and flattens it into a Parcel. It carries a count, two
 * typed lists, three amounts, a currency and two flags, in a fixed order. The creator depends on
 * that order.
 */
package com.payu.india.Model.validateOffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ModelParcelCreator;
import java.util.ArrayList;

/**
 * The outcome of validating offers: SKUs (SkuDetail), amounts, offers (OfferList) and flags. CREATOR (ModelParcelCreator 15) reads the fields in writeToParcel's order.
 */
public final class OfferSummary implements Parcelable {

    public static final Parcelable.Creator<OfferSummary> CREATOR = new ModelParcelCreator(15);

    public int count;
    public ArrayList skus;
    public double amount;
    public double discount;
    public double total;
    public ArrayList offers;
    public String currency;
    public boolean applied;
    public boolean valid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count is written on its own and is not taken from either list.
        dest.writeInt(count);
        // writeTypedList writes the list size and then each element, or -1 for a null list. For
        // example, two SKUs give 2 followed by two SkuDetail bodies.
        dest.writeTypedList(skus);
        dest.writeDouble(amount);
        dest.writeDouble(discount);
        dest.writeDouble(total);
        dest.writeTypedList(offers);
        dest.writeString(currency);
        // Each flag is one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (applied ? 1 : 0));
        dest.writeByte((byte) (valid ? 1 : 0));
    }
}
