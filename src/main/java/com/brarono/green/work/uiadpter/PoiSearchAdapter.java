/*
 * Lists Baidu map PoiInfo search results in poiaddress_item rows, showing only each result's name
 * in the address text view.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.brarono.green.R;
import com.teyou.commonlib.util.SimpleBaseAdapter;

import java.util.List;

public class PoiSearchAdapter extends SimpleBaseAdapter<PoiInfo> {

    public PoiSearchAdapter(Context context, List<PoiInfo> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.poiaddress_item;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getItemView(int i, View view, ViewHolder holder) {
        // The row view and holder come from SimpleBaseAdapter, and the same view is returned after
        // the name is set.
        PoiInfo p = (PoiInfo) getItem(i);
        TextView name= (TextView) holder.getView(R.id.address);
        name.setText(p.name);
        return view;
    }
}
