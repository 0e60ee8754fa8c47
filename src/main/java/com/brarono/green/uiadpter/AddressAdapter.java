/*
 * ListView adapter for a list of Baidu Poi entries. Each row shows the POI name next to one
 * address string given at construction. Rows are recycled through a holder stored as the view tag,
 * and replaceAll swaps the contents in place and refreshes the list.
 */
package com.brarono.green.uiadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.location.Poi;
import com.brarono.green.R;

import java.util.List;

public class AddressAdapter extends BaseAdapter {


    private String address;
    private Context context;
    private List<Poi> poiList;

    public AddressAdapter(Context context,String address,List<Poi> poiList) {
        this.context = context;
        this.poiList = poiList;
        this.address = address;
    }

    /**
     * Clears and refills the very list passed to the constructor. The caller's list therefore
     * changes too, and it must be mutable and non-null.
     */
    public void replaceAll(List<Poi> list) {
        poiList.clear();
        poiList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports 0 rows, so the list asks getView for nothing.
        return poiList != null ? poiList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return poiList != null ? poiList.get(i) : null;
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        AddressViewHolder holder;
        View view = convertView;
        final Poi info = poiList.get(i);
        if (convertView == null) {
            holder = new AddressViewHolder();
            // Inflated with no parent, so the layout params on the root of address_item are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.address_item, null);
            holder.addressView = (TextView) view.findViewById(R.id.address);
            holder.poiView = (TextView) view.findViewById(R.id.poi);
            view.setTag(holder);
        }else{
            holder = (AddressViewHolder) convertView.getTag();
        }
        holder.poiView.setText(info.getName());
        // Every row shows the same address; only the POI name changes from row to row.
        holder.addressView.setText(address);
        return view;
    }

    static class AddressViewHolder {
        TextView addressView;
        TextView poiView;


    }
}
