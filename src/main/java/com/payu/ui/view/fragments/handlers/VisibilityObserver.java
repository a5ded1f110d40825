/*
 * Updates the mobile-number views of a MobileNumberHandler from observed LiveData. Code 0 toggles
 * the progress bar and any other code sets the label text.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class VisibilityObserver implements Observer {

    /**
     * Code 0 expects a Boolean and any other code a String; a value of the wrong type throws
     * ClassCastException.
     */
    public final int kind;
    public final MobileNumberHandler handler;

    public VisibilityObserver(MobileNumberHandler mobileNumberHandler, int i) {
        this.kind = i;
        this.handler = mobileNumberHandler;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MobileNumberHandler mobileNumberHandler = this.handler;
                // True shows the progress bar, while false uses GONE, which removes it from the
                // layout rather than leaving an empty gap.
                if (booleanValue) {
                    ProgressBar progressBar = mobileNumberHandler.mobileProgress;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                ProgressBar progressBar2 = mobileNumberHandler.mobileProgress;
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.GONE);
                    return;
                }
                return;

            default:
                // A null string leaves the label empty, since TextView.setText shows null as no
                // text.
                String str = (String) obj;
                TextView textView = this.handler.mobileLabel;
                if (textView != null) {
                    textView.setText(str);
                }
        }
    }
}
