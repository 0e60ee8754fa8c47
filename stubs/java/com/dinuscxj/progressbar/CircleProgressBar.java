/* Stand-in for the CircleProgressBar library (not served): a ring filled to the progress, with the percentage in its middle. */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // The maximum is fixed at 100 here, and values are clamped to 0 to 100; the library's view
        // has a maximum that can be set.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgress(int progress, boolean animate) {
        setProgress(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 8;
        RectF ring = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(0xFF2E8B57);
        canvas.drawArc(ring, -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(stroke * 2);
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + stroke / 2, paint);
    }
}
