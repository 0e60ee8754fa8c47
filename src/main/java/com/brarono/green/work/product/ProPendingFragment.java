/*
 * Shows the signed-in user's products with status "0" as a paged list with pull-to-refresh and
 * load-more, and opens a detail screen on tap. onResume and onRefresh reset page to 1 and call
 * loadPage, while onLoadMore requests the current page. The presenter answers through showData,
 * loadDataOKWithCode or loadDataFailureWithCode. The page field is shared between request and
 * response: showData advances it only after a non-empty page and uses its value to decide whether
 * to replace or append the adapter data. onCreateView must run before onResume, because it creates
 * the presenter and adapter that the loading path uses.
 */
package com.brarono.green.work.product;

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
import butterknife.Unbinder;

import com.brarono.green.R;
import com.brarono.green.presenter.ProPendingPresenter;
import com.brarono.green.been.ProListItem;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.work.uiadpter.ProListAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProPendingFragment extends Fragment implements IObjModeView, SuperBaseAdapter.OnItemClickListener, SuperRecyclerView.LoadingListener {
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private static String TAG = ProPendingFragment.class.getSimpleName();
    private Context context;
    /**
     * Number of the next page to request. A value of 1 means no non-empty page has loaded since
     * the last reset, which the response handlers check.
     */
    int page = 1;
    private boolean loading = false;
    private View rootView;
    private Unbinder unbinder;
    private ProListAdapter adapter;
    private ProPendingPresenter presenter;
    /**
     * Rows per request, sent as the "ps" parameter.
     */
    private int pageSize = 40;
    /**
     * Rows of the most recent response; showData copies them into the adapter.
     */
    ArrayList<ProListItem> proList;

    public static ProPendingFragment newInstance() {
        ProPendingFragment fragment = new ProPendingFragment();
        return fragment;
    }

    public ProPendingFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_farm, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new ProPendingPresenter(this);

        initRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume refreshes the list whenever the fragment comes
        // back to the foreground, for example after the detail screen closes.
        page = 1;
        loadPage(page);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);
        adapter = new ProListAdapter(this, null);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
    }

    private void loadPage(int page) {
        // The loading dialog opened here is closed by whichever of the three presenter callbacks
        // answers.
        DialogUtil.getInstance().showLoadingDialog(getContext());
        SignInfo mSingInfo = AppUtils.findActiveSignInfo();
        Map params = new HashMap();
        // All request parameters are strings: bdId is the active user's id, status "0" selects
        // this tab's products, pi is the page number and ps the page size.
        params.put("bdId", mSingInfo.getUserid());
        params.put("status", "0");
        params.put("pi", page + "");
        params.put("ps", pageSize + "");
        presenter.loadProList(params);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        // Unbinding clears the bound view fields. Nulling unbinder keeps a later call from
        // unbinding twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        if (o != null && o instanceof ProListItem) {
            Intent intent = new Intent(getContext(), ProductViewActivity.class);
            // ProductViewActivity reads these exact keys: "MerId" as the product id and "type" as
            // an int.
            intent.putExtra("MerId",((ProListItem) o).getGid());
            intent.putExtra("type", 0);
            startActivity(intent);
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
        // There is no reset here because page already points one past the last non-empty page, so
        // this fetches the next one.
        loadPage(page);
    }


    private void updateEmptyView() {
        if (adapter != null && adapter.mData.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showData(ObjModeBean responObj) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        if (responObj != null && responObj.getCode().equals("0")) {
            try {
                proList = (ArrayList<ProListItem>) responObj.getData();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            if (proList != null && proList.size() > 0) {
                // Because page was advanced first, a value of 2 means this response was for page
                // 1, so the old rows are cleared before appending. Example: refresh requests pi=1
                // and gets rows, page becomes 2 and the list is replaced; load-more then requests
                // pi=2, page becomes 3 and the rows are appended.
                page++;
                if (page == 2) {
                    adapter.mData.clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.mData.addAll(proList);
                adapter.notifyDataSetChanged();
            } else {
                // An empty page 1 means the list really is empty, so it is cleared. An empty later
                // page only switches off further load-more.
                if (page == 1) {
                    adapter.mData.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    rcyView.setNoMore(true);
                }
            }
            updateEmptyView();
        }
    }

    @Override
    public void loadDataOKWithCode(int requestCode, ObjModeBean o) {
        // Ends the loading state without touching the rows.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        updateEmptyView();
    }

    @Override
    public void loadDataFailureWithCode(int requestCode, String msg) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // Rows are cleared only when no page has succeeded since the last reset, so a failed
        // load-more keeps what is already shown.
        if (this.page == 1) {
            this.adapter.mData.clear();
            this.adapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }
}
