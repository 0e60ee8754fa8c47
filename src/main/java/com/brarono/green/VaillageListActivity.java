/*
 * Shows the villages returned for the active sign-in's user id as a letter-grouped list with
 * pinned headers and a side index, and returns the chosen VillageBean to the caller. onCreate
 * wires the views, shows a loading dialog and asks VillageListPresenter to load. The presenter
 * answers through showData or loadDataFailureWithCode, and both of them close that dialog.
 * showData sorts the list before handing it to the adapter, and only then takes the index letters
 * from the adapter, so the blade matches the rows shown.
 */
package com.brarono.green;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.VillageBean;
import com.brarono.green.presenter.VillageListPresenter;
import com.brarono.green.uiadpter.VaillageListAdapter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.VillageBeanComparator;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.widget.BladeView;
import com.brarono.green.widget.PinnedHeaderListView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择村：按首字母分组列出，选中的村作为 "data" 返回；"sel_name" 为当前已选的村名
 */
public class VaillageListActivity extends TranSlucentActivity implements VaillageListAdapter.VillageClickListener, IObjModeView {

    private PinnedHeaderListView listView;
    private BladeView bladeView;
    private VaillageListAdapter adapter;
    private VillageListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        listView = (PinnedHeaderListView) findViewById(R.id.list_view);
        bladeView = (BladeView) findViewById(R.id.blade_view);
        ((TextView) findViewById(R.id.common_title_text)).setText(R.string.select_village);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The header row shows the name passed in as "sel_name", and it takes up list rows ahead
        // of the grouped items.
        View head = View.inflate(this, R.layout.city_locate_head_item, null);
        ((TextView) head.findViewById(R.id.city_name_tv)).setText(getIntent().getStringExtra("sel_name"));
        listView.addHeaderView(head);
        adapter = new VaillageListAdapter(this);
        adapter.setOnVaillageClickListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
                // Clicks arrive as a section plus a row within that section, so the adapter
                // resolves the village from that pair rather than from a flat position.
                onCityClick(adapter.getItem(section, position));
            }

            @Override
            public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
            }
        });
        bladeView.setOnItemClickListener(new BladeView.OnSectionSelectedListener() {
            @Override
            public void onSectionSelected(String s) {
                // Maps a tapped letter to its section and then to the flat row where that section
                // starts; -1 means no such row, so the list stays where it is.
                int position = adapter.getPositionForSection(adapter.getSection(s));
                if (position != -1) {
                    // The header view sits above the first section, so the adapter's row is
                    // shifted by the header count; with one header, row 0 becomes row 1.
                    listView.setSelection(position + listView.getHeaderViewsCount());
                }
            }
        });
        presenter = new VillageListPresenter(this);
        Map<String, String> params = new HashMap<>();
        // The request is keyed by the active sign-in's user id.
        params.put("bdId", AppUtils.findActiveSignInfo().getUserid());
        DialogUtil.getInstance().showLoadingDialog(this);
        presenter.loadVillages(params);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onCityClick(VillageBean village) {
        // The caller reads the village back from the "data" extra of the OK result.
        setResult(RESULT_OK, new Intent().putExtra("data", village));
        finish();
    }

    @Override
    public void showData(ObjModeBean bean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        List<VillageBean> villages = (List<VillageBean>) bean.getData();
        // by first letter, as the blade's sections go
        Collections.sort(villages, new VillageBeanComparator());
        adapter.setData(villages);
        bladeView.setSections(adapter.getSections());
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, TextUtils.isEmpty(msg) ? "获取村列表失败" : msg);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean response) {
    }
}
