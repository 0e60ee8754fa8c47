/*
 * Binds MerListItem records into rows of the draft_list_item layout, showing the name, address and
 * operate time. Every row hides the delete button, the tag area and the head image. When the
 * adapter is built it also reads the first stored SignInfo row through LitePal.
 */
package com.brarono.green.work.uiadpter;

import android.app.Activity;
import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.MerListItem;
import com.brarono.green.been.SignInfo;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class MerListAdapter2 extends SuperBaseAdapter<MerListItem> {

    private Activity activity;
    private Context context;
    private SignInfo signInfo;



    public MerListAdapter2(Activity activity, List<MerListItem> datas) {
        super(activity, datas);
        context = activity;
        // Queried once, at construction, from the local LitePal database, so a later change to
        // SignInfo is not picked up by this adapter.
        signInfo = DataSupport.findFirst (SignInfo.class);
    }


    @Override
    protected int getItemViewLayoutId(int type, MerListItem orderOutItem) {
        return R.layout.draft_list_item;
    }


    // binds an item's data to its views
    @Override
    protected void convert(BaseViewHolder helper, final MerListItem orderOutItem, final int pos) {
        helper.setText (R.id.rec_title,orderOutItem.getName());
        helper.setText (R.id.rec_point_title,orderOutItem.getAddress());
        helper.setText (R.id.tv_time,"提交时间: "+orderOutItem.getOperateTime());
        // These three views are hidden whatever the item holds, so the shared layout shows only
        // the three text fields.
        helper.setVisible (R.id.btn_del,false);
        helper.setVisible (R.id.ll_tag,false);
        helper.setVisible (R.id.farm_head_img,false);
    }


    @Override
    protected void convertPayloads(BaseViewHolder holder, MerListItem data, int position) {

    }

    /**
     * 更新position项
     *
     * @param position
     */
    public void refreshPosition(int position) {
        // Offsets the data index by the header count plus one, so data index 0 with one header
        // notifies adapter position 2. The payload 1 makes this a partial change notification
        // rather than a full rebind.
        notifyItemChanged(position + getHeaderViewCount() + 1, 1);
    }

}
