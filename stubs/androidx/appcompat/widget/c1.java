// Stand-in for R8 class androidx.appcompat.widget.c1, a merged Parcelable.Creator: tag 9 makes material's
// CheckableImageButton saved state (com.google.android.material.internal.b).
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

public class c1 implements Parcelable.ClassLoaderCreator {
    public final int a;

    public c1(int tag) {
        this.a = tag;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new com.google.android.material.internal.b(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new com.google.android.material.internal.b[size];
    }
}
