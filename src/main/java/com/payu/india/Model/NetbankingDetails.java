/*
 * Holds the forty-eight string values of one net-banking option and flattens them into an Android
 * Parcel. The parcel stores them as forty-eight strings in a row, value1 first, with no names or
 * count. A value's slot is therefore set only by its position. Callers build an instance with the
 * no-argument constructor and set the public fields directly.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The values of a net-banking option, value1 to value48. CREATOR (ModelParcelCreator 5) reads the fields in writeToParcel's order.
 */
public final class NetbankingDetails implements Parcelable {

    /**
     * Unmarshalling goes through this shared creator rather than a nested one. A change to the
     * field order here must also be made where ModelParcelCreator handles 5.
     */
    public static final Parcelable.Creator<NetbankingDetails> CREATOR = new ModelParcelCreator(5);

    /**
     * Any valueN may be null. Parcel.writeString writes null as a marker that reads back as null,
     * not as an empty string.
     */
    public String value1;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;
    public String value8;
    public String value9;
    public String value10;
    public String value11;
    public String value12;
    public String value13;
    public String value14;
    public String value15;
    public String value16;
    public String value17;
    public String value18;
    public String value19;
    public String value20;
    public String value21;
    public String value22;
    public String value23;
    public String value24;
    public String value25;
    public String value26;
    public String value27;
    public String value28;
    public String value29;
    public String value30;
    public String value31;
    public String value32;
    public String value33;
    public String value34;
    public String value35;
    public String value36;
    public String value37;
    public String value38;
    public String value39;
    public String value40;
    public String value41;
    public String value42;
    public String value43;
    public String value44;
    public String value45;
    public String value46;
    public String value47;
    public String value48;

    /**
     * The constructor ModelParcelCreator uses; fields stay at their defaults until it reads them.
     */
    public NetbankingDetails(int i) {
    }

    /**
     * Starts with every field null, for callers that fill the public fields themselves.
     */
    public NetbankingDetails() {
    }

    @Override
    public int describeContents() {
        // No file descriptors travel, since every field is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes run strictly from value1 to value48, and the reader must make exactly 48
        // string reads in the same order. For example, if the value2 write were left out, the
        // reader would put value3's text into value2 and every later field would shift by one.
        dest.writeString(value1);
        dest.writeString(value2);
        dest.writeString(value3);
        dest.writeString(value4);
        dest.writeString(value5);
        dest.writeString(value6);
        dest.writeString(value7);
        dest.writeString(value8);
        dest.writeString(value9);
        dest.writeString(value10);
        dest.writeString(value11);
        dest.writeString(value12);
        dest.writeString(value13);
        dest.writeString(value14);
        dest.writeString(value15);
        dest.writeString(value16);
        dest.writeString(value17);
        dest.writeString(value18);
        dest.writeString(value19);
        dest.writeString(value20);
        dest.writeString(value21);
        dest.writeString(value22);
        dest.writeString(value23);
        dest.writeString(value24);
        dest.writeString(value25);
        dest.writeString(value26);
        dest.writeString(value27);
        dest.writeString(value28);
        dest.writeString(value29);
        dest.writeString(value30);
        dest.writeString(value31);
        dest.writeString(value32);
        dest.writeString(value33);
        dest.writeString(value34);
        dest.writeString(value35);
        dest.writeString(value36);
        dest.writeString(value37);
        dest.writeString(value38);
        dest.writeString(value39);
        dest.writeString(value40);
        dest.writeString(value41);
        dest.writeString(value42);
        dest.writeString(value43);
        dest.writeString(value44);
        dest.writeString(value45);
        dest.writeString(value46);
        dest.writeString(value47);
        // A new field belongs after this write and at the same place in the reader, so the
        // positions of the first 48 stay the same.
        dest.writeString(value48);
    }
}
