// Stand-in for rmqfk.b of the PhonePe intent SDK (obfuscated package, served only as an AAR): a
// parcelable whose fields this project never reads; it carries one string.
package rmqfk;

import android.os.Parcel;
import android.os.Parcelable;

public class b implements Parcelable {
    public String value;

    public b(Parcel in) {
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
