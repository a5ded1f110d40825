// Stand-in for jmjou.d of the PhonePe intent SDK (obfuscated package, served only as an AAR): a
// parcelable whose fields this project never reads; it carries nothing.
package jmjou;

import android.os.Parcel;
import android.os.Parcelable;

public class d implements Parcelable {
    public d() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // carries nothing
    }
}
