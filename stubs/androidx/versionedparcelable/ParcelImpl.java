// Stand-in for androidx.versionedparcelable.ParcelImpl (versionedparcelable AAR): the parcel's bytes as read.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelImpl implements Parcelable {
    public final byte[] a;

    /**
     * Reads one byte array, whereas the library decodes a VersionedParcelable; there is no CREATOR
     * either.
     */
    public ParcelImpl(Parcel in) {
        this.a = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(a);
    }
}
