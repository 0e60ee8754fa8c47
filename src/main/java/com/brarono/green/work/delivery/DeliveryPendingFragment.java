/*
 * Shows one status bucket of delivery records as a paged, pull-to-refresh list. The type argument
 * picks the adapter and is sent as postStatus. loadPage builds the request from the active sign-in
 * info and passes it to the presenter, whose replies come back through showData,
 * loadDataOKWithCode or loadDataFailureWithCode. All three share the page counter and the
 * loadingMore and refreshPending flags, and finish with updateEmptyView and afterReply, so a
 * refresh asked for during a load-more runs only after that reply. A Bundle posted on EventBus
 * with "delivery" set reloads the first page.
 */
package com.brarono.green.work.delivery;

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
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.presenter.DeliveryPendingPresenter;
import com.brarono.green.been.DeliveryItem;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.work.uiadpter.DeliveryListAdapter;
import com.brarono.green.work.uiadpter.PickSelfAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待提货
 */
public class DeliveryPendingFragment extends Fragment implements IObjModeView, SuperBaseAdapter.OnItemClickListener, SuperRecyclerView.LoadingListener {
    private View rootView;
    private Context context;

    private static String TAG = "DeliveryPendingFragment";

    /**
     * Read from the arguments in onAttach. Types 2 and 3 select PickSelfAdapter and any other
     * value selects DeliveryListAdapter. It also decides which detail screen an item click opens.
     */
    private  int type ;

    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;

    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private DeliveryListAdapter itemAdapter;
    private PickSelfAdapter  orderAdapter;
    private DeliveryPendingPresenter presenter;
    /**
     * Holds only the rows of the latest reply; the adapter lists accumulate them across pages.
     */
    List<DeliveryItem>  items;

    /**
     * Rows asked for per request, sent as "rows".
     */
    private int pageSize= 40 ;
    /**
     * Number of the next page to request. It starts at 1 and rises only after a non-empty reply.
     * Example: a first reply of 40 rows moves it to 2, a load-more then requests page 2, and an
     * empty reply there sets no-more while page stays at 2.
     */
    int page = 1;
    private boolean loaded = false;
    /**
     * True from onLoadMore until a reply reaches afterReply.
     */
    private boolean loadingMore = false;
    /**
     * Marks a refresh that onRefresh put off because loadingMore was true; afterReply runs it.
     */
    private boolean refreshPending = false;


