/*
 * Styling helpers for views and windows: dim and disable a view or restore it, tint a background
 * or text from a color string, and switch the window's secure flag. A color string is applied only
 * when it is non-empty and matches ColorCodeValidator.COLOR_CODE_PATTERN; otherwise the int
 * argument is resolved as a color resource. Null views are skipped without failing.
 */
package com.payu.commonui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

public final class CommonUIViewUtils {
    public static final CommonUIViewUtils INSTANCE = new CommonUIViewUtils();

    /**
     * Sets half opacity and disables the view; enableView reverses both.
     */
    public final void disableView(View view) {
        if (view != null) {
            view.setAlpha(0.5f);
        }
        if (view == null) {
            return;
        }
        view.setEnabled(false);
    }

    public final void enableView(View view) {
        if (view != null) {
            view.setAlpha(1.0f);
        }
        if (view == null) {
            return;
        }
        view.setEnabled(true);
    }

    public final void updateBackgroundColor(Context context, View view, String str, int i) {
        // All checks must pass. A valid code on a view without a background falls through to the
        // fallback, which also finds no background and changes nothing.
        if (str != null && str.length() != 0 && ColorCodeValidator.COLOR_CODE_PATTERN.matcher(str).matches()
                && view != null && view.getBackground() != null) {
            Drawable background = (Drawable) view.getBackground();
            // mutate gives this view its own drawable state, so the tint does not reach other
            // views sharing the same drawable.
            background.mutate();
            background.setTint(Color.parseColor(str));
            return;
        }
        // Invalid or missing color code: fall back to the color resource
        Drawable background2 = view != null ? (Drawable) view.getBackground() : null;
        if (background2 != null) {
            background2.mutate();
            background2.setTint(context.getResources().getColor(i));
        }
    }

    public static final void updateLayoutSecurity(Activity activity, boolean flag) {
        if (flag) {
            activity.getWindow().setFlags( LayoutParams.FLAG_SECURE,
                   LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags( LayoutParams.FLAG_SECURE);
        }
    }

    public final void updateTextColor(Context context, TextView textView, String str, int i) {
        if (str != null && str.length() != 0) {
            if (ColorCodeValidator.COLOR_CODE_PATTERN.matcher(str).matches()) {
                if (textView != null) {
                    textView.setTextColor(Color.parseColor(str));
                    return;
                }
                // A valid code with a null TextView returns here without using the fallback.
                return;
            }
        }
        if (textView != null) {
            textView.setTextColor(context.getColor(i));
        }
    }
}
