/*
 * Binds VillageTakeBean orders into item_village_take rows: farmer logo, name, address, goods,
 * quantity, spec, creation time and order number. The constructor's mode then decides the text of
 * the shared scan_order_tv button and which TakeDataCallback method its click calls. Mode 0 hides
 * the pickup-time fields and reports the order detail id and olsid through onTabChanged. Any other
 * mode shows the predicted pickup time and sends the farmer, goods, quantity, ids and combined
 * spec to onSubmitted.
 */
package com.brarono.green.work.uiadpter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.green.R;
import com.brarono.green.been.VillageTakeBean;
import com.brarono.green.find.ImageUploader;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.work.TakeDataCallback;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class VillageTakeAdapter extends SuperBaseAdapter<VillageTakeBean> {
    TakeDataCallback listener;
    int mode;
    Context context;
    /**
     * Both click branches call the listener without a null check, so it must be set before any
     * button can be tapped.
     */
    public VillageTakeAdapter(Context context, List<VillageTakeBean> datas, int mode, TakeDataCallback listener) {
        super(context, datas);
        this.context=context;
        this.mode=mode;
        this.listener=listener;
    }


    @Override
    protected int getItemViewLayoutId(int i, VillageTakeBean villageTakeBean) {
        return R.layout.item_village_take ;
    }


    // binds an item's data to its views
    @Override
    protected void convert(BaseViewHolder helper, final VillageTakeBean villageTakeBean, int pos) {
        SimpleDraweeView imageview=(SimpleDraweeView) helper.getView(R.id.farm_head_iv);
        // The instance is obtained on every bind, with its return value discarded, before the
        // static getImageUrl turns the logo into the URL to load.
        ImageUploader.getInstance(context);
        ImageUtils.loadImage(imageview, ImageUploader.getImageUrl(villageTakeBean.getLogo()));
        helper.setText(R.id.farm_name_tv,villageTakeBean.getName());
        helper.setText(R.id.farm_local_tv,villageTakeBean.getDetailAddr());
        helper.setText(R.id.produce_name_tv,villageTakeBean.getGoodsName());
        helper.setText(R.id.produce_num_tv,"x"+villageTakeBean.getNumber());
        // Kind and spec name are joined with 、, so kind Large and spec 5kg show as Large、5kg.
        // onSubmitted receives the same joined string.
        helper.setText(R.id.order_need,(villageTakeBean.getGoodsKindName()+"、"+villageTakeBean.getSpecName()));
        helper.setText(R.id.order_time_tv,villageTakeBean.getGmtCreate());
        helper.setText(R.id.order_num_tv,villageTakeBean.getOrderNo());
        // Both branches set the visibility of the pickup-time title and value, so a recycled row
        // switches cleanly between modes.
        if (mode == 0){
            helper.setVisible(R.id.take_time_title_tv,false)
                    .setVisible(R.id.take_time_tv,false);
            helper.setText(R.id.scan_order_tv,"收货时间");
            // Each bind replaces the previous click listener with one that captures the current
            // row's bean.
            helper.setOnClickListener(R.id.scan_order_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTabChanged(villageTakeBean.getOrderDetailId(),villageTakeBean.getOlsid());
                }
            });
        }else {
            helper.setVisible(R.id.take_time_title_tv,true)
                    .setVisible(R.id.take_time_tv,true);
            helper.setText(R.id.take_time_tv,villageTakeBean.getPredictTakeTime());
            helper.setText(R.id.scan_order_tv,"扫码收货");
            helper.setOnClickListener(R.id.scan_order_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arguments go in this order: farmer name, goods name, quantity, olsid,
                    // order detail id, then the kind-and-spec string.
                    listener.onSubmitted(villageTakeBean.getName(),villageTakeBean.getGoodsName()
                            , villageTakeBean.getNumber(),villageTakeBean.getOlsid(),villageTakeBean.getOrderDetailId()
                            ,villageTakeBean.getGoodsKindName()+"、"+villageTakeBean.getSpecName());
                }
            });
        }
    }



    @Override
    protected void convertPayloads(BaseViewHolder villageTakeBeanMyViewHolder, VillageTakeBean villageTakeBean, int pos) {



    }
}
