/*
 * Shows a paged list of items for the signed-in user and lets the list be narrowed to one farmer.
 * ProGrowPresenter does the loading. Its results come back through showData, loadDataOKWithCode
 * and loadDataFailureWithCode, and each of these stops the refresh and load-more indicators,
 * closes the loading dialog and switches between the list and the empty view. The pageIndex field
 * is the state these steps share: refresh and a new farmer filter reset it to 1, and each
 * successful response moves it on by one. So pageIndex equal to 2 right after a response means the
 * first page just arrived. Tapping an item opens RecordActivity for that item's gid.
 */
package com.brarono.green.work.story;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarono.green.R;
import com.brarono.green.presenter.ProGrowPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.ProListItem;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.work.farm.SearchFarmListActivity;
import com.brarono.green.work.uiadpter.ProDraftListAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *  成长管理
 */
public class ProGrowActivity extends TranSlucentActivity implements View.OnClickListener,IObjModeView,
        SuperBaseAdapter.OnItemClickListener,SuperRecyclerView.LoadingListener {
    private static String TAG = "ProGrowActivity";
    private Context context;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    private ProDraftListAdapter adapter;
    /**
     * Rows from the most recent successful response, which are appended to the adapter's data.
     */
    ArrayList<ProListItem> listItems;
    private ProGrowPresenter presenter;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Page size sent as "ps"; every request asks for 40 rows.
     */
    private int pageSize = 40;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.back_img)
    ImageView backImg;
    /**
     * Next page number to request, sent as "pi"; 1 means the list is being rebuilt from its first
     * page.
     */
    int pageIndex = 1;
    /**
     * Farmer filter reused by refresh and load-more; it starts empty and is replaced when a farmer
     * is picked in the search screen.
     */
    private String farmerId = "";
    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_progrow);
        ButterKnife.bind(this);
        commonTitleText.setText("成长管理");
        // The presenter must exist before initRecycler, because initRecycler fires the first
        // request straight away.
        presenter = new ProGrowPresenter(this);
        initRecycler();

        tvRight.setText("筛选农户");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        backImg.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    private void initRecycler(){
        LinearLayoutManager viewManager = new LinearLayoutManager(this);
        viewManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(viewManager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);
        adapter = new ProDraftListAdapter(this,null);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
        // First load asks for page 1 with no farmer filter and shows the blocking loading dialog.
        loadData(true,pageIndex,"");
    }

    /**
     * The pageIndex and farmerId parameters hide the fields of the same name, so the request uses
     * exactly the values passed in. It builds the query map and hands it to the presenter; the
     * answer arrives later in one of the result callbacks.
     */
    private void loadData(boolean showLoading,int pageIndex,String farmerId){
        if (showLoading){
            DialogUtil.getInstance().showLoadingDialog(ProGrowActivity.this);
        }
        // The user id of the active sign-in is sent as "bdId", so results are limited to that
        // account.
        SignInfo signInfo = AppUtils.findActiveSignInfo();
        Map<String, String> params = new HashMap<>();
        params.put("bdId", signInfo.getUserid());
        // Status is fixed at "1" for every request from this screen.
        params.put("status", "1");
        params.put("pi", "" + pageIndex);
        params.put("ps", "" + pageSize);
        params.put("farmerId", "" + farmerId);
        presenter.loadProList(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        // Only ProListItem rows open the record screen; a null item or any other type does
        // nothing.
        if(item!=null){
            if(item instanceof ProListItem){
                Intent intent=new Intent(this,RecordActivity.class);
                intent.putExtra("gid",((ProListItem)item).getGid());
                intent.putExtra("type",1);
                startActivity(intent);
                AppUtils.openPageTransition(this);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reset to the first page so that showData, after moving pageIndex to 2, clears the old
        // rows before adding new ones.
        pageIndex = 1;
        loadData(false,pageIndex,farmerId);

    }

    @Override
    public void onLoadMore() {
        // pageIndex already points at the next page after the last successful load
        loadData(false,pageIndex,farmerId);
    }
    private void updateEmptyView(){
        // Chooses the list or the empty placeholder from the adapter's current rows, not from the
        // last response alone.
        if(adapter!=null&&adapter.mData.size()>0){
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        }else{
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    //net
    @Override
    public void showData(ObjModeBean object) {
        // Both indicators are stopped on every response, because the callback cannot tell a
        // refresh from a load-more.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();

        // Only a response with code "0" changes the list or the page counter; any other response
        // only stops the indicators.
        if(object!=null&&object.getCode().equals("0")){
            // The counter moves on before the checks below. A refresh sends pi=1 and leaves 2
            // here, which clears the list; a load-more that sent pi=2 leaves 3 and appends.
            pageIndex ++;

            // If the payload is not an ArrayList, the exception is caught so that the callback
            // still finishes and updates the views.
            try {
                listItems = (ArrayList) object.getData();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

            // A value of 2 here means page 1 just arrived, so the old rows are dropped before the
            // new ones are added.
            if(pageIndex ==2){
                adapter.mData.clear();
                adapter.notifyDataSetChanged();
            }

            if (listItems != null && listItems.size() > 0) {
                adapter.mData.addAll(listItems);
                adapter.notifyDataSetChanged();
            }else{
                // An empty page after the first one marks the end of the list. An empty first page
                // instead just leaves the empty view showing.
                if (pageIndex > 2) {
                    rcyView.setNoMore(true);
                }
            }

            updateEmptyView();

        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean object) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        updateEmptyView();
    }

    @Override
    public void loadDataFailureWithCode(int code, String errorMsg) {

        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();

        // If pageIndex is still 1, no page has loaded since the last reset, so stale rows are
        // cleared instead of being shown under a new filter. A failed load-more keeps the rows it
        // already has.
        if(pageIndex == 1){
            adapter.mData.clear();
            adapter.notifyDataSetChanged();
        }

        updateEmptyView();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_img) {
            onBackPressed();
            AppUtils.closePageTransition(ProGrowActivity.this);

        } else if (i == R.id.tv_right) {
            // Request code 102 is the one onActivityResult checks to pick up the chosen farmer.
            startActivityForResult(new Intent(ProGrowActivity.this, SearchFarmListActivity.class), 102);
            AppUtils.openPageTransition(ProGrowActivity.this);

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed pick with request code 102 changes the filter; backing out of the
        // search keeps the current one.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            tvRight.setText(data.getStringExtra("name"));
            // The farmer id is kept in the field so that later refresh and load-more requests keep
            // this filter. The reload then starts again from page 1.
            farmerId = data.getStringExtra("farmerId");

            pageIndex = 1;
            loadData(true,pageIndex,farmerId);
        }
    }

}
