/*
 * A Fresco image view that pinch-zooms by scaling the whole view. A ScaleGestureDetector sees
 * every touch event and multiplies the running scale by each gesture step, clamped between 1 and
 * 3. update sets the aspect ratio from the loaded image's size and resets the zoom.
 */
package com.brarono.green.widget.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 可双指缩放的图片
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Running zoom factor, always kept between 1 and MAX_SCALE by onScale and reset to 1 by
     * update.
     */
    private float scale = 1f;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, scale 2.5 with a step factor of 1.4 gives 3.5, which is clamped to
                // 3; shrinking never goes below 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    /**
     * 图片加载完成后按其宽高比显示，缩放复原
     */
    public void update(int imageWidth, int imageHeight) {
        if (imageWidth > 0 && imageHeight > 0) {
            // A zero or negative size leaves the current ratio unchanged, which also avoids
            // dividing by zero.
            setAspectRatio((float) imageWidth / imageHeight);
        }
        scale = 1f;
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While a pinch is in progress the event is consumed here and the base view's touch
        // handling is skipped.
        return scaleDetector.isInProgress() || super.onTouchEvent(event);
    }
}
