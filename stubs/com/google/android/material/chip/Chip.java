// Stand-in for material's Chip (material AAR): a checkable compound button; j_2 is the chip group's internal
// listener (set when the chip joins a group) and i the app's own check listener.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox implements com.google.android.material.internal.i {
    public com.google.android.material.internal.h j_2;
    public CompoundButton.OnCheckedChangeListener i;

    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
