/*
 * Flattens sections into one ListView list, where each section takes a header row followed by its
 * items, so a section of n items uses n + 1 positions. Subclasses supply counts, data and views by
 * (section, position in section). The base class maps a flat position back with
 * getSectionForPosition and getPositionInSectionForPosition, and builds counts, items, ids, view
 * types and views on that mapping. An in-section position of -1 marks a header, and that is the
 * test every method here uses to tell a header from an item.
 */
package com.brarono.green.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表的适配器：每组一个组头，接着组内各项；子类按 (组, 组内位置) 提供数据和视图
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    /**
     * These are the view types returned to ListView; they must stay in the range 0 to
     * getViewTypeCount() - 1 (here 0 and 1) for view recycling to work.
     */
    private static final int ITEM_TYPE = 0;
    private static final int HEADER_TYPE = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /**
     * 组头在列表中的位置，组不存在时为 -1
     */
    public int getPositionForSection(int section) {
        if (section < 0 || section >= getSectionCount()) {
            return -1;
        }
        // Adds each earlier section's items plus its header. For example, with counts 2 and 3,
        // section 1's header is at 0 + 2 + 1 = 3.
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += getCountForSection(i) + 1;
        }
        return position;
    }

    /** The section of a list position. */
    public int getSectionForPosition(int position) {
        // Subtracts each section's size (items plus header) until the position falls inside one.
        // For example, with counts 2 and 3, position 4 passes section 0 (size 3), leaving 1, which
        // is below section 1's size of 4, so the result is section 1.
        for (int section = 0; section < getSectionCount(); section++) {
            int size = getCountForSection(section) + 1;
            if (position < size) {
                return section;
            }
            position -= size;
        }
        return -1;
    }

    /** The position inside its section of a list position; -1 for a section header. */
    public int getPositionInSectionForPosition(int position) {
        // A section's header is its first row, so subtracting the header position and one more
        // gives -1 for the header and 0 upward for items. For example, position 4 gives 4 - 3 - 1
        // = 0.
        return position - getPositionForSection(getSectionForPosition(position)) - 1;
    }

    @Override
    public int getCount() {
        int count = 0;
        // One header row per section plus its items. For example, counts 2 and 3 give 3 + 4 = 7
        // rows.
        for (int i = 0; i < getSectionCount(); i++) {
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int inSection = getPositionInSectionForPosition(position);
        // Header rows have no data, so getItem returns null for them and getItemId returns -1.
        return inSection < 0 ? null : getItem(getSectionForPosition(position), inSection);
    }

    @Override
    public long getItemId(int position) {
        int inSection = getPositionInSectionForPosition(position);
        return inSection < 0 ? -1 : getItemId(getSectionForPosition(position), inSection);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getPositionInSectionForPosition(position) < 0 ? HEADER_TYPE : ITEM_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        // getItemViewType gives headers and items separate types, so a convertView handed to each
        // builder was made by that same builder.
        return inSection < 0 ? getSectionHeaderView(section, convertView, parent)
                : getItemView(section, inSection, convertView, parent);
    }
}
