/*
 * Vertical index bar. setSections supplies the labels. onDraw spreads them evenly over the height,
 * and onTouchEvent maps the touch height to a label and reports it while the finger is down or
 * moving.
 */
package com.brarono.green.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：竖排显示各组字母，按住或滑到某个字母时回调
 */
public class BladeView extends View {

    public interface OnSectionSelectedListener {
        void onSectionSelected(String section);
    }

    private String[] sections = new String[0];
    private OnSectionSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2E8B57);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimensionPixelSize(com.brarono.green.R.dimen.text_size_12));
    }

    public void setOnItemClickListener(OnSectionSelectedListener listener) {
        this.listener = listener;
    }

    public void setSections(String[] sections) {
        // Null becomes an empty array, so drawing and touch handling can use length safely.
        this.sections = sections == null ? new String[0] : sections;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sections.length == 0) {
            return;
        }
        // Each label gets an equal slot, e.g. height 260 with 26 labels gives 10 px per slot.
        // Adding textSize/3 to the slot centre roughly centres the text vertically.
        float slot = (float) getHeight() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(sections[i], getWidth() / 2f, slot * i + slot / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without labels or height the touch is not handled, which also avoids dividing by zero.
        if (sections.length == 0 || getHeight() == 0) {
            return false;
        }
        // E.g. y 55 of height 260 with 26 labels gives 5.5, so index 5. A small negative y
        // truncates to 0, and points past the bottom fail the range check.
        int index = (int) (event.getY() / getHeight() * sections.length);
        if (index >= 0 && index < sections.length && listener != null
                && event.getAction() != MotionEvent.ACTION_UP) {
            listener.onSectionSelected(sections[index]);
        }
        // Returning true keeps MOVE events coming after DOWN, so dragging updates the selection.
        return true;
    }
}
