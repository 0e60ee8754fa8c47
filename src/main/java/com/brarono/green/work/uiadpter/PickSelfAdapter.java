/*
 * Shows each DeliveryItem as an item_pick_self row with labelled order number, farmer, goods,
 * buyer, phone, pickup time and spec. The mode fixed at construction decides, row by row, whether
 * the verify-code button or the pickup time is visible. Tapping the button starts
 * TakeProductWithCodeActivity for that row's order and then runs the app's page transition. The
 * context passed in must be an Activity, because the click handler casts it.
 */
package com.brarono.green.work.uiadpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarono.green.R;
import com.brarono.green.been.DeliveryItem;
import com.brarono.green.util.AppUtils;
import com.brarono.green.work.delivery.TakeProductWithCodeActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class PickSelfAdapter extends SuperBaseAdapter<DeliveryItem> {
    private int mode;
    Context context;
    /**
     * A mode of 2 selects the verify-code layout in convert, and any other value selects the time
     * layout.
     */
    public PickSelfAdapter(Context context, List<DeliveryItem> datas,int mode) {
        super(context, datas);
        this.context=context;
        this.mode=mode;
    }


    @Override
    protected int getItemViewLayoutId(int i, final DeliveryItem deliveryItem) {
        return R.layout.item_pick_self ;
    }


    // binds an item's data to its views
    @Override
    protected void convert(BaseViewHolder helper, final DeliveryItem deliveryItem, int pos) {
        helper.setText(R.id.order_id_tv,"订单编号："+deliveryItem.getOrderNo());
        helper.setText(R.id.seller_name_tv,"农户："+deliveryItem.getFarmerName());
        helper.setText(R.id.product_name_tv,"商品："+deliveryItem.getGoodsName());
        helper.setText(R.id.customer_name_tv,"下单人："+deliveryItem.getMemberName());
        helper.setText(R.id.customer_phone_tv,"联系电话："+deliveryItem.getMemberMobile());
        helper.setText(R.id.time_tv,"提货时间："+deliveryItem.getDt());
        helper.setText(R.id.product_kind_tv,"商品规格："+deliveryItem.getGoodsKindSpec());
        // The listener is attached on every bind, even when the button ends up hidden. It captures
        // this row's item, so a recycled view always launches with the order it currently shows.
        helper.setOnClickListener(R.id.verify_code_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TakeProductWithCodeActivity.class);
                // The order number, not a separate id field, is sent under the extra key orderId.
                intent.putExtra("orderId",deliveryItem.getOrderNo());
                context.startActivity(intent);
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not an Activity.
                AppUtils.openPageTransition((Activity) context);
            }
        });
        // Both branches set both views explicitly, because a recycled row otherwise keeps the
        // visibility from its previous bind.
        if (mode==2){
            helper.setVisible(R.id.verify_code_tv,true);
            helper.setVisible(R.id.time_tv,false);
        }else {
            helper.setVisible(R.id.verify_code_tv,false);
            helper.setVisible(R.id.time_tv,true);
        }
    }


    @Override
    protected void convertPayloads(BaseViewHolder villageTakeBeanMyViewHolder, DeliveryItem deliveryItem, int pos) {

    }
}
