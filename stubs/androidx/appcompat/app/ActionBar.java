// Stand-in for androidx.appcompat.app.ActionBar (appcompat AAR), with its R8 member names:
// q(boolean) = setDisplayHomeAsUpEnabled, w(CharSequence) = setTitle. It drives the support toolbar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    private final Toolbar toolbar;
    private boolean displayHomeAsUp;

    public ActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void q(boolean showHomeAsUp) {
        // Only stored here; appcompat also shows the up arrow.
        this.displayHomeAsUp = showHomeAsUp;
    }

    public boolean isDisplayHomeAsUpEnabled() {
        return displayHomeAsUp;
    }

    public void w(CharSequence title) {
        toolbar.setTitle(title);
    }
}
