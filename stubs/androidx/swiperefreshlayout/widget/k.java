// Stand-in for SwipeRefreshLayout's SavedState (R8 name androidx.swiperefreshlayout.widget.k): the refreshing flag after the parent state.
package androidx.swiperefreshlayout.widget;

import android.os.Parcel;

/**
 * Has no CREATOR, unlike the library's SavedState, so Parcel.readParcelable cannot rebuild it.
 */
public class k extends androidx.customview.view.b {
    public final boolean c;

    public k(Parcel in) {
        super(in, null);
        this.c = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (c ? 1 : 0));
    }
}
