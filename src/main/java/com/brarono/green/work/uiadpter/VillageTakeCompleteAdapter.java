/*
 * Displays completed VillageTakeBean orders in item_village_take_complete with labelled order
 * number, farmer, goods with quantity, ordered spec and the recorded real weight. It holds no
 * state of its own and attaches no click handlers. All of its text is set in convert.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.VillageTakeBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class VillageTakeCompleteAdapter extends SuperBaseAdapter<VillageTakeBean> {


    public VillageTakeCompleteAdapter(Context context, List<VillageTakeBean> datas) {
        super(context, datas);

    }


    @Override
    protected int getItemViewLayoutId(int i, VillageTakeBean villageTakeBean) {
        return R.layout.item_village_take_complete ;
    }


    // binds an item's data to its views
    @Override
    protected void convert(BaseViewHolder helper, VillageTakeBean villageTakeBean, int pos) {
        // Every field is rewritten on each bind, so a recycled row never keeps an older order's
        // text. A null getter result shows as the word null after its label, because of string
        // concatenation.
        helper.setText(R.id.order_num_tv,"订单编号："+villageTakeBean.getOrderNo());
        helper.setText(R.id.farm_name_tv,"农户："+villageTakeBean.getName());
        helper.setText(R.id.produce_name_tv,"商品名称："+villageTakeBean.getGoodsName()+"x"+villageTakeBean.getNumber());
        helper.setText(R.id.produce_specification_tv,"商品规格："+villageTakeBean.getGoodsKindName()+"、"+villageTakeBean.getSpecName());
        helper.setText(R.id.produce_weight_tv,"实际规格："+villageTakeBean.getGoodsRealWeight());
    }


    /**
     * Left empty, so a payload-only change does no rebinding in this adapter.
     */
    @Override
    protected void convertPayloads(BaseViewHolder villageTakeBeanMyViewHolder, VillageTakeBean villageTakeBean, int pos) {

    }
}
