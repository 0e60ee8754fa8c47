/*
 * Shows the internal logistics steps for the goods number passed in the "gno" intent extra.
 * onCreate binds the views, creates the presenter and reads the extra, then initView sets up a
 * vertical list over deliveryList and makes a single request. The presenter answers through the
 * IObjModeView callbacks. showData appends the returned entries to the list, or swaps to the empty
 * panel when there is no result or no entries. A failed request dismisses the loading dialog and
 * shows the message as a toast.
 */
package com.brarono.green.centersite;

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
import com.brarono.green.been.GoodsInnerDeliery;
import com.brarono.green.been.PostInfo;
import com.brarono.green.countrysite.adapter.GoodsDeliveryAdapter;
import com.brarono.green.presenter.TraceInnerPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TraceInnerActivity extends TranSlucentActivity implements IObjModeView {
  @BindView(R.id.common_title_text)
  TextView commonTitleText;

  @BindView(R.id.rcy_view)
  SuperRecyclerView rcyView;

  @BindView(R.id.rl_empty)
  RelativeLayout rlEmpty;

  private TraceInnerPresenter traceInnerPresenter;

  private List<GoodsInnerDeliery> deliveryList;

  private GoodsDeliveryAdapter adapter;

  private String gno;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rcyview_padding);
    ButterKnife.bind(this);

    // Must be created before initView, because loadData checks it and does nothing when it is
    // null: no request is made and no dialog is shown.
    traceInnerPresenter = new TraceInnerPresenter(this);

    // Read before initView, whose loadData sends it. A missing extra gives null, which is passed
    // on unchanged.
    gno = getIntent().getStringExtra("gno");

    initView();
  }

  private void initView() {
    commonTitleText.setText("内部物流");
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcyView.setLayoutManager(linearLayoutManager);
    // Both gestures are turned off, so the list is filled by the one request made from initView.
    rcyView.setRefreshEnabled(false);
    rcyView.setLoadMoreEnabled(false);

    deliveryList = new ArrayList<>();
    // The adapter shares deliveryList, so adding to the list and then notifying the adapter is
    // what updates the screen.
    adapter = new GoodsDeliveryAdapter(this, deliveryList);
    rcyView.setAdapter(adapter);

    loadData();
  }

  private void loadData(){
    if (traceInnerPresenter != null) {
      // Each of the three callbacks dismisses this dialog, whether the request succeeds or fails.
      DialogUtil.getInstance().showLoadingDialog(this);
      traceInnerPresenter.loadPostInfo(gno);
    }
  }

  private void showEmpty() {
    rcyView.setVisibility(View.GONE);
    rlEmpty.setVisibility(View.VISIBLE);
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

  @Override
  public void showData(ObjModeBean data) {
    DialogUtil.getInstance().dismissLoadingDialog();
    PostInfo postInfo = null;
    // A payload of another type is swallowed here and leaves postInfo null, which leads to the
    // empty panel.
    try {
      postInfo = (PostInfo) data.getData();
    } catch (ClassCastException e) {
    }
    if (postInfo == null) {
      showEmpty();
      return;
    }

    // Entries are appended rather than replacing the list. The list starts empty and is loaded
    // only once, so it ends up holding exactly this response.
    if (postInfo.getListAgent() != null && postInfo.getListAgent().size() > 0) {
      deliveryList.addAll(postInfo.getListAgent());
      adapter.notifyDataSetChanged();
    } else {
      showEmpty();
    }
  }

  @Override
  public void loadDataOKWithCode(int code, ObjModeBean data) {
    DialogUtil.getInstance().dismissLoadingDialog();
  }

  @Override
  public void loadDataFailureWithCode(int code, String message) {
    DialogUtil.getInstance().dismissLoadingDialog();
    AppUtils.showToast(this, message);
  }

  @OnClick({R.id.back_img})
  public void onClick() {
    onBackPressed();
  }
}
