// Stand-in for com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable (play-services-basement AAR):
// a Parcelable written as one safe-parcel object (header id 20293 and its size).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes an empty object with no fields; the library's subclasses write their own.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(20293 | 0xffff0000);
        dest.writeInt(0);
    }

    /** A creator for a type this build never reads fields of: it skips the object. */
    public static <T> Parcelable.Creator<T> skipping(java.util.function.Supplier<T> factory, java.util.function.IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                int header = source.readInt();
                int size = (header & 0xffff0000) != 0xffff0000 ? (header >> 16) & 0xffff : source.readInt();
                source.setDataPosition(source.dataPosition() + size);
                return factory.get();
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
