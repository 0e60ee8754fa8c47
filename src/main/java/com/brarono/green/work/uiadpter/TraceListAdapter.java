/*
 * Renders BraceletBean entries in trace_list_item with farmer name, goods name, trace-ring number
 * and quantity. The commit time is labelled according to the type given at construction. Type 2 is
 * labelled as a sign-for time and type 3 as a rejection time. Both the full bind and the payload
 * bind fill the same fields. They differ only in the label for type 1: supply time in convert and
 * processing time in convertPayloads.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.BraceletBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class TraceListAdapter extends SuperBaseAdapter<BraceletBean> {
    /**
     * This holds the same list reference that is handed to the superclass.
     */
    private List<BraceletBean> beans;
    private final Context context;
    private int type;

    public TraceListAdapter(Context context, List<BraceletBean> datas,int type) {
        super(context, datas);
        this.beans = datas;
        this.context = context;
        this.type = type;
    }

    @Override
    protected int getItemViewLayoutId(int type, BraceletBean braceletBean) {
        return R.layout.trace_list_item;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, final BraceletBean item , int position) {
        // Each setText returns the holder, which is what lets these calls chain.
        helper.setText(R.id.rec_title,"农户名称：" + item.getFarmerName())
                .setText(R.id.tv_name,"商品名称：" + item.getGoodsName())
                .setText(R.id.tv_bracelet,"溯源环：" + item.getGoodsNo())
                .setText(R.id.tv_num,"数量：" + item.getGoodsNum());
        // For any type other than 1, 2 or 3, tv_time is not set here and keeps whatever text the
        // view already had.
        if (type == 1){
            helper.setText(R.id.tv_time,"处理时间：" + item.getCommitTime());
        }else if (type == 2){
            helper.setText(R.id.tv_time,"签收时间：" + item.getCommitTime());
        }else if (type == 3){
            helper.setText(R.id.tv_time,"拒收时间：" + item.getCommitTime());
        }
    }

    // binds an item's data to its views
    @Override
    protected void convert(BaseViewHolder helper, final BraceletBean item , int position) {
        helper.setText(R.id.rec_title,"农户名称：" + item.getFarmerName())
                .setText(R.id.tv_name,"商品名称：" + item.getGoodsName())
                .setText(R.id.tv_bracelet,"溯源环：" + item.getGoodsNo())
                .setText(R.id.tv_num,"数量：" + item.getGoodsNum());
        // Type 1 gets the supply-time label in the full bind, whereas the payload bind labels it
        // as a processing time.
        if (type == 1){
            helper.setText(R.id.tv_time,"供货时间：" + item.getCommitTime());
        }else if (type == 2){
            helper.setText(R.id.tv_time,"签收时间：" + item.getCommitTime());
        }else if (type == 3){
            helper.setText(R.id.tv_time,"拒收时间：" + item.getCommitTime());
        }
    }
}
