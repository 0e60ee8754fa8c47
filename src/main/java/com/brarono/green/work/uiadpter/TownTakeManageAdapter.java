/*
 * Renders TownTakeManageBean rows in item_town_take_manage with order number, farmer, goods with
 * quantity, and spec, then picks one of three view states from the constructor's mode. Mode 2
 * shows the received label with no scan button. Mode 1 shows the rejection reason and remark. Any
 * other mode shows a scan button whose click passes the row's olsid to the ScanCallback. In that
 * last mode the bound area is shown only when the item's receiving flag is non-zero.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;
import android.view.View;

import com.brarono.green.R;
import com.brarono.green.been.TownTakeManageBean;
import com.brarono.green.work.ScanCallback;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class TownTakeManageAdapter extends SuperBaseAdapter<TownTakeManageBean> {
    int mode;
    ScanCallback listener;
    boolean checkable;
    /**
     * The callback is only invoked from the click handler in the final branch, so it can be null
     * when mode is 1 or 2.
     */
    public TownTakeManageAdapter(Context context, List<TownTakeManageBean> datas, int mode, ScanCallback callback,boolean checkable) {
        super(context, datas);
        this.mode=mode;
        this.listener=callback;
        this.checkable=checkable;
    }


    @Override
    protected int getItemViewLayoutId(int type, TownTakeManageBean townTakeManageBean) {
        return R.layout.item_town_take_manage;
    }


    // binds an item's data to its views
    @Override
    protected void convert(BaseViewHolder helper, final TownTakeManageBean townTakeManageBean,  int pos) {
        helper.setText(R.id.order_num_tv,"订单编号："+  townTakeManageBean.getOrderNo());
        helper.setText(R.id.farm_name_tv,"农户："+  townTakeManageBean.getName());
        // The quantity is appended after a literal x, so goods Apple with number 3 shows as
        // 商品：Applex3.
        helper.setText(R.id.produce_name_tv,"商品："+  townTakeManageBean.getGoodsName()+"x"+townTakeManageBean.getNumber());
        helper.setText(R.id.produce_specification_tv,"商品规格："+  townTakeManageBean.getGoodsKindName()+"、"+townTakeManageBean.getSpecName());
        // This text is set on every row, but it becomes visible only where a branch shows
        // binded_tv.
        helper.setText(R.id.binded_tv,"已收货");
        if (mode==2){
            helper.setVisible(R.id.produce_reason_tv,false);
            helper.setVisible(R.id.produce_remark_tv,false);
            helper.setVisible(R.id.scan_order_tv,false);
            helper.setVisible(R.id.binded_rl,true);
            helper.setVisible(R.id.binded_tv,true);
        }else  if (mode==1){
            // Reason and remark text are filled only in this branch. The other branches hide these
            // views rather than clear them.
            helper.setVisible(R.id.produce_reason_tv,true);
            helper.setVisible(R.id.produce_remark_tv,true);
            helper.setVisible(R.id.binded_rl,false);
            helper.setText(R.id.produce_reason_tv,"拒收原因："+  townTakeManageBean.getReason());
            helper.setText(R.id.produce_remark_tv,"备注：" + townTakeManageBean.getRemark());
        }else {
            helper.setVisible(R.id.produce_reason_tv,false);
            helper.setVisible(R.id.produce_remark_tv,false);
            helper.setVisible(R.id.scan_order_tv,true);
            helper.setVisible(R.id.binded_rl,true);
            helper.setVisible(R.id.binded_tv,false);
            // The listener captures this row's bean, so the olsid sent always matches the row that
            // was tapped.
            helper.setOnClickListener(R.id.scan_order_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onScan(townTakeManageBean.getOlsid());
                }
            });
            // This overrides the binded_rl visibility set a few lines above: a receiving flag of 0
            // hides the area, and any other value shows it.
            if (townTakeManageBean.getIsReceiving()==0){
                helper.setVisible(R.id.binded_rl,false);
            }else {
                helper.setVisible(R.id.binded_rl,true);
            }
        }
    }


    @Override
    protected void convertPayloads(BaseViewHolder holder, TownTakeManageBean data, int position) {

    }
}
