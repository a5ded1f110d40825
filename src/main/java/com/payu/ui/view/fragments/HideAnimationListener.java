/*
 * Animation listener that, when the animation ends, clears the add-card fragment's consent check
 * and hides the name-on-card layout. The start and repeat callbacks do nothing.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;

public final class HideAnimationListener implements Animation.AnimationListener {

    public final AddCardFragment fragment;

    public HideAnimationListener(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        fragment.setConsentChecked(false);
        View nameOnCardLayout = fragment.getNameOnCardLayout();
        // If the layout is null, only the consent is cleared.
        if (nameOnCardLayout == null) {
            return;
        }
        // GONE rather than INVISIBLE, so the layout gives up its space in the parent.
        nameOnCardLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

}
