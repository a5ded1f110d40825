// Stand-in for androidx.appcompat.widget.ListPopupWindow (R8 name G0): c is its drop-down list.
package androidx.appcompat.widget;

public class G0 {
    public w0 c;
}
