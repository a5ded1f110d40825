package com.payu.ui.model.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The card-number field of the checkout. */
public class MonitoringEditText extends EditText {
    public MonitoringEditText(Context context) {
        super(context);
    }

    public MonitoringEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitoringEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
