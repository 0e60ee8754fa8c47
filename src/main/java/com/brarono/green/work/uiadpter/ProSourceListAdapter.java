/*
 * Binds product entries into pro_draft_list_item rows for a fragment, with the edit view shown and
 * the delete and time views hidden. Rows show the name, farmer, stock counts, price, sold count
 * and a source-type label. Full binds go through bindProItem, and payload binds go to the empty
 * bindExtra. Physical goods get a presale badge when the inventory is "0", and other goods types
 * show a service badge.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.brarono.green.R;
import com.brarono.green.been.ProListItem;
import com.brarono.green.been.SignInfo;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ProSourceListAdapter extends SuperBaseAdapter {
    private Context context;
    private Fragment fragment;
    private SignInfo signInfo;

    public ProSourceListAdapter(Fragment fragment, List<ProListItem> list) {
        super(fragment.getActivity(), list);
        this.context = fragment.getContext();
        signInfo = DataSupport.findFirst(SignInfo.class);
    }

    @Override
    protected int getItemViewLayoutId(int i, Object o) {
        return getLayoutId(i, (ProListItem) o);
    }

    @Override
    protected void convertPayloads(BaseViewHolder c2, Object o, int i) {
        bindExtra(c2, (ProListItem) o, i);
    }

    @Override
    protected void convert(BaseViewHolder c2, Object o, int i) {
        bindProItem(c2, (ProListItem) o, i);
    }

    protected void bindProItem(BaseViewHolder holder, final ProListItem item, final int position) {
        holder.setText(R.id.rec_title, item.getName());
        holder.setText(R.id.tv_farm, "帮扶农户:" + item.getFarmer_name());
        holder.setVisible(R.id.btn_del, false);
        holder.setVisible(R.id.tv_edit, true);
        holder.setVisible(R.id.tv_time,false);
        holder.setText(R.id.tv_inv, "现货库存: " + item.getInventory());
        holder.setText(R.id.tv_num, "预售库存: " + item.getNumber());
        holder.setText(R.id.tv_price, "销售价格: " + item.getPrice());
        // getSourceType() must not be null. "0" shows the ordinary label, and any other value,
        // such as "1", shows the poverty relief label.
        if(item.getSourceType().equals("0")){
            holder.setText(R.id.tv_sourseType, "普通");
        }else{
            holder.setText(R.id.tv_sourseType, "扶贫");
        }
        holder.setText(R.id.already_sale_tv, "已售出: " + item.getBeenSoldNum());
        // The presale badge appears only for goods type 0 with an inventory of exactly "0". It is
        // reset to hidden in every other case so that reused holders stay correct.
        if(item.getGoodsType()==0){
            holder.setVisible(R.id.tv_entity, true);
            holder.setVisible(R.id.tv_service, false);
            if("0".equals(item.getInventory())){
                holder.setVisible(R.id.tv_presell, true);
            }else {
                holder.setVisible(R.id.tv_presell, false);
            }
        }else{
            holder.setVisible(R.id.tv_presell, false);
            holder.setVisible(R.id.tv_entity, false);
            holder.setVisible(R.id.tv_service, true);
        }
    }

    /**
     * The offset is the header count plus one. For example, item 2 with 1 header is notified at
     * position 4.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position + getHeaderViewCount() + 1, 1);
    }

    protected int getLayoutId(int index, ProListItem item) {
        return R.layout.pro_draft_list_item;
    }

    /**
     * This body is empty, so refreshItem triggers no visible change to the row.
     */
    protected void bindExtra(BaseViewHolder holder, ProListItem data, int index) {

    }
}
