/*
 * Shows a paged list of products with status "1" for the signed-in user and handles up/down
 * actions on its rows. Paging uses the same pageIndex scheme as ProNotByFragment. Resume and
 * refresh reset the counter to 1, and showData advances it only when a page with items arrives.
 * Rows call doUp through the UpListener passed to the adapter, which sends gId and saleStatus
 * through the presenter. A loadDataOKWithCode with httpcode 1 then shows a toast and reloads from
 * page 1. Tapping a row opens ProductViewActivity with type 1. Only resume and that reload show
 * the loading dialog; refresh and load-more rely on the list's own spinner.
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
import com.brarono.green.UpListener;
import com.brarono.green.presenter.ProPassPresenter;
import com.brarono.green.been.ProListItem;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.AppUtils;
import com.brarono.green.work.uiadpter.ProShelfListAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProPassFragment extends Fragment implements UpListener, IObjModeView, SuperBaseAdapter.OnItemClickListener, SuperRecyclerView.LoadingListener{

    private static String TAG="ProPassFragment";

    private Context context;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    ProPassPresenter presenter;
    ArrayList<ProListItem> listItems;
    /**
     * Built with this fragment as its UpListener, so row actions reach doUp.
     */
    private ProShelfListAdapter adapter;

    Unbinder unbinder;

    /**
     * Rows per page, sent as "ps".
     */
    private int pageSize = 40;
    /**
     * Next page to request, sent as "pi"; it moves forward only when showData receives a non-empty
     * page.
     */
    int pageIndex = 1;

    public static ProPassFragment newInstance() {
        return new ProPassFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_farm, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter =new ProPassPresenter(this);
        initRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume always reloads from page 1 with the dialog shown.
        pageIndex = 1;
        loadPage(true, pageIndex);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(linearLayoutManager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);
        adapter = new ProShelfListAdapter(getContext(), null, this);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
    }

    private void loadPage(boolean showDialog, int pageNo){
        // Refresh and load-more pass false, yet every callback still dismisses the dialog, which
        // is harmless when none is showing.
        if (showDialog)DialogUtil.getInstance().showLoadingDialog(getContext());

        SignInfo info=AppUtils.findActiveSignInfo();
        Map<String, String> map = new HashMap<>();

        map.put("bdId", info.getUserid());
        // status "1" selects this list; apart from this value, the request matches the one
        // ProNotByFragment sends with "2".
        map.put("status", "1");
        map.put("pi", "" + pageNo);
        map.put("ps", "" + pageSize);

        presenter.loadProList(map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter !=null){
            // Callbacks touch views that unbind nulls, so the presenter is detached before the
            // views are released.
            presenter.detachView();
        }
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        if (o!=null&&o instanceof ProListItem){
            Intent intent = new Intent(getContext(), ProductViewActivity.class);
            intent.putExtra("MerId", ((ProListItem)o).getGid());
            // The product's gid goes as "MerId" and type 1 goes to ProductViewActivity.
            intent.putExtra("type", 1);
            startActivity(intent);
            AppUtils.openPageTransition(getActivity());
        }
    }

    @Override
    public void onRefresh() {
        pageIndex=1;
        // Refresh restarts from page 1 without the dialog; showData clears the old rows once that
        // page arrives.
        loadPage(false, pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Asks for pageIndex as it stands: after pages 1 and 2 have arrived it is 3, so page 3 is
        // requested.
        loadPage(false, pageIndex);
    }

    private void updateEmptyView(){
        if (adapter != null && adapter.mData.size() > 0) {
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        } else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void showData(ObjModeBean objModeBean) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        if (objModeBean != null && objModeBean.getCode().equals("0")) {
            try {
                // The cast checks only for ArrayList; any other payload type throws.
                listItems=(ArrayList<ProListItem>) objModeBean.getData();
            }catch (ClassCastException e){
                e.printStackTrace();
                // A payload of the wrong type is treated like an empty page in the branch below.
                listItems = null;
            }

            if (null!=listItems&&listItems.size()>0){
                pageIndex++;
                // A value of 2 right after the increment means page 1 was just loaded, so previous
                // rows are replaced instead of appended to.
                if (pageIndex==2){
                    adapter.mData.clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.mData.addAll(listItems);
                adapter.notifyDataSetChanged();
            }else {
                // An empty first page empties the list; an empty later page sets no-more so
                // load-more stops.
                if (pageIndex==1){
                    adapter.mData.clear();
                    adapter.notifyDataSetChanged();
                }else
                    rcyView.setNoMore(true);
            }
            updateEmptyView();
        }
    }

    @Override
    public void loadDataOKWithCode(int httpcode, ObjModeBean bean) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // httpcode 1 is handled as a successful doUp request: a toast, then a fresh load from page
        // 1 with the dialog. Other codes only stop the spinners and dialog.
        if (httpcode==1){
            AppUtils.showToast(getContext(), "操作成功");
            pageIndex=1;
            loadPage(true, pageIndex);
        }
    }

    @Override
    public void loadDataFailureWithCode(int httpcode, String info) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // Only a failed first page clears the rows; a failed later page keeps them, and pageIndex
        // does not move.
        if (pageIndex==1){
            adapter.mData.clear();
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    @Override
    public void doUp(String gid, String action) {
        // Whichever callback answers dismisses this dialog; on success, loadDataOKWithCode shows
        // it again for the reload.
        DialogUtil.getInstance().showLoadingDialog(getContext());
        Map<String, String> map = new HashMap<>();
        // gid comes from the row that fired the action; action is passed through unchanged as
        // saleStatus.
        map.put("gId", gid);
        map.put("saleStatus", action);
        presenter.requestUpDown(map);
    }
}
