/*
 * A VideoView that always takes the size its parent offers, ignoring the video's own dimensions.
 */
package com.brarono.green.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class DLVideoView extends VideoView {
    public DLVideoView(Context context) {
        super(context);
    }

    public DLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST, and 0
        // only for UNSPECIFIED, so the view never shrinks to keep the video's aspect ratio.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
