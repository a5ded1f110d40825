/*
 * Holds one entered card and flattens it into a Parcel as four strings followed by a nested card
 * info.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.Olw.CardInfo;

/**
 * A card entered for payment. CREATOR (ModelParcelCreator 1) reads the fields in writeToParcel's order.
 */
public final class CardData implements Parcelable {

    public static final Parcelable.Creator<CardData> CREATOR = new ModelParcelCreator(1);

    public String number;
    public String holder;
    public String expiry;
    public String cvv;
    public CardInfo cardInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(holder);
        dest.writeString(expiry);
        dest.writeString(cvv);
        // This is written last, so a reader takes the four strings first; a null cardInfo still
        // writes a marker that reads back as null.
        dest.writeParcelable(cardInfo, flags);
    }
}
