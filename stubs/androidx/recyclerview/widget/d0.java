// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its R8 name d0
// (androidx.recyclerview AAR): the holders that the code writes against d0.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class d0 extends RecyclerView.ViewHolder {
    public d0(View itemView) {
        super(itemView);
    }
}
