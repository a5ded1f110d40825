// Stand-in for the appcompat widget callback R8 named s1 (ListPopupWindow selection): the index to select.
package androidx.appcompat.widget;

public interface s1 {
    void selectIndex(int position, boolean selected);
}
