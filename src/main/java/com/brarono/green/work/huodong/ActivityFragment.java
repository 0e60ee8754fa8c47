/*
 * Lists activities of one review status in a pull-to-refresh, load-more recycler, one instance per
 * tab. The status comes from the "type" argument, which newInstance sets and onAttach reads.
 * onCreateView binds the views, registers on EventBus, creates the presenter and requests page 1
 * of 10 rows. The presenter answers through showData or loadDataFailureWithCode, which stop the
 * spinners, hide the loading dialog and update the list. Refresh, load-more, both callbacks and
 * the EventBus handler all share the page counter.
 */
package com.brarono.green.work.huodong;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarono.green.R;
import com.brarono.green.presenter.ActivityManagePresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.work.uiadpter.ActivityManageAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityFragment extends Fragment implements IObjModeView, SuperRecyclerView.LoadingListener {
    Unbinder unbinder;

    ActivityManagePresenter presenter;
    /**
     * Passed unchanged to every list request; it is set only from the fragment arguments.
     */
    private int type;//审核状态
    /**
     * Next page to request; showData advances it only after a non-empty page arrives, so
     * onLoadMore leaves it as it is.
     */
    int page = 1;

    @BindView(R.id.activity_manage_srv)
    SuperRecyclerView activityManageSrv;
ActivityManageAdapter adapter;
    /**
     * Called on a throwaway instance; it builds and returns a separate fragment that carries type
     * in its arguments, which onAttach requires.
     */
    public ActivityFragment newInstance(int type) {
        ActivityFragment instance = new ActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        type = getArguments().getInt("type");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_fragment,container,false);
        unbinder = ButterKnife.bind(this, inflate);
       // Paired with the unregister in onDestroyView so that each registration lasts only as long
       // as the view.
       EventBus.getDefault().register(this);
        presenter = new ActivityManagePresenter(this);
        presenter.loadActivityList(type, page, 10);
        setupRecyclerView();
        return inflate;
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityManageSrv.setLayoutManager(mLayoutManager);
        adapter = new ActivityManageAdapter(getContext(),null);
        activityManageSrv.setAdapter(adapter);
        activityManageSrv.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadActivityList(type, page, 10);
    }

    @Override
    public void onLoadMore() {
        presenter.loadActivityList(type, page, 10);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean result) {

    }

    @Override
    public void showData(ObjModeBean result) {
        // After onDestroyView the unbinder has nulled the recycler, so a late response only hides
        // the dialog.
        if (activityManageSrv == null) {
            DialogUtil.getInstance().dismissLoadingDialog();
            return;
        }
        activityManageSrv.completeRefresh();
        activityManageSrv.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        // Page 1 replaces the rows and later pages are appended; an empty later page ends the list.
        List arrayList = (List) result.getData();
        if (page == 1) {
            adapter.mData.clear();
        }
        adapter.mData.addAll(arrayList);
        adapter.notifyDataSetChanged();
        // Example: 10 rows on page 1 move page to 2; an empty page 2 then calls setNoMore(true),
        // while an empty first page passes false.
        if (arrayList.isEmpty()) {
            activityManageSrv.setNoMore(page > 1);
        } else {
            page++;
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Same view guard as in showData; page is left alone, so the next load-more asks for the
        // same page again.
        if (activityManageSrv != null) {
            activityManageSrv.completeRefresh();
            activityManageSrv.completeLoadMore();
        }
        DialogUtil.getInstance().dismissLoadingDialog();
        if (getContext() != null) {
            AppUtils.showToast(getContext(), msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
       EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Bundle event) {
        // Only resets the counter; the next refresh or load-more then asks for page 1, and
        // showData replaces the rows.
        if (event!=null&&event.getBoolean("delivery"))
             page = 1;
    }
}
