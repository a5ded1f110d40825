// Stand-in for wlgrx.a of the PhonePe intent SDK (obfuscated package, served only as an AAR): a
// parcelable whose fields this project never reads; it carries one string.
package wlgrx;

import android.os.Parcel;
import android.os.Parcelable;

public class a implements Parcelable {
    public String value;

    public a(Parcel in) {
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
