/*
 * Shows one paged, pull-to-refresh list of receiving records, fetched through a presenter that
 * reports back via showData or loadDataFailureWithCode. Arguments fix the list type and whether
 * the town or center list is requested. loadData builds each request from the signed-in user's
 * info. The page counter advances only after a non-empty page arrives, so load-more asks for the
 * next page, while refresh or a posted event restarts at 1. Scanning starts in onScan, which
 * remembers the chosen id; onActivityResult then forwards that id with the scanned code to the
 * confirm screen.
 */
package com.brarono.green.work;

import android.app.Activity;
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

import com.brarono.green.R;
import com.brarono.green.been.SignInfo;
import com.brarono.green.been.TownTakeManageBean;
import com.brarono.green.presenter.TownTakePresenter;
import com.brarono.green.qrcode.CaptureActivity;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.work.uiadpter.TownTakeManageAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TownTakeManageFragment extends Fragment implements IObjModeView, ScanCallback, SuperRecyclerView.LoadingListener {

    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    private int type;
    private boolean isTown;//是否试镇标
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    TownTakePresenter presenter;
    /**
     * Shared static request code; onActivityResult compares against it to tell scan results apart
     * from other results.
     */
    private static int requestCode = 1; //扫码请求返回码
    TownTakeManageAdapter adapter;
    List<TownTakeManageBean> dataList;
    /**
     * Rows per request; a page that returns fewer than 40 rows still counts as non-empty and
     * advances page.
     */
    private int pageSize = 40;
    /**
     * Next page to request, starting at 1; showData increments it after each non-empty result.
     */
    int page = 1;
    /**
     * Item id from the latest onScan, carried into the confirm screen once the scan returns.
     */
    int selectedId;

    public static TownTakeManageFragment newInstance(int type,boolean isTown) {
        TownTakeManageFragment fragment = new TownTakeManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isTown",isTown);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Relies on the arguments set by newInstance; isTown falls back to true when absent.
        type = getArguments().getInt("type");
        isTown=getArguments().getBoolean("isTown",true);
        // Registered here and unregistered in onDetach, so every attached instance, in any tab,
        // receives refresh events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_farm, container, false);
        ButterKnife.bind(this, view);
        // A fresh presenter is made for each view and paired with detachView in onDestroyView.
        presenter = new TownTakePresenter(this);
        initView();
        return view;
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyView.setLayoutManager(manager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);
        // Rows are filled later through adapter.mData in showData, so the adapter starts with no
        // data.
        adapter = new TownTakeManageAdapter(getContext(), null, type, this,isTown);
        rcyView.setAdapter(adapter);
        // A rebuilt view starts again from the first page.
        page = 1;
        loadData(page);
    }

    /**
     * Builds the query from the active sign-in info and this fragment's type, then calls the town
     * or center loader. Results come back through showData or loadDataFailureWithCode.
     */
    private void loadData(int page) {
        SignInfo signInfo = AppUtils.findActiveSignInfo();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("bdId", signInfo.getUserid());
        paramMap.put("page", page);
        paramMap.put("rows", pageSize);
        paramMap.put("processinType", type);
        // areaIdArr is sent only when present. Each entry is cast to String and parsed, so "12"
        // becomes 12, while a non-numeric entry makes parseInt throw.
        if (signInfo.getAreaIdArr() != null) {
            Integer[] array = new Integer[signInfo.getAreaIdArr().size()];
            for (int i = 0; i < signInfo.getAreaIdArr().size(); i++) {
                array[i] = Integer.parseInt((String) signInfo.getAreaIdArr().get(i));
            }
            paramMap.put("areaIdArr", array);
        }
        if(isTown){
            presenter.loadTownTakeList(paramMap);
        }else {
            presenter.loadCenterTakeList(paramMap);
        }
    }

    @Override
    public void loadDataOKWithCode(int action, ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int action, String msg) {
        // Both indicators are stopped because either a refresh or a load-more may have issued the
        // failed request.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(getContext(), msg);
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        dataList = (List<TownTakeManageBean>) objModeBean.getData();
        if (dataList != null && dataList.size() > 0) {
            // Page 1 replaces the list and later pages append to it. For example, the first load
            // gets 40 rows and page becomes 2; the next load-more appends page 2's rows and page
            // becomes 3.
            if (page == 1)
                adapter.mData.clear();
            adapter.mData.addAll(dataList);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            // An empty later page means the end was reached, so load-more is switched off; an
            // empty first page clears old rows so the list shows nothing.
            if (page > 1) {
                rcyView.setNoMore(true);
            } else if (page == 1) {
                adapter.mData.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Stops the presenter from calling back into views that are gone; onCreateView makes a
            // new presenter.
            presenter.detachView();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showData clear the list before adding fresh rows.
        page = 1;
        loadData(page);
    }

    @Override
    public void onLoadMore() {
        // page already points past the last loaded page, so no increment is needed here.
        loadData(page);
    }

    /**
     * 扫码回调，开启扫码界面
     */
    @Override
    public void onScan(int olsid) {
        // Saved before launching, because the result arrives later in onActivityResult, which has
        // no other way to know the id.
        selectedId=olsid;
        startActivityForResult(new Intent(getContext(), CaptureActivity.class), requestCode);
        AppUtils.openPageTransition(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this fragment's request code with a successful result and non-null data; a
        // cancelled scan does nothing.
        if (requestCode == TownTakeManageFragment.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            String str = data.getStringExtra("code");
            Intent intent = new Intent(getContext(), OrderAffirmActivity.class);
            intent.putExtra("code", str);
            intent.putExtra("olsid",selectedId);
            startActivity(intent);
            AppUtils.openPageTransition(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Bundle event) {
        if (event != null) {
            // Any Bundle event with TownTake set to true reloads from page 1, and other Bundle
            // events are ignored. Delivery happens on the main thread, which the view updates
            // need.
            if (event.getBoolean("TownTake")) {
                page = 1;
                loadData(page);
            }
        }
    }
}
