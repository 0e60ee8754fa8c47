/*
 * Lets the user search the signed-in user's farmers of status 1 by name and hands the chosen one
 * back to the caller as the activity result. search builds the request from the search box and the
 * optional areaId extra. It runs once at creation and again on each tap of the search button.
 * showData replaces the whole list, and a row tap sets RESULT_OK with the farmer's name, farmerId
 * and farmerType, then finishes.
 */
package com.brarono.green.work.farm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.MerListItem;
import com.brarono.green.presenter.SearchFarmListPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.work.uiadpter.MerListAdapter2;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索并选择一个已通过的农户（可限 "areaId"），返回 "name"、"farmerId"、"farmerType"
 */
public class SearchFarmListActivity extends TranSlucentActivity implements IObjModeView, SuperBaseAdapter.OnItemClickListener {

    /**
     * Final and handed to the adapter; showData refills it in place.
     */
    private final List<MerListItem> farms = new ArrayList<>();
    private MerListAdapter2 adapter;
    private SearchFarmListPresenter presenter;
    private EditText edtSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_farm);
        ((TextView) findViewById(R.id.common_title_text)).setText(R.string.select_farm);
        edtSearch = (EditText) findViewById(R.id.edt_search);
        SuperRecyclerView rcyView = (SuperRecyclerView) findViewById(R.id.rcy_view);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        // Each search returns one unpaged result, so pull-to-refresh and load-more are off.
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        adapter = new MerListAdapter2(this, farms);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
        presenter = new SearchFarmListPresenter(this);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // The first search runs at creation with whatever the box holds, normally nothing.
        search();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void search() {
        Map<String, String> params = new HashMap<>();
        params.put("bdId", AppUtils.findActiveSignInfo().getUserid());
        // Fixed to status 1, whatever the caller passes.
        params.put("status", "1");
        // Trimmed, so a query of only spaces is sent as an empty name.
        params.put("name", edtSearch.getText().toString().trim());
        // areaId is sent only when the caller supplied it; without it the key is absent rather
        // than empty.
        if (getIntent().getStringExtra("areaId") != null) {
            params.put("areaId", getIntent().getStringExtra("areaId"));
        }
        presenter.loadFarmList(params);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        MerListItem farm = (MerListItem) item;
        setResult(RESULT_OK, new Intent().putExtra("name", farm.getName()).putExtra("farmerId", farm.getFarmerId())
                .putExtra("farmerType", farm.getFarmerType()));
        finish();
    }

    @Override
    public void showData(ObjModeBean bean) {
        // Each answer replaces the list, because a new search has no relation to the rows shown
        // before.
        farms.clear();
        farms.addAll((List<MerListItem>) bean.getData());
        adapter.notifyDataSetChanged();
        findViewById(R.id.rl_empty).setVisibility(farms.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // The server message is shown as it stands; unlike the farmer list, there is no fallback
        // text.
        AppUtils.showToast(this, msg);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean response) {
    }
}
