/*
 * Shows one goods item's name and number together with its internal delivery steps, for the goods
 * number given in the "goodsno" extra. onCreate binds the views, sets the title and creates the
 * presenter, then initView sets up the list and asks the presenter for the trace. showData casts
 * the payload, fills the header and appends the delivery entries to the list that the adapter
 * shares. onDestroy detaches the presenter and clears the field, so the null check in loadData
 * stops any later request.
 */
package com.brarono.green.countrysite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.GoodsInnerDeliery;
import com.brarono.green.been.GoodsInnerInfo;
import com.brarono.green.countrysite.adapter.GoodsDeliveryAdapter;
import com.brarono.green.presenter.GoodsTracePresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoodsTraceDetailActivity extends TranSlucentActivity implements IObjModeView{
  @BindView(R.id.common_title_text)
  TextView commonTitleText;

  @BindView(R.id.tv_name)
  TextView tvName;

  @BindView(R.id.tv_brace_no)
  TextView tvBraceNo;

  @BindView(R.id.rcy_view)
  SuperRecyclerView rcyView;

  private GoodsInnerInfo goodsInfo;

  private String goodsNo;

  private List<GoodsInnerDeliery> deliveryList;

  private GoodsDeliveryAdapter adapter;

  private GoodsTracePresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ordertrace_layout);
    ButterKnife.bind(this);

    // Set by GoodsTraceListActivity from the tapped item. A missing extra gives null, which is
    // passed to the presenter unchanged.
    goodsNo = getIntent().getStringExtra("goodsno");

    commonTitleText.setText("订单跟踪");

    // Created before initView, whose loadData only sends a request while the presenter is not
    // null.
    presenter = new GoodsTracePresenter(this);

    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // Detached before the field is cleared. The null check in loadData then makes any later
      // request a no-op.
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

  private void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcyView.setLayoutManager(linearLayoutManager);
    rcyView.setRefreshEnabled(false);
    // Refresh and load-more are off, so the screen shows the result of a single request.
    rcyView.setLoadMoreEnabled(false);

    deliveryList = new ArrayList<>();
    // The adapter shares deliveryList, so the entries appended in showGoodsInfo appear once the
    // adapter is notified.
    adapter = new GoodsDeliveryAdapter(this, deliveryList);
    rcyView.setAdapter(adapter);

    loadData();
  }

  private void loadData() {
    if (presenter != null) {
      DialogUtil.getInstance().showLoadingDialog(this);
      presenter.loadGoodsTrace(goodsNo);
    }
  }

  @OnClick({R.id.back_img})
  public void onClick() {
    onBackPressed();
  }

  @Override
  public void showData(ObjModeBean data) {
    DialogUtil.getInstance().dismissLoadingDialog();
    GoodsInnerInfo innerInfo = null;
    try{
      // A wrong payload type is logged and leaves innerInfo null. The header and list then stay
      // blank, because this layout has no empty panel.
      innerInfo = (GoodsInnerInfo) data.getData();
    }catch (ClassCastException e){
      e.printStackTrace();
    }

    if (innerInfo!=null){
      showGoodsInfo(innerInfo);
    }
  }

  private void showGoodsInfo(GoodsInnerInfo goodsInfo) {
    if (goodsInfo != null) {
      tvName.setText(goodsInfo.getGoodsName());
      tvBraceNo.setText(goodsInfo.getGoodsNo());

      // Without delivery entries the name and number are still shown and the list stays empty.
      if (goodsInfo.getListAgent()!=null){
        deliveryList.addAll(goodsInfo.getListAgent());
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void loadDataOKWithCode(int code, ObjModeBean data) {
  }

  @Override
  public void loadDataFailureWithCode(int code, String message) {
    // A failed request closes the dialog and shows the message as a toast, leaving the screen as
    // it was.
    DialogUtil.getInstance().dismissLoadingDialog();
    AppUtils.showToast(this,message);
  }
}
