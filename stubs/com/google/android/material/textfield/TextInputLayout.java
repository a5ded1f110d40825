// Stand-in for com.google.android.material.textfield.TextInputLayout (material AAR): a vertical
// LinearLayout around its input that keeps the error text, whether errors show, and its colours.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private CharSequence error;
    private boolean errorEnabled;
    private int boxStrokeColor;
    private ColorStateList hintTextColor;

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * An empty, non-null text turns errors on here; the library's setError returns without
     * enabling them when errors are off and the text is empty.
     */
    public void setError(CharSequence error) {
        this.error = error;
        if (error != null) {
            errorEnabled = true;
        }
    }

    public CharSequence getError() {
        return errorEnabled ? error : null;
    }

    public void setErrorEnabled(boolean enabled) {
        this.errorEnabled = enabled;
        if (!enabled) {
            error = null;
        }
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public void setBoxStrokeColor(int color) {
        this.boxStrokeColor = color;
    }

    public int getBoxStrokeColor() {
        return boxStrokeColor;
    }

    public void setHintTextColor(ColorStateList colors) {
        this.hintTextColor = colors;
    }
}
