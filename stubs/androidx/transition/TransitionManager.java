// Stand-in for androidx.transition.TransitionManager (transition AAR): runs the framework's delayed transition.
package androidx.transition;

import android.view.ViewGroup;

public class TransitionManager {
    /**
     * A null transition throws here; androidx falls back to its default AutoTransition.
     */
    public static void beginDelayedTransition(ViewGroup sceneRoot, a transition) {
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot, transition.transition);
    }
}
