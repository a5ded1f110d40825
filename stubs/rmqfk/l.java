// Stand-in for rmqfk.l of the PhonePe intent SDK (obfuscated package, served only as an AAR): a
// parcelable whose fields this project never reads; it carries one string.
package rmqfk;

import android.os.Parcel;
import android.os.Parcelable;

public class l implements Parcelable {
    public String value;

    public l(Parcel in) {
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
