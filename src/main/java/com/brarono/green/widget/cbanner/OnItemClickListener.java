/*
 * Callback for a tapped banner page; it receives the data index, not the pager's page index.
 */
package com.brarono.green.widget.cbanner;

/**
 * 点击轮播页，position 为数据下标
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
