/*
 * Lists one farmer's products in a list that supports pull-to-refresh and load-more, and lets the
 * user open a product or change its sale status. The farmer id comes from the "farmId" intent
 * extra. Each list request pairs it with the signed-in user's id and a page number and goes
 * through the presenter, whose results arrive in showData, loadDataOKWithCode or
 * loadDataFailureWithCode. These callbacks share the page field: it is reset to 0 for a fresh load
 * and advanced only when a non-empty page arrives. Sale-status changes requested through doUp end
 * in a full reload from page 0.
 */
package com.brarono.green.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.UpListener;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.ProListItem;
import com.brarono.green.been.SignInfo;
import com.brarono.green.presenter.FarmProPassPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.work.product.ProductViewActivity;
import com.brarono.green.work.uiadpter.ProShelfListAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FarmProPassActivity  extends TranSlucentActivity
        implements UpListener, IObjModeView,SuperBaseAdapter.OnItemClickListener,SuperRecyclerView.LoadingListener {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;

    @BindView(R.id.rcview)
    SuperRecyclerView rcyView;

    /**
     * The result callbacks edit the adapter's mData list directly and then notify the adapter.
     */
    ProShelfListAdapter adapter;
    /**
     * Holds the list last cast from a successful response; only showData reads it.
     */
    ArrayList<ProListItem> proList;
    String farmId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_pro_pass);
        ButterKnife.bind(this);
        commonTitleText.setText("所售商品");
        // The presenter must exist before initRecycler, because initRecycler issues the first load
        // through it straight away.
        proPresenter = new FarmProPassPresenter(this);
        farmId = getIntent().getStringExtra("farmId");
        initRecycler();

    }

    private void initRecycler(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(layoutManager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);
        // The adapter starts with null data, and the activity is also passed as the UpListener,
        // which declares doUp.
        adapter = new ProShelfListAdapter(this, null,this);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
        page = 0;
        // Only this first load shows the blocking dialog; refresh and load-more rely on the list's
        // own indicators.
        loadData(true,page);
    }
    FarmProPassPresenter proPresenter;

    private void loadData(boolean dialog,int pages) {
        if(dialog){
            DialogUtil.getInstance().showLoadingDialog(this);
        }
        SignInfo user = AppUtils.findActiveSignInfo();

        Map<String, Object> map = new HashMap<>();
        map.put("bdId", user.getUserid());
        map.put("farmerId", farmId);
        // Page and rows go out as strings; with pageSize 40, the second page is requested as page
        // "1", rows "40".
        map.put("page", pages+"");
        map.put("rows", pageSize+"");

        proPresenter.loadFarmProduce(map);
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        if (data != null && data instanceof ProListItem) {
            // Opens the product detail for the row's gid with type 1, then applies the shared page
            // transition.
            Intent intent = new Intent(FarmProPassActivity.this, ProductViewActivity.class);
            intent.putExtra("MerId", ((ProListItem)data).getGid());
            intent.putExtra("type", 1);
            startActivity(intent);
            AppUtils.openPageTransition(FarmProPassActivity.this);
        }
    }
    /**
     * Rows requested per page.
     */
    private int pageSize = 40;
    /**
     * Index of the next page to request; 0 means no page has been received since the last reset.
     */
    int page = 0;
    @Override
    public void onRefresh() {
        page = 0;
        loadData(false,page);
    }

    @Override
    public void onLoadMore() {
        // page already points past the last page received, so no increment is needed here.
        loadData(false,page);
    }


    @Override
    public void showData(ObjModeBean objModeBean) {
        // The indicators and the dialog are stopped first, so they end whatever branch follows.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // Only code "0" is handled as data; any other code leaves the list unchanged.
        if (null != objModeBean && objModeBean.getCode().equals("0")) {
            try {
                proList = (ArrayList<ProListItem>) objModeBean.getData();

            } catch (ClassCastException e) {
                e.printStackTrace();
            }

            if (null != proList && proList.size() > 0) {
                // Example: after a refresh, page is 0, and a 40-item response raises it to 1,
                // which clears the old rows before adding. A later load-more asks for page 1; if
                // items come back, page becomes 2 and they are appended.
                page++;
                if (page == 1) {
                    adapter.mData.clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.mData.addAll(proList);
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page empties the list, while an empty later page only marks the
                // end so load-more stops.
                if(page==0) {
                    adapter.mData.clear();
                    adapter.notifyDataSetChanged();
                }
                else rcyView.setNoMore(true);
            }

        }
    }
    @Override
    public void loadDataOKWithCode(int returnCode, ObjModeBean objModeBean) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // Return code 1 shows a toast and reloads from page 0 with the dialog.
        if (returnCode == 1) {
            AppUtils.showToast(this,"操作成功");
            page = 0;
            loadData(true,page);
        }
    }

    @Override
    public void loadDataFailureWithCode(int returnCode, String s) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // If a first-page load fails, the stale rows are cleared. A failed load-more keeps the
        // rows and leaves page unchanged, so the next load-more asks for the same page.
        if(page==0) {
            adapter.mData.clear();
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }


    @Override
    public void doUp(String gId,String status) {
        // Whichever result callback runs next dismisses this dialog.
        DialogUtil.getInstance().showLoadingDialog(this);
        Map<String, String> map = new HashMap<>();
        map.put("gId", gId);
        map.put("saleStatus",status);
        proPresenter.submitUpDownSale(map);
    }
}
