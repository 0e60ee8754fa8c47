/*
 * Sectioned adapter that groups CityBean items by firstchar for SectionedBaseAdapter. setData
 * rebuilds a LinkedHashMap from section name to cities. sectionNames copies the map's keys in
 * order, so a section index picks a name and then that section's list. Item rows show regionName,
 * and header rows show the section name. getSection and getSections convert between section names
 * and indexes.
 */
package com.brarono.green.uiadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.been.CityBean;
import com.brarono.green.widget.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CityListAdapter extends SectionedBaseAdapter {

    private List<String> sectionNames;
    private LinkedHashMap<String,List<CityBean>> sectionMap;
    private Context context;
    private CityClickListener listener;

    public CityListAdapter(Context context) {
        this.context = context;
    }
    public void setOnCityClickListener(CityClickListener listener){
        this.listener = listener;
    }

    public void setData(List<CityBean> datas){
        // Null or empty input returns early and keeps the previous sections and items, so the list
        // cannot be cleared this way.
        if (datas == null || datas.isEmpty()){
            return;
        }
        if(sectionMap==null){
            sectionMap = new LinkedHashMap<>();
        }else {
            sectionMap.clear();
        }
        // Sections follow the order in which each first char first appears in datas; they are not
        // sorted. firstchar values B, A, B give the sections [B, A], with two cities under B.
        for (CityBean city : datas) {
            addCity(city.firstchar, city);
        }
        // Rebuilt after the map is filled, so that index i names the map's i-th key.
        sectionNames = new ArrayList<>(sectionMap.keySet());
        notifyDataSetChanged();

    }

    /**
     * Gives -1 both before any data is set and for an unknown name; the index matches getSections.
     */
    public int getSection(String section) {
        return sectionNames != null ?sectionNames.indexOf(section):-1;
    }

    public String[] getSections() {
        if (sectionNames != null){
            return sectionNames.toArray(new String[sectionNames.size()]);
        }
        return null;
    }

    /**
     * Appends the city to its section's list, or creates that list when the section is new or
     * mapped to null.
     */
    private void addCity(String section, CityBean city) {
        if (sectionMap.containsKey(section)) {
            List<CityBean> cities =sectionMap.get(section);
            if (cities == null) {
                cities = new ArrayList<>();
                cities.add(city);
                sectionMap.put(section, cities);
            } else {
                cities.add(city);
            }
        } else {
            List<CityBean> cities =new ArrayList<>();
            cities.add(city);
            sectionMap.put(section, cities);
        }
    }

    @Override
    public CityBean getItem(int section, int position) {
        // section indexes sectionNames and position indexes that section's list, within the ranges
        // given by getSectionCount and getCountForSection.
        String sname = sectionNames.get(section);
        return sectionMap.get(sname).get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        return position;
    }

    @Override
    public int getSectionCount() {
        // Reports 0 until the first non-empty setData, so the list stays empty before data
        // arrives.
        return sectionMap != null ? sectionMap.keySet().size():0;
    }

    @Override
    public int getCountForSection(int section) {
        String sname = sectionNames.get(section);
        return sectionMap.get(sname) != null  ? sectionMap.get(sname).size():0 ;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is ignored.
        convertView = LayoutInflater.from(context).inflate(R.layout.city_list_item, parent, false);
        TextView tv = (TextView) convertView.findViewById(R.id.name_tv);
        tv.setText(getItem(section, position).regionName);
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        // A recycled header is reused as it is and only its text is set; the root of
        // city_head_list_item must be a TextView for these casts.
        if (convertView != null) {
            TextView headerView = (TextView)convertView;
        } else {
            convertView = (TextView)LayoutInflater.from(context).inflate(R.layout.city_head_list_item, parent, false);
        }
        ((TextView) convertView).setText(sectionNames.get(section));
        return convertView;
    }

    public interface CityClickListener{
        void onCityClick(CityBean city);
    }
}
