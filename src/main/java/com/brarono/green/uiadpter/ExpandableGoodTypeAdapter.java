/*
 * Feeds an ExpandableListView with a two-level category tree. The first level is the held
 * GoodsCategory list, and each group's children are the list its getLevelSecond() returns. Counts,
 * items and ids are read from that list on every call, so the caller's later changes appear once
 * the list view refreshes. Group and child rows are inflated once, then recycled through holder
 * objects kept in each view's tag.
 */
package com.brarono.green.uiadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.been.GoodsCategory;

import java.util.List;

/**
 * Two-level list over GoodsCategory groups. Each group's children are its getLevelSecond() list, and
 * the adapter keeps the caller's list rather than a copy.
 */
public class ExpandableGoodTypeAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's top-level list, indexed directly by every getter, so a position past its end
     * throws IndexOutOfBoundsException.
     */
    private List<GoodsCategory> groups;

    private Context context;

    public ExpandableGoodTypeAdapter(List<GoodsCategory> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    //返回一级list中元素个数
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    // 返回每个二级list中元素个数
    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getLevelSecond().size();
    }

    // 获取一级元素
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    // 获取二级元素
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getLevelSecond().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from parsing the category's tid string, so "12" gives 12. A tid that is not a
        // plain decimal integer makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(groups.get(groupPosition).getTid());
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are parsed the same way from the second-level category's tid. A group id and a
        // child id can therefore share a value.
        return Long.parseLong(groups.get(groupPosition).getLevelSecond().get(childPosition).getTid());
    }

    // 一级部分的布局展示
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder ;
        // A fresh row is inflated against the parent with attachToRoot false, so it gets the
        // parent's layout params while the list view attaches it. A recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            // 没有缓存的话就获得对象
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_expand_group, parent, false);
            holder = new GroupViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.groupname);
            holder.imageView= (ImageView) convertView.findViewById(R.id.groupimg);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Only the name text is rebound, so a recycled row shows the new group's name.
        holder.nameView.setText(groups.get(groupPosition).getTname());

        return convertView;
    }

    // 二级部分的布局展示
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder ;
        if (convertView == null) {
            // 没有缓存的话就获得对象
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_expand_child, parent, false);
            holder = new ChildViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.childname);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.nameView.setText(groups.get(groupPosition).getLevelSecond().get(childPosition).getTname());

        return convertView;
    }

    static class GroupViewHolder {
        TextView nameView;
        ImageView imageView;
    }

    static class ChildViewHolder {
        TextView nameView;
    }


    // 二级列表元素可选中
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids tell the list view that each parsed tid identifies the same item across data
        // changes.
        return true;
    }

}
