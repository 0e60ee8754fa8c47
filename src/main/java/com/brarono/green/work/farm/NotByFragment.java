/*
 * Shows one status page of the signed-in user's farmer list, 20 rows at a time, with
 * pull-to-refresh and load-more. onCreateView reads the status argument, picks the adapter by it
 * and builds the presenter. onResume, onRefresh and onLoadMore set pageNo and call load, and the
 * presenter answers through showData or loadDataFailureWithCode. pageNo is the state these paths
 * share: it is raised before a load-more request and lowered again on failure, and page 1 replaces
 * the list while later pages append.
 */
package com.brarono.green.work.farm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarono.green.R;
import com.brarono.green.been.MerListItem;
import com.brarono.green.presenter.FarmListPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.work.uiadpter.FarmListAdapter;
import com.brarono.green.work.uiadpter.MerListAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 农户列表的一页：status 0 待审核、1 已通过、2 未通过。已通过的可添加商品、看其商品；
 * 未通过的点开修改，其余点开看详情
 */
public class NotByFragment extends Fragment implements IObjModeView, SuperBaseAdapter.OnItemClickListener,
        SuperRecyclerView.LoadingListener {

    /**
     * Size of each requested page, and also the test for the last page in showData.
     */
    private static final int PAGE_SIZE = 20;
    private int status;
    private int pageNo = 1;
    /**
     * Final and handed to the adapter at creation; it is only changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<MerListItem> farms = new ArrayList<>();
    private SuperBaseAdapter<MerListItem> adapter;
    private SuperRecyclerView rcyView;
    private View emptyView;
    private FarmListPresenter presenter;

    /**
     * The status travels in the arguments bundle, so the fragment must be created here:
     * onCreateView reads getArguments() and would fail on a fragment built without them.
     */
    public static NotByFragment newInstance(int status) {
        NotByFragment fragment = new NotByFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_farm, container, false);
        status = getArguments().getInt("status");
        rcyView = (SuperRecyclerView) view.findViewById(R.id.rcy_view);
        emptyView = view.findViewById(R.id.rl_empty);
        rcyView.setLayoutManager(new LinearLayoutManager(getContext()));
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);
        // Status 1 gets FarmListAdapter; every other status gets MerListAdapter.
        adapter = status == 1 ? new FarmListAdapter(this, farms, true) : new MerListAdapter(this, farms);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
        presenter = new FarmListPresenter(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the list also refreshes when the user comes back
        // from the detail or edit screen that onItemClick opened.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * pi is the page number and ps the page size; each request carries the active user's id as
     * bdId.
     */
    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("bdId", AppUtils.findActiveSignInfo().getUserid());
        params.put("status", String.valueOf(status));
        params.put("pi", String.valueOf(pageNo));
        params.put("ps", String.valueOf(PAGE_SIZE));
        presenter.loadFarms(params);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so that showData appends; loadDataFailureWithCode lowers it
        // again if the request fails.
        pageNo++;
        load();
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        MerListItem farm = (MerListItem) item;
        // Status 2 opens AddFarmInfoActivity and any other status opens FarmInfoViewActivity, both
        // keyed by the farmer id.
        Intent intent = new Intent(getContext(), status == 2 ? AddFarmInfoActivity.class : FarmInfoViewActivity.class);
        intent.putExtra("farmerId", farm.getFarmerId());
        startActivity(intent);
        AppUtils.openPageTransition(getActivity());
    }

    @Override
    public void showData(ObjModeBean bean) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        List<MerListItem> page = (List<MerListItem>) bean.getData();
        // Page 1 replaces the list, so a refresh drops the old rows; later pages append.
        if (pageNo == 1) {
            farms.clear();
        }
        farms.addAll(page);
        // A short page ends paging. With 20 rows more may follow, and with 13 there are no more. A
        // last page of exactly 20 costs one more load, which then returns fewer than 20 rows.
        rcyView.setNoMore(page.size() < PAGE_SIZE);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(farms.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Undoes the raise from onLoadMore. If page 3 fails, pageNo goes back to 2, so the next
        // load-more asks for page 3 again; a failed refresh stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        // Falls back to a fixed message when the server gives none.
        AppUtils.showToast(getContext(), TextUtils.isEmpty(msg) ? "获取农户列表失败" : msg);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean response) {
    }
}
