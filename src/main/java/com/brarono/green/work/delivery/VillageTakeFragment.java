/*
 * Shows a paged list of village pickup records for the signed-in user, filtered by a process type
 * taken from the fragment arguments. Pull-to-refresh, load-more and an EventBus Bundle flagged
 * "villageTake" all go through requestPage, which builds a query map for the presenter; results
 * come back through showData or loadDataFailureWithCode. Rows report two actions: picking a
 * predicted pickup date, which is sent to presenter.updateTakeTime, and submitting a record, which
 * saves its details in fields, starts a code scan, and opens OrderBindActivity once
 * confirmReceiving reports code "0".
 */
package com.brarono.green.work.delivery;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarono.green.R;
import com.brarono.green.presenter.VillageTakePresenter;
import com.brarono.green.been.SignInfo;
import com.brarono.green.been.VillageTakeBean;
import com.brarono.green.qrcode.CaptureActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.DatePickerHelper;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.AppUtils;
import com.brarono.green.work.OrderBindActivity;
import com.brarono.green.work.TakeDataCallback;
import com.brarono.green.work.uiadpter.VillageTakeAdapter;
import com.brarono.green.work.uiadpter.VillageTakeCompleteAdapter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the row adapter's action callback and the list's refresh and
 * load-more listener, so every path back into the fragment lands on one of these methods.
 */
