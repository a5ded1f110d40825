package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ItemLists;
import com.payu.india.Model.PayloadType;
import com.payu.india.Model.TypedPayload;

/**
 * The PayU India SDK's own Parcelable creator that R8 moved here (name z); kind 22 builds a
 * TypedPayload, reading what TypedPayload.writeToParcel wrote; kind 23 builds an ItemLists, whose
 * two typed lists hold TypedPayload entries (each names its own payload's class).
 */
public final class z implements Parcelable.Creator {
    public final int kind;

    public z(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Kind 23 reads its two lists in the order they were written: primary, then secondary.
        if (this.kind == 23) {
            ItemLists lists = new ItemLists();
            lists.primaryItems = parcel.createTypedArrayList(TypedPayload.CREATOR);
            lists.secondaryItems = parcel.createTypedArrayList(TypedPayload.CREATOR);
            return lists;
        }
        // Any kind other than 22 or 23 fails at once rather than returning null.
        if (this.kind != 22) {
            throw new IllegalArgumentException("No payload creator of kind " + this.kind);
        }
        TypedPayload payload = new TypedPayload();
        // The payload's class name comes first; its loader reads the payload back.
        String className = parcel.readString();
        ClassLoader loader;
        try {
            // The payload's type is known only at run time, so its own class loader reads it; a
            // name this process cannot load makes the parcel unreadable.
            loader = Class.forName(className).getClassLoader();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Reads must follow the write order: class name, header, payload, version.
        payload.header = parcel.readParcelable(PayloadType.class.getClassLoader());
        payload.payload = parcel.readParcelable(loader);
        payload.version = parcel.readInt();
        return payload;
    }

    @Override
    public final Object[] newArray(int size) {
        // newArray must give the same element type that createFromParcel builds for this kind.
        if (this.kind == 23) {
            return new ItemLists[size];
        }
        if (this.kind != 22) {
            throw new IllegalArgumentException("No payload creator of kind " + this.kind);
        }
        return new TypedPayload[size];
    }
}
