/*
 * Builds one banner page view with createView and later fills it with the data item at a position.
 */
package com.brarono.green.widget.cbanner;

import android.content.Context;
import android.view.View;

/**
 * 轮播页的视图：createView 建一页，updateView 给它填第 position 条数据
 */
public interface Holder<T> {
    View createView(Context context);

    void updateView(Context context, int position, T data);
}
