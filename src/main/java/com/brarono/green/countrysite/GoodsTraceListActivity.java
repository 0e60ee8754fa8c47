/*
 * Shows the signed-in user's order traces page by page, and opens GoodsTraceDetailActivity with
 * the goods number of a tapped item. pageNo is shared between request and response: loadData sends
 * the current page, and showData moves it forward only after a non-empty page. Pull-to-refresh
 * resets pageNo to 1, so the next response replaces the list, and load-more asks for the following
 * page. onDestroy detaches the presenter, after which loadData sends nothing.
 */
package com.brarono.green.countrysite;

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
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.OrderInnerTrace;
import com.brarono.green.been.SignInfo;
import com.brarono.green.countrysite.adapter.OrderInnerTraceAdapter;
import com.brarono.green.presenter.OrderTracePresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsTraceListActivity extends TranSlucentActivity implements IObjModeView,
  SuperBaseAdapter.OnItemClickListener, SuperRecyclerView.LoadingListener {

  @BindView(R.id.common_title_text)
  TextView commonTitleText;

  @BindView(R.id.rcy_view)
  SuperRecyclerView rcyView;

  @BindView(R.id.rl_empty)
  RelativeLayout rlEmpty;

  private List<OrderInnerTrace> orderTraceList;

  private OrderInnerTraceAdapter adapter;

  private OrderTracePresenter presenter;

  /**
   * The next page to request, counted from 1. Only showData advances it, and only onRefresh resets
   * it.
   */
  private int pageNo = 1;

  /**
   * A response shorter than this marks the last page, so the "rows" value sent in loadData must
   * match it.
   */
  private static final int PAGE_SIZE = 30;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_progrow);
    ButterKnife.bind(this);
    commonTitleText.setText("订单跟踪");

    presenter = new OrderTracePresenter(this);

    initView();
  }

  private void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcyView.setLayoutManager(linearLayoutManager);
    rcyView.setRefreshEnabled(true);
    rcyView.setLoadMoreEnabled(true);
    rcyView.setLoadingListener(this);

    orderTraceList = new ArrayList<>();
    adapter = new OrderInnerTraceAdapter(this, orderTraceList);
    adapter.setOnItemClickListener(this);
    rcyView.setAdapter(adapter);

    // Only this first load shows the dialog. Refresh and load-more rely on the list's own
    // indicators.
    loadData(true);
  }

  private void loadData(boolean isShowLoading){
    if (presenter != null) {
      if (isShowLoading) {
        DialogUtil.getInstance().showLoadingDialog(this);
      }
      // A signed-in user is required here, because the user id is read from the result without a
      // null check.
      SignInfo signInfo = AppUtils.findActiveSignInfo();

      Map<String, String> params = new HashMap<>();
      params.put("userId", signInfo.getUserid());
      params.put("page", pageNo + "");
      // Must equal PAGE_SIZE. With 30 requested, a reply of 12 rows is treated as the last page.
      params.put("rows", "30");

      presenter.loadTraces(params);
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
  }

  @OnClick(R.id.back_img)
  public void onClick() {
    onBackPressed();
  }


  @Override
  public void showData(ObjModeBean data) {
    // Both indicators are stopped whatever started the request, since one callback serves refresh
    // and load-more alike.
    rcyView.completeLoadMore();
    rcyView.completeRefresh();

    DialogUtil.getInstance().dismissLoadingDialog();

    List<OrderInnerTrace> traceList = null;

    try {
      traceList = (List<OrderInnerTrace>) data.getData();
    } catch (ClassCastException e) {
    }
    if (traceList != null && traceList.size() > 0) {
      // A page-1 response replaces what is shown, so a refresh does not duplicate rows.
      if (pageNo == 1) {
        orderTraceList.clear();
      }
      // For example, 30 rows leave load-more enabled and 12 rows turn it off. pageNo still
      // advances in both cases.
      if (traceList.size() < PAGE_SIZE) {
        rcyView.setNoMore(true);
      }
      orderTraceList.addAll(traceList);
      adapter.notifyDataSetChanged();
      pageNo++;
    } else {
      // Nothing on the first page means the user has no traces, so the empty panel is shown.
      // Nothing on a later page only ends load-more.
      if (pageNo == 1) {
        showEmpty();
      } else {
        rcyView.setNoMore(true);
      }
    }
  }

  private void showEmpty() {
    rlEmpty.setVisibility(View.VISIBLE);
    rcyView.setVisibility(View.GONE);
  }

  @Override
  public void loadDataOKWithCode(int code, ObjModeBean data) {
  }

  @Override
  public void loadDataFailureWithCode(int code, String message) {
    rcyView.completeLoadMore();
    rcyView.completeRefresh();
    DialogUtil.getInstance().dismissLoadingDialog();
  }

  @Override
  public void onItemClick(View view, Object data, int position) {
    // Assumes the adapter's items are OrderInnerTrace, since the adapter is built over
    // orderTraceList.
    OrderInnerTrace orderInnerTrace = (OrderInnerTrace) data;

    Intent intent = new Intent(this, GoodsTraceDetailActivity.class);
    intent.putExtra("goodsno", orderInnerTrace.getGoodsNo());

    startActivity(intent);
    AppUtils.openPageTransition(this);
  }

  @Override
  public void onRefresh() {
    // Reset before the request, so that showData treats the response as page 1 and clears the old
    // rows.
    pageNo = 1;
    loadData(false);
  }

  @Override
  public void onLoadMore() {
    // Asks for pageNo as it was left by the last non-empty response.
    loadData(false);
  }
}
