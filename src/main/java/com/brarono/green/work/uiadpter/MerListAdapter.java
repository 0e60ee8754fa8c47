/*
 * Shows reviewed MerListItem entries in the draft_list_item layout, reused with the delete button,
 * tag area and head image hidden and the edit label shown. The adapter is built from a Fragment:
 * the superclass gets the fragment's activity, the context field gets getContext(), and the first
 * stored SignInfo is read once through LitePal. refreshItem redraws one row by its data position.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.brarono.green.R;
import com.brarono.green.been.MerListItem;
import com.brarono.green.been.SignInfo;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MerListAdapter extends SuperBaseAdapter<MerListItem> {


    private Context context;
    private Fragment fragment;
    private SignInfo signInfo;

    public MerListAdapter(Fragment fragment, List<MerListItem> mData) {
        super(fragment.getActivity(), mData);
        this.context = fragment.getContext();
        signInfo = DataSupport.findFirst(SignInfo.class);
    }

    @Override
    protected int getItemViewLayoutId(int position, MerListItem item) {
        return getLayoutId(position, item);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, MerListItem item, int position) {
        onItemBound(holder, item, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, MerListItem item, int position) {
        fillItem(holder, item, position);
    }

    protected void fillItem(BaseViewHolder holder, MerListItem item, int position) {
        holder.setText(R.id.rec_title, item.getName());
        holder.setText(R.id.rec_point_title, item.getAddress());
        holder.setText(R.id.tv_time, "审核时间: " + item.getOperateTime());
        holder.setVisible(R.id.btn_del, false);
        holder.setVisible(R.id.ll_tag, false);
        holder.setVisible(R.id.tv_edit, true);
        holder.setVisible(R.id.farm_head_img, false);
    }

    public void refreshItem(int position) {
        // The adapter index is the data position plus the header view count plus one, e.g.
        // position 2 with one header gives 4. The value 1 is passed along as the change payload.
        notifyItemChanged(position + getHeaderViewCount() + 1, 1);
    }

    protected int getLayoutId(int position, MerListItem item) {
        return R.layout.draft_list_item;
    }

    protected void onItemBound(BaseViewHolder holder, MerListItem merListItem, int position) {

    }

}
