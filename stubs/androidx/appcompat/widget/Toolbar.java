// Stand-in for androidx.appcompat.widget.Toolbar: a_3 its menu view, O its menu-mode callback (S),
// G its menu host, whose providers are asked to prepare the menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewGroup;
import androidx.appcompat.app.S;

public class Toolbar extends ViewGroup {
    public final ActionMenuView a_3 = new ActionMenuView();
    public S O;
    public final androidx.core.view.MenuHostHelper G = new androidx.core.view.MenuHostHelper();

    public Toolbar(Context context) {
        super(context);
    }

    // Title and navigation icon of the support action bar (used by Cashfree's subscription screen).
    private CharSequence title;
    private int titleTextColor;
    private android.graphics.drawable.Drawable navigationIcon;

    public Toolbar(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    public android.graphics.drawable.Drawable getNavigationIcon() {
        return navigationIcon;
    }

    public void setNavigationIcon(android.graphics.drawable.Drawable icon) {
        this.navigationIcon = icon;
    }

    // v() collapses an expanded action view (the toolbar's collapse runnable).
    public boolean actionViewCollapsed;

    public void v() {
        actionViewCollapsed = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
