/*
 * Binds each ActivityManageBean to one item_activity_manage row in a SuperBaseAdapter list. A full
 * bind goes from convert to fillItem, which writes the title, the helped-object label, the fee,
 * the deadline and the sign-up count. The payload path goes from convertPayloads to the empty
 * onItemBound hook. The layout comes from getLayoutId, so a subclass can override either of those
 * hooks or the layout choice.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.ActivityManageBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ActivityManageAdapter extends SuperBaseAdapter<ActivityManageBean> {
    public ActivityManageAdapter(Context context, List<ActivityManageBean> mData) {
        super(context, mData);
    }

    @Override
    protected int getItemViewLayoutId(int position, ActivityManageBean item) {
        return getLayoutId(position, item);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, ActivityManageBean item, int position) {
        onItemBound(holder, item, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityManageBean item, int position) {
        fillItem(holder, item, position);
    }

    protected void fillItem(BaseViewHolder holder, ActivityManageBean item, int position) {
        holder.setText(R.id.activity_manage_title_tv, item.getTitle());
        holder.setText(R.id.activity_manage_object_tv, "扶助对象：" + item.getHelpObject());
        // Appending an empty string turns the fee value into text before it reaches setText.
        holder.setText(R.id.activity_manage_love_tv, item.getFee() + "");
        holder.setText(R.id.activity_manage_time_tv, "截止时间" + item.getAbortTime());
        // Shows signed-up count over capacity, e.g. 3 of 10 gives "已报名 3/10".
        holder.setText(R.id.activity_manage_people_tv, "已报名 " + item.getAlreadyPeopleNumber() + "/" + item.getPeopleNumber());
    }

    protected int getLayoutId(int position, ActivityManageBean item) {
        return R.layout.item_activity_manage;
    }

    protected void onItemBound(BaseViewHolder holder, ActivityManageBean dataBean, int position) {

    }
}
