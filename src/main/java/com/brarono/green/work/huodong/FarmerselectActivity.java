/*
 * Lets the user pick farmers from a paged three-column grid and returns the picks to the caller.
 * onCreate reads the earlier selection from the "selectedList" extra, sets up the recycler and
 * requests page 1. Refresh and load-more move the page counter, and the presenter answers through
 * showData or loadDataFailureWithCode. showData marks again any rows found in the earlier
 * selection. The back image and the back key both end the screen through submitSelection, which
 * sends the flagged rows back in the "selectedList" extra.
 */
package com.brarono.green.work.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.been.Farmer;
import com.brarono.green.been.SignInfo;
import com.brarono.green.presenter.FarmerListPresenter;
import com.brarono.green.uiadpter.FarmerSelectAdapter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarmerselectActivity extends AppCompatActivity implements IObjModeView,
        SuperRecyclerView.LoadingListener{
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
    @BindView(R.id.rcview)
    SuperRecyclerView rcview;

    List<Farmer> farmers;
    FarmerListPresenter presenter;

    FarmerSelectAdapter adapter;
    /**
     * Page of the latest request; onLoadMore raises it before requesting and a failure lowers it.
     * Example: page 2 becomes 3 on load-more, a failure returns it to 2, and the next load-more
     * asks for 3 again.
     */
    int page = 1;
    int pageSize = 40;

    /**
     * Replaced in onCreate by the caller's extra; showData reads it to restore the checks.
     */
    List<Farmer> selectedList  = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmerselect);
        ButterKnife.bind(this);

        presenter = new FarmerListPresenter(this);
        selectedList = (List<Farmer>) getIntent().getSerializableExtra("selectedList");
        save.setText("全选");
        save.setVisibility(View.VISIBLE);

        farmers = new ArrayList<>();

        adapter = new FarmerSelectAdapter(this,new ArrayList<Farmer>());
        rcview.setRefreshEnabled(true);
        rcview.setLoadMoreEnabled(true);
        rcview.setLoadingListener(this);

        rcview.setRefreshProgressStyle(23);
        rcview.setLoadingMoreProgressStyle(17);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        rcview.setLayoutManager(mLayoutManager);
        rcview.setAdapter(adapter);

        DialogUtil.getInstance().showLoadingDialog(this);
        loadData(1);
    }

    @OnClick({R.id.save, R.id.back_img})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                submitSelection();
                break;
            case R.id.save://全选
                // Marks only the rows loaded so far; pages not yet fetched are not affected.
                for (int i = 0; i < adapter.mData.size(); i++) {
                    Farmer item = adapter.mData.get(i);
                    item.setSelected(true);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Collects the flagged rows from the adapter rather than from selectedList, so the result
     * holds only loaded rows whose flag is set, including those restored from the incoming
     * selection; the caller receives it with result code 17.
     */
    private void submitSelection() {
        List<Farmer> arrayList = new ArrayList<>();
        for (int i = 0; i < adapter.mData.size(); i++) {
            Farmer item = adapter.mData.get(i);
            if (item.isSelected())
                arrayList.add(item);
        }
        Intent intent = new Intent();
        intent.putExtra("selectedList", (Serializable) arrayList);
        setResult(17, intent);
        finish();
        AppUtils.closePageTransition(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default finish does not run before the result is set;
        // submitSelection finishes the activity itself.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            submitSelection();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void loadData(int p) {
        SignInfo signInfo = AppUtils.findActiveSignInfo();
        // Without an active sign-in no request is sent, so no presenter callback follows.
        if (signInfo == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        map.put("bdId", signInfo.getUserid());
        // Paging fields: page number p and pageSize (40) rows per page.
        map.put("page", p+"");
        map.put("rows", pageSize + "");
        presenter.loadFarmers(map);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean result) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        if (page > 1) page--;
        rcview.completeRefresh();
        rcview.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, msg);
    }

    @Override
    public void showData(ObjModeBean result) {
        DialogUtil.getInstance().dismissLoadingDialog();
        rcview.completeRefresh();
        rcview.completeLoadMore();
        if (result.getData() != null) {
            List<Farmer> arrayList = (List<Farmer>) result.getData();
            if (page == 1) {
                // Page 1 replaces the rows, as after a refresh; later pages append.
                adapter.mData.clear();
                adapter.mData.addAll(arrayList);
            } else {
                adapter.mData.addAll(arrayList);
            }
            //选中状态的处理
            for (Farmer selecteFarmer :selectedList){
                for (Farmer farmer :adapter.mData){
                    if (selecteFarmer.getFarmerId()==farmer.getFarmerId()){
                        farmer.setSelected(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData(page);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData(page);
    }
}
