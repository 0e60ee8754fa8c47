/*
 * A ScrollView with only the two-argument constructor, which is what layout XML inflation uses; it
 * adds no behavior of its own.
 */
package com.brarono.green.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情的整页滚动容器（轮播、名称、价格、数量和网页一起滚动）
 */
public class ScrollableLayout extends ScrollView {
    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
