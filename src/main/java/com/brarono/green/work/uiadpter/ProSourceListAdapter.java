package com.brarono.green.work.uiadpter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.brarono.green.R;
import com.brarono.green.been.ProListItem;
import com.brarono.green.been.SignInfo;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.c_2;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Same row layout as drafts, but edit is shown, the time is hidden and a source-type label is
 * added.
 */
public class ProSourceListAdapter extends SuperBaseAdapter {
    private Context context;
    private Fragment fragment;
    private SignInfo signInfo;

    /**
     * getActivity and getContext are read once, so the fragment must be attached when this is
     * built.
     */
    public ProSourceListAdapter(Fragment fragment, List<ProListItem> list) {
        super(fragment.getActivity(), list);
        this.context = fragment.getContext();
        signInfo = DataSupport.findFirst(SignInfo.class);
    }

    @Override
    protected int a(int i, Object o) {
        return getLayoutId(i, (ProListItem) o);
    }

    @Override
    protected void a(c_2 c2, Object o, int i) {
        bindExtra(c2, (ProListItem) o, i);
    }

    @Override
    protected void b(c_2 c2, Object o, int i) {
        bindProItem(c2, (ProListItem) o, i);
    }

    protected void bindProItem(c_2 holder, final ProListItem item, final int position) {
        holder.a(R.id.rec_title, (CharSequence) item.getName());
        holder.a(R.id.tv_farm, (CharSequence) ("帮扶农户:" + item.getFarmer_name()));
        holder.b(R.id.btn_del, false);
        holder.b(R.id.tv_edit, true);
        holder.b(R.id.tv_time,false);
        holder.a(R.id.tv_inv, (CharSequence) ("现货库存: " + item.getInventory()));
        holder.a(R.id.tv_num, (CharSequence) ("预售库存: " + item.getNumber()));
        holder.a(R.id.tv_price, (CharSequence) ("销售价格: " + item.getPrice()));
        // sourceType must be non-null because equals is called on it. "0" reads 普通 and every other
        // value 扶贫.
        if(item.getSourceType().equals("0")){
            holder.a(R.id.tv_sourseType, (CharSequence) "普通");
        }else{
            holder.a(R.id.tv_sourseType, (CharSequence) "扶贫");
        }
        holder.a(R.id.already_sale_tv, (CharSequence) ("已售出: " + item.getBeenSoldNum()));
        // goodsType 0 shows the entity tag, and any other value the service tag. Presell shows
        // only for inventory exactly "0", and null inventory does not throw.
        if(item.getGoodsType()==0){
            holder.b(R.id.tv_entity, true);
            holder.b(R.id.tv_service, false);
            if("0".equals(item.getInventory())){
                holder.b(R.id.tv_presell, true);
            }else {
                holder.b(R.id.tv_presell, false);
            }
        }else{
            holder.b(R.id.tv_presell, false);
            holder.b(R.id.tv_entity, false);
            holder.b(R.id.tv_service, true);
        }
    }

    /**
     * With 2 headers, item 3 notifies adapter index 6, and payload 1 is passed on to the bind.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position + getHeaderViewCount() + 1, 1);
    }

    protected int getLayoutId(int index, ProListItem item) {
        return R.layout.pro_draft_list_item;
    }

    protected void bindExtra(c_2 holder, ProListItem data, int index) {

    }
}
