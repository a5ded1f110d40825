package com.payu.custombrowser.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The snooze loader: a row of dots, one highlighted per frame; each invalidate draws the next
 * frame.
 */
public class SnoozeLoaderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int frame;

    public SnoozeLoaderView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each dot's radius is a quarter of the height. At height 40, radius 10 puts centres at x
        // 10, 40, 70, 100, leaving 10px gaps.
        float radius = getHeight() / 4f;
        for (int i = 0; i < 4; i++) {
            // frame % 4 picks the bright dot; the others are drawn at alpha 80.
            paint.setAlpha(i == frame % 4 ? 255 : 80);
            canvas.drawCircle(radius * (1 + 3 * i), getHeight() / 2f, radius, paint);
        }
        // onDraw advances frame itself, so every redraw steps the animation.
        frame++;
    }
}
