/*
 * Shows the signed-in user's orders as a paged list and opens a detail screen for the tapped
 * order. initRecyclerView connects an adapter to the shared items list and registers this class
 * for pull-to-refresh and load-more. loadOrders sends the user id, pageIndex and PAGE_SIZE to the
 * presenter. showData appends the page, advances pageIndex and switches between the list and the
 * empty view. onResume and onRefresh reset to page 1 before loading. onLoadMore requests the
 * current pageIndex. Only showData moves pageIndex forward, so a failed load retries the same
 * page.
 */
package com.brarono.green.centersite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.presenter.OrderTraceListPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.OrderTraceItem;
import com.brarono.green.been.SignInfo;
import com.brarono.green.countrysite.adapter.OrderTraceItemAdapter;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.AppUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of the user's orders for order tracking.
 */

public class OrderTraceListActivity extends TranSlucentActivity implements IObjModeView,
        SuperBaseAdapter.OnItemClickListener, SuperRecyclerView.LoadingListener {
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Rows per request; a page shorter than this also marks the end of the list.
     */
    private static final int PAGE_SIZE = 30;
    /**
     * The one-based number of the next page to request; it is sent as a string, e.g. "1".
     */
    private int pageIndex = 1;
    /**
     * Owned by this activity and shared with the adapter, which is told to redraw after each
     * in-place change.
     */
    private List<OrderTraceItem> items;
    private OrderTraceItemAdapter adapter;
    private OrderTraceListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progrow);
        ButterKnife.bind(this);
        commonTitleText.setText("订单跟踪");
        presenter = new OrderTraceListPresenter(this);
        initRecyclerView();


    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);
        items = new ArrayList<>();
        adapter = new OrderTraceItemAdapter(this, items);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
    }

    /**
     * Only onResume passes true; refresh and load-more rely on the list's own indicators instead
     * of the dialog. Example params: userId, page "1", rows "30".
     */
    private void loadOrders(boolean shouldShowLoading) {
        if (presenter != null) {
            if (shouldShowLoading) {
                DialogUtil.getInstance().showLoadingDialog(this);
            }
            SignInfo info = AppUtils.findActiveSignInfo();
            Map<String, String> params = new HashMap<>();
            params.put("userId", info.getUserid());
            params.put("page", "" + pageIndex);
            params.put("rows", "" + PAGE_SIZE);
            presenter.loadOrderTraceList(params);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back on the list (also after shipping an order): start again from the first page
        pageIndex = 1;
        // onResume also runs after onCreate, so the first load comes from here, and returning from
        // a detail screen reloads from page 1.
        loadOrders(true);
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }


    @Override
    public void loadDataOKWithCode(int code, ObjModeBean data) {

    }

    @Override
    public void showData(ObjModeBean data) {
        // Both list indicators and the dialog are stopped first, whatever the payload turns out to
        // be.
        rcyView.completeLoadMore();
        rcyView.completeRefresh();
        DialogUtil.getInstance().dismissLoadingDialog();
        List<OrderTraceItem> traceItems = null;
        try {
            // A payload of another type is treated like an empty page.
            traceItems = (List<OrderTraceItem>) data.getData();
        } catch (ClassCastException e) {
            // payload of another type: treated as no data
        }
        // Example: page 1 with 30 rows clears the list and adds 30, and pageIndex becomes 2; page
        // 2 with 12 rows is fewer than 30, so no more loads follow, and pageIndex becomes 3.
        if (traceItems != null && traceItems.size() > 0) {
            // The list is cleared only when a non-empty first page arrives, so a refresh replaces
            // the rows, and a failed or empty refresh keeps them.
            if (pageIndex == 1) {
                items.clear();
                rlEmpty.setVisibility(View.GONE);
                rcyView.setVisibility(View.VISIBLE);
            }
            if (traceItems.size() < PAGE_SIZE) {
                rcyView.setNoMore(true);
            }
            items.addAll(traceItems);
            adapter.notifyDataSetChanged();
            pageIndex++;
        } else {
            // An empty first page shows the empty view; an empty later page just ends loading
            // more.
            if (pageIndex == 1) {
                showEmptyView();
            } else {
                rcyView.setNoMore(true);
            }
        }

    }

    private void showEmptyView() {
        rlEmpty.setVisibility(View.VISIBLE);
        rcyView.setVisibility(View.GONE);
    }

    /**
     * pageIndex and items stay as they are, and no message is shown.
     */
    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        rcyView.completeLoadMore();
        rcyView.completeRefresh();
        DialogUtil.getInstance().dismissLoadingDialog();
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        OrderTraceItem item = (OrderTraceItem) o;
        // Status "0" opens OrderWaitOutActivity; any other status opens OrderOutActivity. Both
        // receive the same "orderId" extra.
        if (item.getOrderStatus().equals("0")) {
            Intent intent = new Intent(this, OrderWaitOutActivity.class);
            intent.putExtra("orderId", item.getOrderId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, OrderOutActivity.class);
            intent.putExtra("orderId", item.getOrderId());
            startActivity(intent);
        }
        AppUtils.openPageTransition(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showData replace the list instead of appending.
        pageIndex = 1;
        loadOrders(false);
    }

    @Override
    public void onLoadMore() {
        // pageIndex already points at the next page, because showData advanced it.
        loadOrders(false);
    }
}
