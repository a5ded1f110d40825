package com.payu.ui.model.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** PayU's tooltip: a bubble laid over the screen next to the view it explains. */
public final class ViewToolTip {
    /**
     * This class only holds the nested types and is never instantiated.
     */
    private ViewToolTip() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The bubble; a tap on it closes it (DispatchingOnClickListener 10). */
        public static final class TooltipView extends FrameLayout {
            public TooltipView(Context context) {
                super(context);
            }

            /** The bubble was tapped: it is taken off the screen. */
            public static void b(TooltipView tooltipView, View view) {
                ViewGroup parent = (ViewGroup) tooltipView.getParent();
                // A bubble already off the screen has no parent, so a second tap does nothing.
                if (parent != null) {
                    parent.removeView(tooltipView);
                }
            }
        }
    }
}
