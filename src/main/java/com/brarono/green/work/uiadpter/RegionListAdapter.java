/*
 * Shows region names in region_item rows. Full binds set the name through bindRegion. Payload
 * binds reach the empty bindExtra, so refreshItem leaves rows unchanged.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.RegionInfo;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class RegionListAdapter extends SuperBaseAdapter {
    private List<RegionInfo> regionList;
    private final Context context;

    public RegionListAdapter(Context context, List list) {
        super(context, list);
        this.regionList = list;
        this.context = context;
    }

    @Override
    protected int getItemViewLayoutId(int i, Object o) {
        return getLayoutId(i, (RegionInfo) o);
    }

    @Override
    protected void convertPayloads(BaseViewHolder c2, Object o, int i) {
        bindExtra(c2, (RegionInfo) o, i);
    }

    @Override
    protected void convert(BaseViewHolder c2, Object o, int i) {
        bindRegion(c2, (RegionInfo) o, i);
    }

    /**
     * Only the region name is bound, and every other view keeps the layout's defaults.
     */
    protected void bindRegion(BaseViewHolder holder, RegionInfo item, int position) {
        holder.setText(R.id.tv_name, item.getRegionName());
    }

    /**
     * The item index is shifted by the header count plus one. For example, index 0 with 0 headers
     * is notified at position 1.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position + getHeaderViewCount() + 1, 1);
    }

    protected int getLayoutId(int index, RegionInfo item) {
        return R.layout.region_item;
    }

    protected void bindExtra(BaseViewHolder holder, RegionInfo data, int index) {

    }
}
