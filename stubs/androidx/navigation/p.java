// Stand-in for androidx.navigation.NavBackStackEntryState (R8 name p): id, destination id, arguments, saved state.
package androidx.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class p implements Parcelable {
    public final String a;
    public final int b;
    public final Bundle c;
    public final Bundle d;

    public p(Parcel in) {
        this.a = in.readString();
        this.b = in.readInt();
        this.c = in.readBundle(p.class.getClassLoader());
        this.d = in.readBundle(p.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeInt(b);
        dest.writeBundle(c);
        dest.writeBundle(d);
    }
}
