/*
 * Binds product entries into pro_draft_list_item rows, showing the name, farmer, sold count, spot
 * stock, presale stock and price. The delete and edit controls are always hidden. Full binds go
 * through bindProItem, and payload binds go through the empty bindExtra. Badges show whether an
 * item is a physical good or a service, and a presale badge appears when a physical good's stock
 * is "0".
 */
package com.brarono.green.work.uiadpter;

import android.app.Activity;
import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.ProListItem;
import com.brarono.green.been.SignInfo;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ProDraftListAdapter extends SuperBaseAdapter {
    private Context context;
    private Activity activity;
    private SignInfo signInfo;

    public ProDraftListAdapter(Activity activity, List<ProListItem> list) {
        super(activity, list);
        this.context = activity;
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
        holder.setVisible(R.id.tv_edit, false);
        holder.setText(R.id.already_sale_tv, "已售出: " + item.getBeenSoldNum());
        holder.setText(R.id.tv_inv, "现货库存: " + item.getInventory());
        holder.setText(R.id.tv_num, "预售库存: " + item.getNumber());
        holder.setText(R.id.tv_price, "销售价格: " + item.getPrice());
        // Goods type 0 shows the physical badge. Any other value shows the service badge and hides
        // the presale badge. The presale badge needs the inventory to equal "0" exactly: "0" shows
        // it, while "00", "5" or null hide it. Because "0".equals is used, a null inventory does
        // not throw.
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
     * The offset is the header count plus one. For example, item 0 with 1 header is notified at
     * position 2, with payload 1.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position + getHeaderViewCount() + 1, 1);
    }

    protected int getLayoutId(int index, ProListItem item) {
        return R.layout.pro_draft_list_item;
    }

    /**
     * With this body empty, a refreshItem call leaves the row's views unchanged.
     */
    protected void bindExtra(BaseViewHolder holder, ProListItem data, int index) {

    }
}
