/*
 * Lists orders in the order_trace_item layout and reuses its ids for other data: rec_title holds
 * the goods name, tv_name the order number, tv_num a time line and tv_time a status word. The base
 * adapter's callbacks cast each item to OrderTraceItem and hand it to itemLayout, bindOrderItem or
 * the empty onConvertExtra hook.
 */
package com.brarono.green.countrysite.adapter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.OrderTraceItem;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 订单详情适配器
 */
public class OrderTraceItemAdapter extends SuperBaseAdapter {

    private final Context context;
    private List<OrderTraceItem> items;

    @Override
    protected int getItemViewLayoutId(int viewType, Object o) {
        return itemLayout(viewType, (OrderTraceItem) o);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, Object o, int position) {
        onConvertExtra(holder, (OrderTraceItem) o, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        bindOrderItem(holder, (OrderTraceItem) o, position);
    }

    public OrderTraceItemAdapter(Context context, List data) {
        super(context, data);
        this.items = data;
        this.context = context;
    }

    protected void bindOrderItem(BaseViewHolder holder, OrderTraceItem item, int position) {
        holder.setText(R.id.rec_title, item.getGoodsName())
                .setText(R.id.tv_name, "订单编号：" + item.getOrderNo());
        // Only order status "0" (awaiting shipment) and "1" (shipped) fill the time and status
        // texts; any other status clears them.
        if (item.getOrderStatus().equals("0")) {
            holder.setText(R.id.tv_num, "处理时间：" + item.getCommitTime())
                    .setText(R.id.tv_time, "待发货");
        } else if (item.getOrderStatus().equals("1")) {
            holder.setText(R.id.tv_num, "发货时间：" + item.getCommitTime())
                    .setText(R.id.tv_time, "已发货");
        } else {
            // Blanking the texts matters because rows are recycled: without it, an order with an
            // unknown status would show the previous order's time and status.
            holder.setText(R.id.tv_num, "")
                    .setText(R.id.tv_time, "");
        }
        // The sale-type tag belongs to the shared layout but has no meaning for orders, so it is
        // hidden on every bind.
        holder.setVisible(R.id.tv_sale_type, false);
    }

    /**
     * The same layout OrderInnerTraceAdapter uses for its rows.
     */
    protected int itemLayout(int viewType, OrderTraceItem item) {
        return R.layout.order_trace_item;
    }

    /**
     * Empty, so a payload-only update leaves the row as it was last fully bound.
     */
    protected void onConvertExtra(BaseViewHolder viewHolder, OrderTraceItem item, int position) {
    }
}
