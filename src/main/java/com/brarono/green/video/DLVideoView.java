/*
 * A VideoView whose measured size comes straight from the parent's constraints, ignoring the
 * video's own dimensions.
 */
package com.brarono.green.video;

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

    //复写去获得宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // getDefaultSize returns the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED, so
        // the view fills whatever space it is offered.
        int mWidth = getDefaultSize(0, widthMeasureSpec);
        int mHeight = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(mWidth, mHeight);
    }
}
