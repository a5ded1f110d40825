package com.payu.ui.model.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The card-number field of the checkout: it tells its listener when text is pasted into it. */
public class MonitoringEditText extends EditText {

    /** Told of a paste into the field. */
    public interface OnMonitorListener {
        void onTextPaste();
    }

    private OnMonitorListener monitorListener;

    public MonitoringEditText(Context context) {
        super(context);
    }

    public MonitoringEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitoringEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnMonitorListener(OnMonitorListener listener) {
        monitorListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // super runs first, so the pasted text is already in the field when the listener is told.
        boolean consumed = super.onTextContextMenuItem(id);
        // pasteAsPlainText covers the plain-text paste of the context menu. With no listener, a
        // paste is simply applied.
        if ((id == android.R.id.paste || id == android.R.id.pasteAsPlainText) && monitorListener != null) {
            monitorListener.onTextPaste();
        }
        return consumed;
    }
}
