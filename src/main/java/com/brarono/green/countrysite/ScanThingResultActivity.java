/*
 * Shows the goods behind a scanned trace code and lets the user sign for it. onCreate reads the
 * order number and the village flag from the intent, creates the presenter and asks it for the
 * trace. The presenter answers through the IObjModeView callbacks: showData fills the goods texts,
 * loadDataOKWithCode reacts to a signing result, and loadDataFailureWithCode shows the message and
 * disables both sign buttons. The query and both sign actions send the active user's id as "uid"
 * and the order number as "no".
 */
package com.brarono.green.countrysite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.presenter.ScanThingResultPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.CodeTraceBean;
import com.brarono.green.been.SignInfo;
import com.brarono.green.qrcode.CaptureActivity;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫描到的结果页面
 */
public class ScanThingResultActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.btn_rescan)
    Button btnRescan;
    @BindView(R.id.btn_recieve)
    Button btnRecieve;
    @BindView(R.id.tv_gname)
    TextView tvGname;
    @BindView(R.id.tv_bname)
    TextView tvBname;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv1)
    TextView tv1;

    /**
     * Created in onCreate before any request; queryTrace and submitSign do nothing while it is
     * null.
     */
    private ScanThingResultPresenter signPresenter;
    private String orderId;
    private boolean isVillage;
    private CodeTraceBean traceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_things_result);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        // The extra key is read as "isValliage", spelled exactly so; a caller using another key
        // gets the default false.
        isVillage = getIntent().getBooleanExtra("isValliage", false);
        signPresenter = new ScanThingResultPresenter(this);
        updateTitleText();
        queryTrace();
    }

    /**
     * Picks one of two label texts for tv1 from isVillage, the same flag that later picks the
     * person-line prefix.
     */
    private void updateTitleText() {
        if (isVillage) {
            tv1.setText("农户");
        } else {
            tv1.setText("村收货点");
        }
    }

    private void queryTrace() {
        if (signPresenter != null) {
            SignInfo activeSignInfo = AppUtils.findActiveSignInfo();
            Map<String, String> params = new HashMap<>();
            params.put("uid", activeSignInfo.getUserid());
            params.put("no", orderId);
            signPresenter.scanTraceCode(params);
            // The loading dialog opened here is dismissed by showData or by either load callback,
            // whichever the presenter calls.
            DialogUtil.getInstance().showLoadingDialog(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back_img, R.id.btn_recieve, R.id.btn_rescan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;

            // Both buttons submit the same parameters and differ only in the action code: rescan
            // sends 1 and receive sends 2.
            case R.id.btn_rescan:
                submitSign(true);
                break;
            case R.id.btn_recieve:
                submitSign(false);
                break;
        }
    }

    private void submitSign(boolean isRescan) {
        if (signPresenter != null) {
            SignInfo activeSignInfo = AppUtils.findActiveSignInfo();
            Map<String, String> params = new HashMap<>();
            params.put("uid", activeSignInfo.getUserid());
            params.put("no", orderId);
            // "ckstatus" is "1" for both buttons, so only the code given to acceptAction tells the
            // two actions apart.
            params.put("ckstatus", "1");
            if (isRescan) {
                signPresenter.acceptAction(1, params);
            } else {
                signPresenter.acceptAction(2, params);
            }
        }
    }

    @Override
    public void showData(ObjModeBean modeBean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // If the data is not a CodeTraceBean, the cast error is swallowed and traceBean keeps its
        // earlier value (null at first), so no fields are filled.
        try {
            traceBean = (CodeTraceBean) modeBean.getData();
        } catch (ClassCastException e) {
        }
        if (traceBean != null) {
            showTraceInfo(traceBean);
        }
    }

    private void showTraceInfo(CodeTraceBean bean) {
        if (bean != null) {
            tvGname.setText(bean.getGoods_name());
            // The order number from the intent is shown here, not a value from the bean.
            tvBname.setText(orderId);
            tvSite.setText(bean.getFarmer_name());
            // Only the prefix of the person line depends on isVillage; the name and the phone line
            // are the same in both cases.
            if (isVillage) {
                tvPerson.setText("扶贫人员：" + bean.getBd_name());
            } else {
                tvPerson.setText("处理人员：" + bean.getBd_name());
            }
            tvPhone.setText("联系电话：" + bean.getBd_mobile());
        }
    }

    @Override
    public void loadDataOKWithCode(int resultCode, ObjModeBean modeBean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // Code 1 reopens the scanner and finishes this screen so the user can scan again; code 2
        // just goes back. Any other code only closes the dialog.
        if (resultCode == 1) {
            AppUtils.showToast(this, "签收成功！");
            startActivity(new Intent(this, CaptureActivity.class));
            AppUtils.openPageTransition(this);
            finish();
        } else if (resultCode == 2) {
            AppUtils.showToast(this, "签收成功！");
            onBackPressed();
        }
    }

    @Override
    public void loadDataFailureWithCode(int resultCode, String message) {
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, message);
        // After any failure both sign buttons stay disabled, and nothing in this class enables
        // them again.
        btnRecieve.setEnabled(false);
        btnRescan.setEnabled(false);
    }
}
