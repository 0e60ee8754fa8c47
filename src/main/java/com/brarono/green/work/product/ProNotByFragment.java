/*
 * Shows a paged list of products with status "2" for the signed-in user and opens a tapped product
 * in AddProductActivity with flag 2. The shared counter pageIndex drives paging. Resume and
 * pull-to-refresh reset it to 1. loadPage asks the presenter for that page, and showData advances
 * the counter only when a page with items comes back. Clearing old rows on the first page,
 * appending on later ones and setting the no-more flag all depend on that counter. The three
 * IObjModeView callbacks stop the refresh and load-more spinners, dismiss the loading dialog and
 * switch between the list and the empty layout.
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
import com.brarono.green.presenter.ProNotByPresenter;
import com.brarono.green.been.ProListItem;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.AppUtils;
import com.brarono.green.work.uiadpter.ProSourceListAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProNotByFragment extends Fragment implements IObjModeView, SuperBaseAdapter.OnItemClickListener, SuperRecyclerView.LoadingListener{

    private static String TAG="ProNotByFragment";

    private Context context;
    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;


    ProNotByPresenter presenter;
    ArrayList<ProListItem> listItems;
    private ProSourceListAdapter adapter;

    Unbinder unbinder;

    /**
     * Rows per page, sent as "ps".
     */
    private int pageSize = 40;
    /**
     * Next page to request, sent as "pi"; only showData advances it, so a failed load-more asks
     * for the same page again.
     */
    int pageIndex = 1;

    public static ProNotByFragment newInstance() {
        return new ProNotByFragment();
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
        presenter =new ProNotByPresenter(this);
        initRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts over from page 1, so coming back from AddProductActivity reloads the
        // list.
        pageIndex = 1;
        loadPage(pageIndex);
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
        adapter = new ProSourceListAdapter(this, null);
        adapter.setOnItemClickListener(this);
        rcyView.setAdapter(adapter);
    }

    private void loadPage(int pageNo){
        // Shown for every request, including pull-to-refresh and load-more; each of the three
        // callbacks dismisses it.
        DialogUtil.getInstance().showLoadingDialog(getContext());
        SignInfo signInfo=AppUtils.findActiveSignInfo();
        Map<String, String> map = new HashMap<>();

        // Requires an active SignInfo; its user id selects whose products are listed.
        map.put("bdId", signInfo.getUserid());
        map.put("status", "2");
        map.put("pi", "" + pageNo);
        map.put("ps", "" + pageSize);

        presenter.loadProList(map);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter !=null){
            // Callbacks touch rcyView and rlEmpty, which unbind sets to null, so the presenter is
            // detached before the views are released.
            presenter.detachView();
        }
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        if (o!=null&&o instanceof ProListItem){
            Intent intent = new Intent(getContext(), AddProductActivity.class);
            intent.putExtra("MerId", ((ProListItem)o).getGid());
            // flag 2 and a fixed reason text go with the product's gid under "MerId".
            intent.putExtra("flag", 2);
            intent.putExtra("reason", "不通过理由");
            startActivity(intent);
            AppUtils.openPageTransition(getActivity());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1; showData then clears the old rows when that page
        // arrives.
        pageIndex=1;
        loadPage(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Requests pageIndex unchanged because showData already moved it past the last page
        // loaded: after page 1 arrives it is 2, so load-more asks for page 2.
        loadPage(pageIndex);
    }

    private void updateEmptyView(){
        // The empty layout replaces the recycler whenever the adapter holds no rows.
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
        // The callback cannot tell refresh from load-more, so both spinners are stopped.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // A null bean or a code other than "0" leaves the rows and the empty layout as they were.
        if (objModeBean != null && objModeBean.getCode().equals("0")) {
            try {
                listItems=(ArrayList<ProListItem>) objModeBean.getData();
            }catch (ClassCastException e){
                e.printStackTrace();
            }

            if (null!=listItems&&listItems.size()>0){
                // After the increment, a value of 2 means page 1 just arrived from a resume or
                // refresh, so the old rows are dropped before appending. For example, a refresh
                // with 15 rows shown and 40 returned ends with 40 rows, not 55.
                pageIndex++;
                if (pageIndex==2){
                    adapter.mData.clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.mData.addAll(listItems);
                adapter.notifyDataSetChanged();
            }else {
                // An empty first page empties the list; an empty later page marks the end so
                // load-more stops asking.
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
        // Only stops the spinners and dialog and rechecks the empty layout; the rows are left
        // untouched.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        updateEmptyView();
    }

    @Override
    public void loadDataFailureWithCode(int httpcode, String info) {
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // Only a failed first page clears the rows; a failed later page keeps what is already
        // loaded.
        if (pageIndex==1){
            adapter.mData.clear();
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }
}
