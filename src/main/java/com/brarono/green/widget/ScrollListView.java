/*
 * A ListView for use inside a scrolling parent: it measures itself to the height of all its rows,
 * so the parent does the scrolling.
 */
package com.brarono.green.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的列表：按全部行的高度显示，不自己滚动
 */
public class ScrollListView extends ListView {

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a size far larger than any list, yet small enough to fit the MeasureSpec
        // size bits, makes ListView measure every row and take their total height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
