/*
 * ListView adapter for an alphabetical city list. Each row shows a city name, and the first city
 * of each letter group also shows its sort letter as a header. Clicking a name passes the
 * CityInfo's region id and trimmed name to CitySelectActivity.setResult. getPositionForSection
 * finds the first row whose upper-cased first letter matches the section. The list must therefore
 * be sorted by sort letter, or a letter's rows after its first appear without a header.
 */
package com.brarono.green.uiadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.been.CityInfo;
import com.brarono.green.work.CitySelectActivity;

import java.util.List;

public class CityAdapter extends BaseAdapter {


    private CitySelectActivity activity;
    private Context context;
    private List<CityInfo> cities;

    public CityAdapter(Context context, CitySelectActivity activity,List<CityInfo> cities) {
        this.activity = activity;
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities != null ? cities.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return cities != null ? cities.get(i) : null;
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CityViewHolder holder;
        View view = convertView;
        CityInfo cityInfo = cities.get(i);
        if (convertView == null) {
            holder = new CityViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.city_item, null);
            holder.letterView = (TextView) view.findViewById(R.id.tv_letter);
            holder.cityView = (TextView) view.findViewById(R.id.tv_city);
            view.setTag(holder);
        }else{
            holder = (CityViewHolder) convertView.getTag();
        }
        // Example: sort letters "A", "B", "B" give sections 65, 66 and 66, and
        // getPositionForSection(66) is 1. Row 1 shows "B", and row 2 hides its letter.
        int section = getSectionForPosition(i);
        if (i == getPositionForSection(section)) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(cityInfo.getSortLetters());
        }
        else
        {
            // Must be set to GONE explicitly, because a recycled row may have shown a letter
            // before.
            holder.letterView.setVisibility(View.GONE);
        }
        holder.cityView.setText(cityInfo.getRegionName() != null ? cityInfo.getRegionName().trim() : "");
        // The CityInfo is stored on the view tag so the listener reads the row's current item; the
        // listener is replaced on every bind.
        holder.cityView.setTag(cityInfo);
        holder.cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    CityInfo cityInfo = (CityInfo) view.getTag();
                    // The name is trimmed the same way as for display, and a null name becomes an
                    // empty string.
                    activity.setResult(cityInfo.getRegionId(), cityInfo.getRegionName() != null ? cityInfo.getRegionName().trim() : "");
                }
            }
        });
        return view;
    }

    /**
     * The section is the char code of the upper-cased first sort letter, so 'A' gives 65. sortLetters must be
     * non-empty.
     */
    public int getSectionForPosition(int position) {
        return cities.get(position).getSortLetters().toUpperCase().charAt(0);
    }

    /**
     * A linear scan on each call, so every getView costs time in proportion to the list size; it
     * returns -1 when no row has that letter.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cities.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    static class CityViewHolder {
        TextView letterView;
        TextView cityView;


    }
}
