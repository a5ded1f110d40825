// Stand-in for LinearLayoutManager.SavedState (R8 name androidx.recyclerview.widget.u): anchor position, offset, layout from end.
package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

public class u implements Parcelable {
    public int a;
    public int b;
    public boolean c;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c ? 1 : 0);
    }
}
