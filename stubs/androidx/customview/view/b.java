// Stand-in for androidx.customview.view.AbsSavedState (R8 name b): keeps the superclass state and writes it first.
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b implements Parcelable {
    public final Parcelable a;

    protected b(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.a = superState;
    }

    protected b(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A null read stays null here, while AndroidX substitutes its empty state.
        this.a = superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
    }
}
