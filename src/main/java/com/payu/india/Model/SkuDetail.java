/*
 * Describes one product an offer covers and flattens it into a Parcel. Strings, a double price,
 * four flags and a nested attributes object are written in a fixed order. The creator depends on
 * that order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product (SKU) an offer applies to. CREATOR (ModelParcelCreator 8) reads the fields in writeToParcel's order.
 */
public final class SkuDetail implements Parcelable {

    public static final Parcelable.Creator<SkuDetail> CREATOR = new ModelParcelCreator(8);

    public String skuId;
    public String skuName;
    public String category;
    public double price;
    public String currency;
    public boolean inStock;
    public boolean available;
    public String imageUrl;
    public String description;
    public boolean taxable;
    public boolean giftable;
    public PaymentOptions attributes;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuId);
        dest.writeString(skuName);
        dest.writeString(category);
        dest.writeDouble(price);
        dest.writeString(currency);
        // Each boolean goes as one byte, 1 for true and 0 for false, so inStock true becomes 1.
        dest.writeByte((byte) (inStock ? 1 : 0));
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeByte((byte) (taxable ? 1 : 0));
        dest.writeByte((byte) (giftable ? 1 : 0));
        // writeParcelable records the nested object's class name before its contents. A null
        // attributes value is written as a null marker.
        dest.writeParcelable(attributes, flags);
    }
}
