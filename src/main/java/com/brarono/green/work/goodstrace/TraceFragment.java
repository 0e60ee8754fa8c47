/*
 * Shows one status tab of the bracelet trace list as a paged list that supports pull-to-refresh
 * and load-more. The status type comes from the fragment arguments and is sent as the "status"
 * parameter with each page request built in loadPage. TraceListPresenter answers through the
 * IObjModeView callbacks, which stop the refresh and load-more spinners, close the loading dialog
 * and switch between the list and the empty view. The page field is shared state: it is reset to 1
 * on refresh, on an empty-view tap or on a 100/101 EventBus event, and it advances only after a
 * non-empty page arrives. Tapping a row opens TraceInfoActivity for that record.
 */
package com.brarono.green.work.goodstrace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.presenter.TraceListPresenter;
import com.brarono.green.been.BraceletBean;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.AppUtils;
import com.brarono.green.work.uiadpter.TraceListAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TraceFragment extends Fragment implements IObjModeView, SuperBaseAdapter.OnItemClickListener, SuperRecyclerView.LoadingListener {
    private static String TAG = "TraceFragment";
    private View rootView;
    private Context context;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    //数据部分
    private TraceListAdapter adapter;
    /**
     * Sent as the "rows" parameter, so a full page holds up to 40 records.
     */
    private int pageSize = 40;
    private TraceListPresenter presenter;
    /**
     * The next page to request, counting from 1. showData increments it after appending a
     * non-empty page, so after the first page arrives it is 2 and onLoadMore asks for page 2.
     */
    int page = 1;
    private int type;
    private boolean loaded = false;

    /**
     * Fragments must be created here, because onAttach reads the "type" argument without a null
     * check.
     */
    public static TraceFragment newInstance(int type) {
        TraceFragment fragment = new TraceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Read before onCreateView so that initView and loadPage can use it.
        type = getArguments().getInt("type");
        // Registration lasts from attach to detach, so the fragment keeps receiving refresh events
        // while attached, even when its view is not the one on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_farm, container, false);
        // Binding must come before initView, which uses rcyView.
        ButterKnife.bind(this, rootView);
        // Created before initView because initView ends with the first loadPage call.
        presenter = new TraceListPresenter(this);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);

        // Starts with no data; showData adds the rows to adapter.mData.
        adapter = new TraceListAdapter(getContext(), null, type);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
        loadPage(page);
    }

    private void loadPage(int page) {
        // Each of the three response callbacks below dismisses this dialog.
        DialogUtil.getInstance().showLoadingDialog(getContext());
        SignInfo si = AppUtils.findActiveSignInfo();
        Map<String, String> m = new HashMap<>();
        m.put("bdId", si.getUserid());
        m.put("status", "" + type);
        m.put("page", "" + page);
        m.put("rows", "" + pageSize);
        presenter.loadBraceletList(m);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            // Detaches this view from the presenter when the views go away; onCreateView creates a
            // new presenter if the view is rebuilt.
            presenter.detachView();
        }
    }

    @Override
    public void onItemClick(View itemView, Object item, int position) {
        // The instanceof check also rejects null.
        if (item != null && item instanceof BraceletBean) {
            BraceletBean b = (BraceletBean) item;
            Intent i = new Intent(getContext(), TraceInfoActivity.class);
            // These extra keys must match the ones TraceInfoActivity reads: "type", "gid" and
            // "title".
            i.putExtra("type", type);
            i.putExtra("gid", b.getGoodsNoId());
            i.putExtra("title", "溯源环详情");
            startActivity(i);
            AppUtils.openPageTransition(getActivity());
        }
    }


    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        // Uses page as already advanced by showData, so no increment happens here.
        loadPage(page);
    }

    List<BraceletBean> braceletList;

    private void updateEmptyView() {
        // Shows the list when the adapter holds rows, otherwise the empty view, which can be
        // tapped to reload (see onClick).
        if (adapter != null && adapter.mData.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showData(ObjModeBean obj) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // The response data is cast, unchecked, to a list of BraceletBean.
        braceletList = (List<BraceletBean>) obj.getData();
        if (braceletList != null && braceletList.size() > 0) {
            //正常返回了数据
            if (page == 1) {
                // A first page replaces the existing rows instead of appending to them, so a
                // refresh does not duplicate rows.
                adapter.mData.clear();
            }
            adapter.mData.addAll(braceletList);
            adapter.notifyDataSetChanged();
            // Advances only after a non-empty page: with 40 rows returned for page 1, page becomes
            // 2.
            page++;
        } else {
            // An empty result after the first page marks the end of the list; an empty first page
            // leaves no rows.
            if (page > 1) {
                rcyView.setNoMore(true);
            } else {
                adapter.mData.clear();
                adapter.notifyDataSetChanged();
            }
        }
        updateEmptyView();
    }

    @Override
    public void loadDataOKWithCode(int actionid, ObjModeBean obj) {
        // The fragment uses no action-specific result here; this only ends the loading state.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        updateEmptyView();

    }

    @Override
    public void loadDataFailureWithCode(int actionid, String errorMsg) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // A failure on the first page clears stale rows so the empty view appears; a failed later
        // page keeps the rows already shown.
        if (page == 1) {
            adapter.mData.clear();
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Integer what) {
        if (what==100||what==101){
            page=1;
            loadPage(page);
        }
    }

    @OnClick(R.id.rl_empty)
    public void onClick() {
        // A tap on the empty view retries from the first page.
        page = 1;
        loadPage(page);
    }
}
