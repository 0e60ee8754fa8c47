/*
 * Renders a goods item's delivery records as a vertical timeline, one inner_deli_layout row per
 * record. The base adapter calls getItemViewLayoutId, convert and convertPayloads; each casts the
 * item to GoodsInnerDeliery and hands it to deliveryLayout, bindDelivery or the empty
 * onConvertExtra hook, which a subclass can override. The adapter keeps the same list it gives the
 * base class and reads its size at bind time for the numbering and the end markers.
 */
package com.brarono.green.countrysite.adapter;

import android.content.Context;
import android.view.View;

import com.brarono.green.R;
import com.brarono.green.been.GoodsInnerDeliery;
import com.brarono.green.util.AppUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 商品物流信息
 */
public class GoodsDeliveryAdapter extends SuperBaseAdapter {
    /**
     * The same reference passed to super; bindDelivery reads its size, so the list must change
     * only through this shared object.
     */
    private List<GoodsInnerDeliery> deliveries;
    private final Context context;

    @Override
    protected int getItemViewLayoutId(int viewType, Object o) {
        return deliveryLayout(viewType, (GoodsInnerDeliery) o);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, Object o, int position) {
        onConvertExtra(holder, (GoodsInnerDeliery) o, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        bindDelivery(holder, (GoodsInnerDeliery) o, position);
    }

    public GoodsDeliveryAdapter(Context context, List data) {
        super(context, data);
        this.deliveries = data;
        this.context = context;
    }

    protected void bindDelivery(BaseViewHolder holder, final GoodsInnerDeliery delivery, int position) {
        // Rows are numbered in reverse: with 4 records, position 0 shows "4" and position 3 shows
        // "1".
        holder.setText(R.id.tv_no, "" + (deliveries.size() - position))
                .setText(R.id.tv_time, delivery.getHandleTime());
        // Levels 1, 2 and 3 each add a different prefix to the site name; any other level shows
        // the agent name with no prefix. The address and person lines are the same for every
        // level.
        if (delivery.getLevel() == 1) {
            holder.setText(R.id.tv_site, "代理中心：" + delivery.getAgentName())
                    .setText(R.id.tv_addr, "地址：" + delivery.getDetailAddr())
                    .setText(R.id.tv_person, "处理人员：" + delivery.getUserName());
        } else if (delivery.getLevel() == 2) {
            holder.setText(R.id.tv_site, "镇收货点：" + delivery.getAgentName())
                    .setText(R.id.tv_addr, "地址：" + delivery.getDetailAddr())
                    .setText(R.id.tv_person, "处理人员：" + delivery.getUserName());
        } else if (delivery.getLevel() == 3){
            holder.setText(R.id.tv_site, "村收货点：" + delivery.getAgentName())
                    .setText(R.id.tv_addr, "地址：" + delivery.getDetailAddr())
                    .setText(R.id.tv_person, "处理人员：" + delivery.getUserName());
        } else {
            holder.setText(R.id.tv_site, delivery.getAgentName())
                    .setText(R.id.tv_addr, "地址：" + delivery.getDetailAddr())
                    .setText(R.id.tv_person, "处理人员：" + delivery.getUserName());
        }
        // Only the first row shows the top marker. The last row shows the bottom marker and hides
        // the connecting line, so a single-record list shows both markers and no line.
        if (position == 0) {
            holder.setVisible(R.id.top, true);
        } else {
            holder.setVisible(R.id.top, false);
        }
        if (position == deliveries.size() - 1) {
            holder.setVisible(R.id.bottom, true).setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.bottom, false).setVisible(R.id.line, true);
        }
        // The listener is set again on every bind so that a recycled row dials the mobile number
        // of the record it now shows.
        holder.setOnClickListener(R.id.tv_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.dialPhone(context, delivery.getMobile());
            }
        });
    }

    protected int deliveryLayout(int viewType, GoodsInnerDeliery delivery) {
        return R.layout.inner_deli_layout;
    }

    protected void onConvertExtra(BaseViewHolder vho, GoodsInnerDeliery delivery, int pos) {
    }
}
