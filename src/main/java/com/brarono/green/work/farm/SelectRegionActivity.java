/*
 * Lists the regions below the parent that the caller names and returns the one tapped. onCreate
 * sets up a list with no paging, then sends a single request with the parentId extra. showData
 * fills the list and shows the empty view when no region comes back. A tap sets RESULT_OK with
 * regionId and regionName and finishes, while backing out returns no result data.
 */
package com.brarono.green.work.farm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.RegionInfo;
import com.brarono.green.presenter.SelectRegionPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.work.uiadpter.RegionListAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择下级地区（"parentId" 之下），返回 "regionId"、"regionName"
 */
public class SelectRegionActivity extends TranSlucentActivity implements IObjModeView, SuperBaseAdapter.OnItemClickListener {

    /**
     * Final and handed to the adapter; showData refills it in place.
     */
    private final List<RegionInfo> regions = new ArrayList<>();
    private RegionListAdapter adapter;
    private SelectRegionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        ((TextView) findViewById(R.id.common_title_text)).setText(R.string.select_region);
        SuperRecyclerView rcyView = (SuperRecyclerView) findViewById(R.id.rcy_view);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        adapter = new RegionListAdapter(this, regions);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        presenter = new SelectRegionPresenter(this);
        Map<String, String> params = new HashMap<>();
        // Read straight from the intent; when the caller gave no parentId, the map holds a null
        // value under this key.
        params.put("parentId", getIntent().getStringExtra("parentId"));
        presenter.loadRegionList(params);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        RegionInfo region = (RegionInfo) item;
        // The tapped region goes back as regionId and regionName, and finish then closes the
        // picker.
        setResult(RESULT_OK, new Intent().putExtra("regionId", region.getRegionId()).putExtra("regionName", region.getRegionName()));
        finish();
    }

    @Override
    public void showData(ObjModeBean bean) {
        regions.clear();
        regions.addAll((List<RegionInfo>) bean.getData());
        adapter.notifyDataSetChanged();
        // The empty view shows only when the request returned no regions.
        findViewById(R.id.rl_empty).setVisibility(regions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Only a toast is shown: the list keeps what it had, and this screen offers no retry
        // because refresh is off.
        AppUtils.showToast(this, msg);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean response) {
    }
}
