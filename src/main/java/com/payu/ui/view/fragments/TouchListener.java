/*
 * Touch listener with two modes: mode 0 swallows every event, and any other mode turns each
 * press-down into a click.
 */
package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {

    public final int mode;

    public TouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                // Consumes every touch event
                return true;
            default: {
                boolean result = false;
                // Only ACTION_DOWN calls performClick and is consumed. Moves and ups return false,
                // so a tap clicks once, on its down event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.performClick();
                    result = true;
                }
                return result;
            }
        }
    }

}