    /**
     * onAttach reads "type" back from these arguments, so the fragment must be created through
     * this method.
     */
    public static DeliveryPendingFragment newInstance(int type){
        DeliveryPendingFragment fragment = new DeliveryPendingFragment() ;
        Bundle args = new Bundle();
        args.putInt("type" ,type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        type = getArguments().getInt("type") ;
        // Registered here and unregistered in onDetach, so onRefreshEvent is delivered only while
        // the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_farm, container, false);
        ButterKnife.bind(this,rootView) ;
        // Each new view gets a new presenter; the old one is detached in onDestroyView.
        presenter = new DeliveryPendingPresenter(this) ;
        // The dialog stays up until one of the three reply callbacks dismisses it.
        DialogUtil.getInstance().showLoadingDialog(getContext());
        initList();
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();

    }

    private void initList(){

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL) ;
        rcyView.setLayoutManager(manager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        // The list's pull and scroll gestures call onRefresh and onLoadMore here.
        rcyView.setLoadingListener(this);

        // types 2 and 3 use the pick-up list, the others the clickable delivery list
        if(type == 2 || type == 3) {
            // PickSelfAdapter gets no item click listener, so only the other types ever reach
            // onItemClick. Both adapters start with no data.
            orderAdapter = new PickSelfAdapter(getContext(), null, type);
            rcyView.setAdapter(orderAdapter);
        }else {
            itemAdapter = new DeliveryListAdapter(getContext(), null, type);
            itemAdapter.setOnItemClickListener(this);
            rcyView.setAdapter(itemAdapter);
        }

        // Loads whatever page the counter holds, which is 1 on the first view.
        loadPage(page);

    }

    private void loadPage(int p){
        // The user id and the area ids both come from the currently active sign-in record.
        SignInfo info = AppUtils.findActiveSignInfo() ;
        Map<String ,Object> map = new HashMap<>() ;
        map.put("bdId",info.getUserid());
        // Numbers are sent as strings, except areaIdArr, which is sent as an Integer array.
        map.put("postStatus",""+type);
        map.put("page", ""+p);
        map.put("rows" ,""+ pageSize);

        // Without an area list the key is left out. Each entry must parse as an integer, or
        // Integer.parseInt throws NumberFormatException.
        if(info.getAreaIdArr() != null){
            Integer[] ids = new Integer[info.getAreaIdArr().size()] ;
            for( int i = 0 ; i< info.getAreaIdArr().size() ; i++){
               ids[i] =  Integer.parseInt( info.getAreaIdArr().get(i)) ;
            }
            map.put("areaIdArr" ,ids) ;
        }
        // The reply arrives later through one of the IObjModeView callbacks.
        presenter.loadDeliveryList(map);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(presenter != null) {
            // The flags are reset so that a recreated view does not start with a deferred refresh
            // or a stale load-more.
            presenter.detachView();
        }
        loadingMore = false;
        refreshPending = false;

    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // Only DeliveryItem rows react. Type 0 opens DeliveryDetailActivity and type 1 opens
        // OrderDetailActivity, each given the post id as "deli_id" plus the type. Other types
        // start nothing but still run the page transition.
        if(data != null && data instanceof DeliveryItem){

            DeliveryItem item = (DeliveryItem)data ;
            if(type == 0){
                Intent intent = new Intent(getContext(), DeliveryDetailActivity.class);
                intent.putExtra("deli_id",item.getPostId());
                intent.putExtra("type",type);
                startActivity(intent);
            }else if(type == 1){
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("deli_id",item.getPostId());
                intent.putExtra("type",type);
                startActivity(intent);
            }
            AppUtils.openPageTransition(getActivity());
        }


    }

    @Override
    public void onRefresh() {
        // A refresh asked for while a later page is loading waits for that reply first.
        if(loadingMore){
            // Without this wait, page would drop to 1 before the load-more reply arrived. That
            // reply would then be handled as page 1, clearing the list and showing only the later
            // page's rows.
            refreshPending = true;
            return;
        }
        // Restarting at page 1 makes showData clear the adapter before adding, so the reply
        // replaces the list.
        page = 1 ;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        // Requests the current counter value, which is the page after the last non-empty reply.
        loadingMore = true;
        loadPage(page);
    }

    private void updateEmptyView(){
        // Only the adapter created for this type is non-null. The list shows when that adapter has
        // rows; otherwise the empty panel shows, and tapping it reloads.
        if((itemAdapter != null && itemAdapter.mData.size()>0)
            || (orderAdapter !=null  && orderAdapter.mData.size() >0)){
            rcyView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        }else {
            rcyView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showData(ObjModeBean obj) {
        // Both loading indicators are stopped, whichever gesture started the request.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // The data is cast unchecked to a list of DeliveryItem.
        items = (List<DeliveryItem>) obj.getData() ;
        if(items !=null && items.size()> 0){
            if(type == 2 || type == 3){
                // Page 1 replaces the rows; later pages append to them.
                if(page == 1) {
                    orderAdapter.mData.clear();
                }
                orderAdapter.mData.addAll(items);
                orderAdapter.notifyDataSetChanged();

            }else {
                if(page == 1) {
                    itemAdapter.mData.clear();
                }
                itemAdapter.mData.addAll(items);
                itemAdapter.notifyDataSetChanged();
            }

            // The counter advances only here, so a failed page is requested again next time.
            page ++ ;

        }else {
            if(type == 2 || type == 3){
                // An empty later page means the end of the list. An empty first page clears the
                // old rows so the empty panel appears.
                if(page > 1){
                    rcyView.setNoMore(true);
                }else if(page == 1) {

                    orderAdapter.mData.clear();
                    orderAdapter.notifyDataSetChanged();
                }
            }else {
                if(page > 1){
                    rcyView.setNoMore(true);
                }else if(page == 1) {
                    itemAdapter.mData.clear();
                    itemAdapter.notifyDataSetChanged();
                }
            }

        }

        updateEmptyView();
        // Runs last so that a deferred refresh starts only after this reply has been fully
        // applied.
        afterReply();
    }

    @Override
    public void loadDataOKWithCode(int ret, ObjModeBean obj) {
        // Ends the loading state and leaves the rows untouched.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();

        updateEmptyView();
        afterReply();
    }

    @Override
    public void loadDataFailureWithCode(int ret, String info) {

        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // A failure on the first page empties the list. A failed later page keeps the current rows
        // and leaves page where it is.
        if(page == 1){
            if(type == 2 || type == 3){
                orderAdapter.mData.clear();
                orderAdapter.notifyDataSetChanged();
            }else {
                itemAdapter.mData.clear();
                itemAdapter.notifyDataSetChanged();
            }

        }

        updateEmptyView();
        afterReply();
    }

    private void afterReply(){
        // Cleared before the check so that onRefresh, called from here, does not defer itself
        // again.
        loadingMore = false;
        if(refreshPending){
            refreshPending = false;
            onRefresh();
        }
    }
    @OnClick(R.id.rl_empty)
    public void onClick() {
        // A tap on the empty panel restarts from page 1.
        page = 1 ;
        loadPage(page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Bundle b){
        if(b!=null && b.getBoolean("delivery")){
            page = 1 ;
            loadPage(page);
        }
    }
}
