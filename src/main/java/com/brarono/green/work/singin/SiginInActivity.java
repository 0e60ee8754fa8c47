/*
 * Runs the daily sign-in and shows the user's sign-in history. onCreate sets the button from the
 * sign extra and loads the records. A tap on the button calls sign, which needs a known address
 * and shows a loading dialog while the request runs. The presenter answers a sign-in through
 * showData, a record load through loadDataOKWithCode, and a failure of either through
 * loadDataFailureWithCode, which closes the dialog and shows a toast. After a successful sign-in
 * the button is locked and the records are loaded again.
 */
package com.brarono.green.work.singin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarono.green.MyApplication;
import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.SigninRecord;
import com.brarono.green.presenter.SigninPresenter;
import com.brarono.green.uiadpter.SigninRecordAdapter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日签到：在当前位置签到，下方列出签到记录；extra "sign" 为今天已签到
 */
public class SiginInActivity extends TranSlucentActivity implements IObjModeView {

    private final List<SigninRecord> records = new ArrayList<>();
    private SigninRecordAdapter adapter;
    private SigninPresenter presenter;
    private TextView tvSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ((TextView) findViewById(R.id.common_title_text)).setText(R.string.sign_in);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSign = (TextView) findViewById(R.id.tv_sign);
        // Defaults to not signed when the caller gives no extra, which leaves the button usable.
        showSigned(getIntent().getBooleanExtra("sign", false));
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign();
            }
        });
        SuperRecyclerView rcyView = (SuperRecyclerView) findViewById(R.id.rcy_view);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        adapter = new SigninRecordAdapter(this, records);
        rcyView.setAdapter(adapter);
        presenter = new SigninPresenter(this);
        loadRecords();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void showSigned(boolean signed) {
        // A disabled view takes no taps, so once the user has signed in, this screen blocks
        // another sign-in.
        tvSign.setEnabled(!signed);
        tvSign.setText(getString(signed ? R.string.signed : R.string.sign_in));
    }

    /** Signs at the place the location helper found for the app. */
    private void sign() {
        // Without an address, whether null or empty, nothing is sent and the user is told to grant
        // location.
        if (TextUtils.isEmpty(MyApplication.currentAddress)) {
            AppUtils.showToastRes(this, R.string.loc_permission);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppUtils.findActiveSignInfo().getUserid());
        params.put("address", MyApplication.currentAddress);
        // Latitude and longitude are sent as decimal strings, from the values stored beside the
        // address.
        params.put("latitude", String.valueOf(MyApplication.latitude));
        params.put("longitude", String.valueOf(MyApplication.longitude));
        // Shown before the request starts; both showData and loadDataFailureWithCode dismiss it.
        DialogUtil.getInstance().showLoadingDialog(this);
        presenter.sign(params);
    }

    private void loadRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppUtils.findActiveSignInfo().getUserid());
        presenter.loadSignRecord(params);
    }

    /** The answer to a sign-in. */
    @Override
    public void showData(ObjModeBean bean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // The server's own message is shown as the sign-in confirmation.
        AppUtils.showToast(this, bean.getMsg());
        showSigned(true);
        // Reloads the records so the new sign-in appears in the list.
        loadRecords();
    }

    /** The sign-in records. */
    @Override
    public void loadDataOKWithCode(int code, ObjModeBean response) {
        // Each load replaces the whole list.
        records.clear();
        records.addAll((List<SigninRecord>) response.getData());
        adapter.notifyDataSetChanged();
        findViewById(R.id.rl_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Also reached when the record load fails, in which case no loading dialog was shown.
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, msg);
    }
}
