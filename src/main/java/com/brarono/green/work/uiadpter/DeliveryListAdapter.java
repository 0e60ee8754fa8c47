/*
 * Binds DeliveryItem records to delivery_list_item rows, with the time line chosen by a list type
 * fixed when the adapter is built. convert runs fillItem, which sets the farmer, goods and spec
 * labels and then picks the time label from the type and the item's sale type. convertPayloads
 * only reaches the empty onItemBound hook.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.DeliveryItem;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class DeliveryListAdapter extends SuperBaseAdapter<DeliveryItem> {
    private List<DeliveryItem> deliveries;
    private final Context context;
    /**
     * Per the branch comments, 0 is paid, 1 shipped, 2 signed and 3 self-pickup; since it never
     * changes after construction, every row in one adapter takes the same branch.
     */
    private int type;


    public DeliveryListAdapter(Context context, List<DeliveryItem> deliveries, int type) {
        super(context, deliveries);
        this.deliveries = deliveries;

        this.context = context;
        this.type = type;
    }

    @Override
    protected int getItemViewLayoutId(int position, DeliveryItem item) {
        return getLayoutId(position, item);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, DeliveryItem item, int position) {
        onItemBound(holder, item, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeliveryItem item, int position) {
        fillItem(holder, item, position);
    }

    protected int getLayoutId(int position, DeliveryItem dataBean) {
        return R.layout.delivery_list_item;
    }

    protected void onItemBound(BaseViewHolder holder, DeliveryItem dataBean, int position) {

    }

    protected void fillItem(BaseViewHolder holder, DeliveryItem deliveryItem, int position) {
        holder
                .setText(R.id.rec_title, "农户：" + deliveryItem.getFarmerName())
                .setText(R.id.tv_category, "商品：" + deliveryItem.getGoodsName())
                .setText(R.id.tv_regional, "商品规格：" + deliveryItem.getGoodsKindSpec());

        if (deliveryItem.getSaleType() == 0) {
            holder.setText(R.id.tv_status, "");
        } else {
            holder.setText(R.id.tv_status, "");
        }

        // Only type 0 looks at the sale type: sale type 0 labels getDt as the pickup time and any
        // other as the payment time. Type 3 leaves tv_time as the layout gives it and only shows
        // is_take_self_tv, and any other type value sets neither.
        if (type == 0) {//已付款
            if (deliveryItem.getSaleType() == 0) {
                holder.setText(R.id.tv_time, "提货时间：" + deliveryItem.getDt());
            } else {
                holder.setText(R.id.tv_time, "支付时间：" + deliveryItem.getDt());
            }
        } else if (type == 1) {//已发货
            holder.setText(R.id.tv_time, "发货时间：" + deliveryItem.getDt());
        } else if (type == 2) {//已签收
            holder.setText(R.id.tv_time, "签货时间：" + deliveryItem.getDt());
        }else if(type==3) {//自提
            holder.setVisible(R.id.is_take_self_tv,true);
        }
    }
}
