/*
 * A RecyclerView that pages. A PagerSnapHelper attached at construction makes each fling settle on
 * a single item, and every non-null adapter is wrapped in PagerAdapterWrapper before RecyclerView
 * receives it.
 */
package com.brarono.green.widget;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 整页翻动的 RecyclerView：每一项占满一页，滑动后停在整页上
 */
public class RecyclerViewPager extends RecyclerView {

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        // Null passes straight through, so setAdapter(null) clears the adapter instead of wrapping
        // nothing.
        super.setAdapter(adapter == null ? null : new PagerAdapterWrapper(this, adapter));
    }

}
