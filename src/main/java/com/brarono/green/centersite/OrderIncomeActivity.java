/*
 * A paged list of order income with a summary of total, received and unreceived amounts. loadData
 * sends the user id, the date range, the page index and the page size to the presenter, whose
 * showData reply goes to bindIncomeData. That method redraws the summary only when needRefresh is
 * set, and it replaces rows on page 1 and appends them on later pages. After each non-empty page
 * it moves pageIndex forward. Pull-to-refresh and a new date range reset to page 1 and set
 * needRefresh, while load-more just asks for the current pageIndex. When view_fees is true,
 * tapping a row opens IncomeDetailActivity for that order.
 */
package com.brarono.green.centersite;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.brarono.green.R;
import com.brarono.green.presenter.OrderIncomePresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.IncomeBean;
import com.brarono.green.been.OrderIncome;
import com.brarono.green.been.SignInfo;
import com.brarono.green.countrysite.adapter.OrderIncomeAdapter;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.DatePickerHelper;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.AppUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderIncomeActivity extends TranSlucentActivity implements IObjModeView, SuperBaseAdapter.OnItemClickListener, SuperRecyclerView.LoadingListener {
    /**
     * Rows asked for per request, sent as "ps".
     */
    private static final int PAGE_SIZE = 30;
    private OrderIncomePresenter incomePresenter;
    private IncomeBean incomeBean;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.progressbar)
    CircleProgressBar progressbar;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_unget)
    TextView tvUnget;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.ll_nums)
    LinearLayout llNums;
    /**
     * One-based page to request next; after pages 1 and 2 have loaded, it holds 3.
     */
    private int pageIndex = 1;
    /**
     * Empty until a range is picked, and sent as-is under "start".
     */
    private String startDate = "";
    /**
     * Set when the summary must be redrawn and cleared once it is bound, so later pages of the
     * same range leave the totals and the progress ring alone.
     */
    private boolean needRefresh;
    /**
     * Backing list given to the adapter; rows are then changed through adapter.mData.
     */
    private List<OrderIncome> orderList;
    private OrderIncomeAdapter adapter;
    /**
     * Read from the "view_fees" extra, default false; it decides whether rows can be tapped.
     */
    private boolean viewFees;
    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_income_layout);
        ButterKnife.bind(this);
        incomePresenter = new OrderIncomePresenter(this);
        viewFees = getIntent().getBooleanExtra("view_fees", false);
        initViews();
    }

    private void initViews() {
        commonTitleText.setText("收益");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);
        needRefresh = true;
        orderList = new ArrayList<>();
        adapter = new OrderIncomeAdapter(this, orderList, viewFees);
        rcyView.setAdapter(adapter);
        // The row click listener is registered only when view_fees was passed as true.
        if (viewFees) {
            adapter.setOnItemClickListener(this);
        }
        loadData(true);
    }

    private void loadData(boolean dialog) {
        if (incomePresenter != null) {
            SignInfo signInfo = AppUtils.findActiveSignInfo();
            Map<String, String> params = new HashMap<>();
            // The user id comes from the active sign-in record.
            params.put("uid", signInfo.getUserid());
            params.put("start", startDate);
            params.put("end", endDate);
            // Numbers are sent as strings because the parameter map holds only strings.
            params.put("pi", pageIndex + "");
            params.put("ps", PAGE_SIZE + "");
            incomePresenter.loadIncome(params);
            if (dialog)
                DialogUtil.getInstance().showLoadingDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindIncomeData() {
        if (incomeBean != null) {
            if (needRefresh) {
                // Amounts arrive as strings and are parsed with Float.valueOf, which throws
                // NumberFormatException on text that is not a number.
                float total = Float.valueOf(incomeBean.getTotal_amount());
                float unget = Float.valueOf(incomeBean.getNot_recive_amount());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Progress is the unreceived share of the total as a truncated percent: unget
                    // 50 of total 200 gives 25. The two-argument call is used only on API N and
                    // later.
                    progressbar.setProgress((int) (unget * 100 / total), true);

                } else {
                    progressbar.setProgress((int) (unget * 100 / total));
                }
                // Each amount has its trailing zeros trimmed and is then put into the rmb format
                // string.
                tvGet.setText("已到账" + getString(R.string.rmb, AppUtils.trimTrailingZeros(incomeBean.getRecive_amount())));
                tvUnget.setText("未到账" + getString(R.string.rmb, AppUtils.trimTrailingZeros(incomeBean.getNot_recive_amount())));
                tvTotal.setText(getString(R.string.rmb, AppUtils.trimTrailingZeros(incomeBean.getTotal_amount())));
                llNums.setVisibility(View.VISIBLE);
                // Cleared so that loading more pages does not redraw the summary.
                needRefresh = false;
            }
            if (incomeBean.getList() != null && incomeBean.getList().size() > 0) {
                // On page 1 the old rows are dropped first, so a refresh or a new range replaces
                // the list instead of growing it.
                if (pageIndex == 1) {
                    adapter.mData.clear();
                }
                adapter.mData.addAll(incomeBean.getList());
                adapter.notifyDataSetChanged();
                // Moves forward only after a non-empty page, so the next load-more asks for the
                // following page.
                pageIndex++;
            } else {
                // An empty page after the first marks the end of the list; an empty first page
                // just empties it.
                if (pageIndex > 1) {
                    rcyView.setNoMore(true);
                } else {
                    adapter.mData.clear();
                    adapter.notifyDataSetChanged();
                }

            }

        } else if (pageIndex == 1) {
            // A null response on the first page clears the rows and shows the empty summary; on a
            // later page it changes nothing.
            adapter.mData.clear();
            adapter.notifyDataSetChanged();
            showEmpty();
        }
    }

    private void showEmpty() {
        // Hides the received and unreceived row and shows a zero total.
        llNums.setVisibility(View.GONE);
        tvTotal.setText(getString(R.string.rmb, "0"));

    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (rcyView != null) {
            // Both indicators are stopped because this callback cannot tell whether a refresh or a
            // load-more started the request.
            rcyView.completeRefresh();
            rcyView.completeLoadMore();
        }
        // Unchecked cast; data of another type throws ClassCastException here.
        incomeBean = (IncomeBean) objModeBean.getData();
        bindIncomeData();


    }


    @Override
    public void loadDataOKWithCode(int resultCode, ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int resultCode, String msg) {
        if (rcyView != null) {
            rcyView.completeRefresh();
            rcyView.completeLoadMore();
        }
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, msg);
    }

    @OnClick({R.id.back_img, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_right:
                // With no range chosen, the picker opens with today as the end date and the
                // helper's parseDate of now as the start, both formatted as yyyy-MM-dd.
                String start = TextUtils.isEmpty(startDate) ? DatePickerHelper.getInstance().formatDate(DatePickerHelper.getInstance().parseDate(new Date()), "yyyy-MM-dd") : startDate;
                String end = TextUtils.isEmpty(endDate) ? DatePickerHelper.getInstance().formatDate(new Date(), "yyyy-MM-dd") : endDate;
                DatePickerHelper.getInstance().showDateRangePicker(this, start, end, new DatePickerHelper.OnDateRangeSelectedListener() {
                    @Override
                    public void onDateRangeSelected(String selectedStart, String selectedEnd) {
                        // A new range restarts at page 1 and refreshes the totals, so that the
                        // bind step replaces the old rows and amounts.
                        pageIndex = 1;
                        needRefresh = true;
                        startDate = selectedStart;
                        endDate = selectedEnd;
                        // The label shows the start and end dates on two lines.
                        tvRight.setText(startDate + "-\n" + endDate);
                        loadData(true);
                    }
                });

                break;
        }
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        // The row is cast to OrderIncome; its number goes as "sid" and its amount as "total",
        // which the detail screen shows as the total.
        OrderIncome orderIncome = (OrderIncome) o;
        Intent intent = new Intent(this, IncomeDetailActivity.class);
        intent.putExtra("sid", orderIncome.getNo());
        intent.putExtra("total", orderIncome.getAmount());
        startActivity(intent);
        AppUtils.openPageTransition(this);

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and redraws the summary, without the dialog because
        // the pull indicator is already visible.
        needRefresh = true;
        pageIndex = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        // Requests the current pageIndex, which already points past the last page loaded.
        loadData(false);

    }
}
