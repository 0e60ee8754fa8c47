/*
 * Turns a ListView click at a flat list position into a click on a section header or on an item
 * within a section. The listener passed to setOnItemClickListener is wrapped in a plain
 * AdapterView listener. That wrapper subtracts the header views the ListView adds and unwraps a
 * HeaderViewListAdapter to reach the SectionedBaseAdapter. It then asks the adapter for the row's
 * section and its position within that section, and routes the click by whether that position is
 * negative.
 */
package com.brarono.green.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 分组列表：点击时按 (组, 组内位置) 回调
 */
public class PinnedHeaderListView extends ListView {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int section, int position, long id);

        void onSectionClick(AdapterView<?> parent, View view, int section, long id);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks on the ListView's own added header views (raw position below 0), and
                // clicks on an adapter that isn't a SectionedBaseAdapter, are dropped without
                // calling the listener.
                int rawPosition = position - getHeaderViewsCount();
                if (rawPosition < 0 || !(getAdapterWithoutHeaders() instanceof SectionedBaseAdapter)) {
                    return;
                }
                SectionedBaseAdapter adapter = (SectionedBaseAdapter) getAdapterWithoutHeaders();
                int section = adapter.getSectionForPosition(rawPosition);
                int inSection = adapter.getPositionInSectionForPosition(rawPosition);
                // The adapter gives -1 as the in-section position of a section header. For
                // example, with sections of 2 and 3 items, raw position 3 is section 1's header
                // and raw position 4 is item 0 of section 1.
                if (inSection < 0) {
                    listener.onSectionClick(parent, view, section, id);
                } else {
                    listener.onItemClick(parent, view, section, inSection, id);
                }
            }
        });
    }

    /**
     * Once header or footer views are added, ListView hands back a HeaderViewListAdapter wrapping
     * the adapter that was set, so it has to be unwrapped for the instanceof check to find the
     * SectionedBaseAdapter.
     */
    private Object getAdapterWithoutHeaders() {
        return getAdapter() instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) getAdapter()).getWrappedAdapter() : getAdapter();
    }
}
