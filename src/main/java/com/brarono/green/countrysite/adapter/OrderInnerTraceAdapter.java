/*
 * Shows order handling records in order_trace_item rows: goods name, trace number, helped farmer
 * and handling time, plus a sale-type tag. The base adapter's callbacks cast each item to
 * OrderInnerTrace and hand it to traceLayout, bindTrace or the empty onConvertExtra hook, so a
 * payload-only update changes nothing in the row.
 */
package com.brarono.green.countrysite.adapter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.OrderInnerTrace;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 订单处理记录
 */
public class OrderInnerTraceAdapter extends SuperBaseAdapter {

    private final Context context;
    private List<OrderInnerTrace> traces;

    @Override
    protected int getItemViewLayoutId(int viewType, Object o) {
        return traceLayout(viewType, (OrderInnerTrace) o);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, Object o, int position) {
        onConvertExtra(holder, (OrderInnerTrace) o, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        bindTrace(holder, (OrderInnerTrace) o, position);
    }

    public OrderInnerTraceAdapter(Context context, List data) {
        super(context, data);
        this.traces = data;
        this.context = context;
    }

    protected void bindTrace(BaseViewHolder holder, OrderInnerTrace trace, int position) {
        holder.setText(R.id.rec_title, trace.getGoodsName())
                .setText(R.id.tv_name, "溯源环：" + trace.getGoodsNo())
                .setText(R.id.tv_num, "帮扶农户：" + trace.getFarmerName())
                .setText(R.id.tv_time, "处理时间：" + trace.getHandleTime());
        // Sale type 0 gives the 預售-style 预售 tag on 6fa134; every other value, including unexpected
        // ones, gives 现售 on f6be1a. The background is set in both branches, so a recycled row
        // never keeps the other colour.
        if (trace.getSaleType() == 0) {
            holder.setText(R.id.tv_sale_type, "预售")
                    .setBackgroundColor(R.id.tv_sale_type, context.getResources().getColor(R.color.color_6fa134));
        } else {
            holder.setText(R.id.tv_sale_type, "现售")
                    .setBackgroundColor(R.id.tv_sale_type, context.getResources().getColor(R.color.color_f6be1a));
        }
    }

    /**
     * Shares this row layout with OrderTraceItemAdapter, which fills the same ids differently.
     */
    protected int traceLayout(int viewType, OrderInnerTrace trace) {
        return R.layout.order_trace_item;
    }

    /**
     * Left empty, so subclasses decide what a payload update refreshes.
     */
    protected void onConvertExtra(BaseViewHolder viewHolder, OrderInnerTrace trace, int position) {
    }

}
