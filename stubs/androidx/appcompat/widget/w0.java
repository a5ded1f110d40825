// Stand-in for androidx.appcompat.widget.DropDownListView (R8 name w0): a ListView that can hide its selection.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class w0 extends ListView {
    public boolean listSelectionHidden;

    public w0(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }
}