public class VillageTakeFragment extends Fragment implements IObjModeView, TakeDataCallback,
        SuperBaseAdapter.OnItemClickListener, SuperRecyclerView.LoadingListener {


    @BindView(R.id.rcy_view)
    SuperRecyclerView rcyView;
    @BindView(R.id.tip_pic)
    ImageView tipPic;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;


    /**
     * Read from the "type" argument in onAttach; 2 selects VillageTakeCompleteAdapter, any other
     * value VillageTakeAdapter, and it is also sent as processinType.
     */
    private int processType;
    private int pageSize = 40;
    /**
     * Holds the next page to request: it starts at 1 and rises only after a non-empty page
     * arrives.
     */
    int pageIndex = 1;

    VillageTakePresenter presenter;
    VillageTakeAdapter takeAdapter;
    VillageTakeCompleteAdapter takeListAdapter;
    List<VillageTakeBean> takeList = new ArrayList<>();

    /**
     * The type goes into the arguments Bundle because onAttach reads it from there rather than
     * from a field.
     */
    public static VillageTakeFragment newInstance(int type) {
        VillageTakeFragment fragment = new VillageTakeFragment();
        Bundle args = new Bundle();

        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() is non-null only when the fragment was built through newInstance; with
        // the bare constructor this line throws.
        processType = getArguments().getInt("type");
        // Registering here and unregistering in onDetach means refresh events are delivered only
        // while the fragment is attached.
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

        // Must run before initRecycler, which uses rcyView.
        ButterKnife.bind(this, view);

        DialogUtil.getInstance().showLoadingDialog(getContext());
        // Created before initRecycler because initRecycler already calls requestPage, which needs
        // the presenter.
        presenter = new VillageTakePresenter(this);
        DialogUtil.getInstance().showLoadingDialog(getContext());

        initRecycler();

        return view;

    }

    private void initRecycler() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rcyView.setLayoutManager(mLayoutManager);
        rcyView.setRefreshEnabled(true);
        rcyView.setLoadMoreEnabled(true);
        rcyView.setLoadingListener(this);

        if (processType == 2) {
            // Both adapters start with no data; showData fills them later through their mData
            // lists.
            takeListAdapter = new VillageTakeCompleteAdapter(getContext(), null);
            takeListAdapter.setOnItemClickListener(this);
            rcyView.setAdapter(takeListAdapter);
        } else {
            takeAdapter = new VillageTakeAdapter(getContext(), null, processType, this);
            takeAdapter.setOnItemClickListener(this);
            rcyView.setAdapter(takeAdapter);
        }
        // The first load always asks for page 1, so showData replaces rows instead of appending
        // them.
        pageIndex = 1;
        requestPage(pageIndex);
    }


    private void requestPage(int pageIndex) {
        // Assumes a signed-in user exists; user is used without a null check.
        SignInfo user = AppUtils.findActiveSignInfo();
        Map<String, Object> queryRequest = new HashMap<>();
        queryRequest.put("bdId", user.getUserid());
        queryRequest.put("page", pageIndex);
        queryRequest.put("rows", pageSize);
        queryRequest.put("processinType", processType);

        // Area ids are stored as strings and parsed one by one, so ["12","7"] becomes
        // Integer[]{12, 7}; a non-numeric entry throws NumberFormatException.
        if (user.getAreaIdArr() != null) {
            Integer areaIds[] = new Integer[user.getAreaIdArr().size()];
            for (int i = 0; i < user.getAreaIdArr().size(); i++) {
                areaIds[i] = Integer.parseInt(user.getAreaIdArr().get(i));
            }
            queryRequest.put("areaIdArr", areaIds);
        }
        // The presenter answers asynchronously through showData or loadDataFailureWithCode.
        presenter.loadVillageTakes(queryRequest);
    }

    public VillageTakeFragment() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onCreateView did not get far enough to create it.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showData(ObjModeBean beans) {
        // Both indicators are stopped because the response does not say whether a refresh or a
        // load-more asked for it.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();
        takeList = (List<VillageTakeBean>) beans.getData();

        // A non-empty page replaces the rows when pageIndex is 1 and appends otherwise, then
        // advances pageIndex. Example: a refresh sets it to 1, 40 rows arrive, the list is cleared
        // and refilled, and pageIndex becomes 2 for the next load-more.
        if (takeList != null && takeList.size() > 0) {
            if (processType == 2) {
                if (pageIndex == 1) {
                    takeListAdapter.mData.clear();
                }
                takeListAdapter.mData.addAll(takeList);
                takeListAdapter.notifyDataSetChanged();
                pageIndex++;
            } else {
                if (pageIndex == 1) {
                    takeAdapter.mData.clear();
                }
                takeAdapter.mData.addAll(takeList);
                takeAdapter.notifyDataSetChanged();
                pageIndex++;
            }
        }else {
            // The end of the list is flagged only when a later page comes back empty; a short page
            // does not set it.
            if (pageIndex>1){
                rcyView.setNoMore(true);
            } else if (pageIndex == 1) {
                // An empty first page clears rows left over from an earlier load.
                if (processType == 2) {
                    takeListAdapter.mData.clear();
                    takeListAdapter.notifyDataSetChanged();
                }else {
                    takeAdapter.mData.clear();
                    takeAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * State carried from onSubmitted through the scan result to loadDataOKWithCode; code holds the
     * scanned serial number.
     */
    String code;
    String productName, specName,specification;
    int number, olsId, recordId;
    @Override
    public void loadDataOKWithCode(int code, ObjModeBean t) {
        // Code 1 posts the same refresh Bundle that onRefreshEvent listens for, so the list
        // reloads from page 1. Code 2 opens the bind screen.
        switch (code) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putBoolean("villageTake", true);
                EventBus.getDefault().post(bundle);
                break;
            case 2:
                if (t != null && t.getCode().equals("0")) {
                    Intent it = new Intent(getContext(), OrderBindActivity.class);
                    // this.code refers to the scanned serial because the parameter named code
                    // hides the field.
                    it.putExtra("code", this.code);
                    it.putExtra("name", productName);
                    it.putExtra("specName", specName);
                    it.putExtra("number", number);
                    it.putExtra("olsid", olsId);
                    it.putExtra("id", recordId);
                    it.putExtra("specification",specification);
                    startActivity(it);
                }
                break;
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Failures also stop both indicators and the loading dialog, so a failed request cannot
        // leave a spinner running.
        rcyView.completeRefresh();
        rcyView.completeLoadMore();
        DialogUtil.getInstance().dismissLoadingDialog();

        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // showData clears the existing rows because pageIndex is back at 1.
        pageIndex = 1;
        requestPage(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // pageIndex already points at the page after the last one received.
        requestPage(pageIndex);
    }

    @Override
    public void onItemClick(View view, Object o, int i) {

    }

    /**
     * Any posted Bundle reaches this method on the main thread; only bundles flagged villageTake
     * trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Bundle bundle) {
        if (bundle != null && bundle.getBoolean("villageTake")) {
            pageIndex = 1;
            requestPage(pageIndex);
        }
    }

    /**
     * id and olsId come from the tapped row, and the picker opens on today's date.
     */
    @Override
    public void onTabChanged(final int id, final int olsId) {
        Date curDate = new Date();
        // Sends the date as four-digit year, two-digit month and two-digit day joined by hyphens.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        showDatePicker(getContext(), curDate, new DatePickerHelper.DateCallback() {
            @Override
            public boolean onDateSelected(Object o) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("id", id);
                paramsMap.put("predictTakeTime", sdf.format((Date) o));
                paramsMap.put("olsid", olsId);
                paramsMap.put("uid", AppUtils.findActiveSignInfo().getUserid());
                presenter.updateTakeTime(paramsMap);
                return true;
            }
        });
    }

    @Override
    public void onSubmitted(String productName, String specName, int number, int olsId, int recordId, String specification) {
        // Kept in fields because the scan result arrives later in onActivityResult and the bind
        // screen needs these values.
        this.productName = productName;
        this.specName = specName;
        this.number = number;
        this.olsId = olsId;
        this.recordId = recordId;
        this.specification = specification;
        // scan a code; the result arrives in onActivityResult
        startActivityForResult(new Intent(getContext(), CaptureActivity.class), 1);
        AppUtils.openPageTransition(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the scan started in onSubmitted; a cancelled scan or a missing
        // Intent is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // Saved in the field so loadDataOKWithCode can pass it to OrderBindActivity.
            code = data.getStringExtra("code");
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("serialNumber", code);
            presenter.confirmReceiving(paramsMap);
        }
    }


    /**
     * Calendar months and DatePickerDialog months are both zero-based, so values pass between them
     * unchanged.
     */
    private void showDatePicker(Context context, Date date, final DatePickerHelper.DateCallback listener) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DatePickerDialog dialog;
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Only the date fields are replaced, so the time of day from the starting date is
                // kept.
                listener.onDateSelected(calendar.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

}
