/*
 * ListView adapter for picking farmers by name, with a checkbox in each row. The selection is kept
 * in selected as row positions turned into strings: checking rows 0 and 3 stores "0" and "3". It
 * therefore survives row recycling but refers to positions, not names. getItem returns the
 * position itself, not the farmer.
 */
package com.brarono.green.uiadpter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarono.green.R;

import java.util.ArrayList;
import java.util.List;

public class FarmerSelectAdapt extends BaseAdapter {
    /**
     * Raw list of position strings. remove("" + position) removes by String equality, not by
     * index, because the argument is an Object.
     */
    List selected = new ArrayList<String>();
    Context context ;
    List<String>farmers;
    public FarmerSelectAdapt(List farmers,Context context){
        this.farmers = farmers;
        this.context = context;
    }
    @Override
    public int getCount() {
        // farmers must be non-null, since its size is read directly.
        return farmers.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FarmerViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.farmerselect_item, null);

            holder = new FarmerViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.imagehead);
            holder.nameView = (TextView) convertView.findViewById(R.id.farmername);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder= (FarmerViewHolder) convertView.getTag();

        }
        holder.nameView.setText(farmers.get(position));
        // The listener is cleared before setChecked, so that restoring a recycled row's state does
        // not fire the old listener and add or remove the wrong position.
        holder.checkBox.setOnCheckedChangeListener(null);
        // The box is checked only when this position's string is in selected.
        holder.checkBox.setChecked(selected.contains(""+position));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        selected.add(""+position);
                        Log.d("已选农户数量：",""+selected.size());
                    }else{
                        selected.remove(""+position);
                        Log.d("已选农户数量：",""+selected.size());
                    }
                }
            });

        return convertView;
    }

    static class FarmerViewHolder {
        ImageView imageView;
        TextView nameView;
        CheckBox checkBox;
    }
}
