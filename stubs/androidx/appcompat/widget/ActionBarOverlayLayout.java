// Stand-in for androidx.appcompat.widget.ActionBarOverlayLayout: d the action bar top, w its running animator, x the animator listener, b() cancels it.
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public View d;
    public ViewPropertyAnimator w;
    public final Animator.AnimatorListener x = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            w = null;
        }
    };

    public ActionBarOverlayLayout(Context context) {
        super(context);
        d = new View(context);
        addView(d);
    }

    public void b() {
        if (w != null) {
            w.cancel();
        }
    }
}
