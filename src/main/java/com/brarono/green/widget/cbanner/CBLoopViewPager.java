/*
 * A banner ViewPager that can ignore swipes and reports taps as data positions. With
 * manualPageable false, touch events are neither intercepted nor handed to ViewPager, yet every
 * event still reaches the tap detector. A single tap maps the current page through
 * CBPageAdapter.getRealPosition to a data index for the OnItemClickListener. getFristItem gives
 * the page to start on, which depends on whether looping is on.
 */
package com.brarono.green.widget.cbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 轮播的 ViewPager：可关掉手动翻页；循环时首尾的假页跳回同一数据的页；单击报给 OnItemClickListener
 */
public class CBLoopViewPager extends ViewPager {
    private boolean canLoop = true;
    private boolean manualPageable = true;
    private OnItemClickListener onItemClickListener;
    private final GestureDetector tapDetector;

    public CBLoopViewPager(Context context) {
        super(context);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onItemClickListener != null && getAdapter() != null) {
                    // The adapter is cast to CBPageAdapter here and in dataSize, so only that
                    // adapter type can be set on this pager.
                    onItemClickListener.onItemClick(((CBPageAdapter) getAdapter()).getRealPosition(getCurrentItem()));
                }
                return true;
            }
        });
    }

    /** The page that stands for the first item: one full round in when looping. */
    public int getFristItem() {
        // When looping, the start page is one full round of data in: 4 items gives page 4 with
        // looping and page 0 without.
        return canLoop ? dataSize() : 0;
    }

    /** The page that stands for the last item. */
    public int getLastItem() {
        return dataSize() - 1;
    }

    private int dataSize() {
        return getAdapter() == null ? 0 : ((CBPageAdapter) getAdapter()).getDataSize();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off, nothing is intercepted, so child views keep their touch events.
        return manualPageable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        // The tap detector is fed before the paging check, so taps still report when paging is
        // off. Returning true then consumes the event without letting ViewPager scroll.
        return !manualPageable || super.onTouchEvent(ev);
    }
}
