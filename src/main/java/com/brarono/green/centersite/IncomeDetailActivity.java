/*
 * Shows the fee breakdown of one income entry. onCreate reads "sid" and "total" from the launching
 * intent, then asks the presenter for the detail keyed by sid and shows a loading dialog. The
 * presenter answers through showData, which casts the data to IncomeFee and fills six fee labels,
 * with the total taken from the intent rather than the response. Every callback closes the dialog,
 * and failure also shows the message as a toast.
 */
package com.brarono.green.centersite;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.presenter.IncomeDetailPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.IncomeFee;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class IncomeDetailActivity extends TranSlucentActivity implements IObjModeView {
    /**
     * Created with this activity as its view, so it reports back through the IObjModeView methods
     * below.
     */
    private IncomeDetailPresenter presenter;
    private IncomeFee incomeFee;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    /**
     * Order number passed by the income list under "sid" and sent as the only request parameter.
     */
    private String sid;
    /**
     * Amount passed by the income list; it is shown as given and never checked against the fees.
     */
    private String total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_income_detail);
        // Binding must come before any use of the annotated TextViews, which stay null until then.
        ButterKnife.bind(this);
        presenter = new IncomeDetailPresenter(this);
        sid = getIntent().getStringExtra("sid");
        total = getIntent().getStringExtra("total");
        commonTitleText.setText("收益明细");
        loadFeeDetail();
    }

    private void loadFeeDetail() {
        if (presenter != null) {
            Map<String, String> params = new HashMap<>();
            params.put("sid", sid);
            presenter.loadDetail(params);
            // The dialog opens after the request is issued, and whichever callback arrives closes
            // it.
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

    @Override
    public void showData(ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        try {
            // If the data is not an IncomeFee, the exception is logged and incomeFee keeps its
            // previous value (null on the first call), so nothing is bound.
            incomeFee = (IncomeFee) objModeBean.getData();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        if (incomeFee != null) {
            bindFees(incomeFee);
        }
    }

    private void bindFees(IncomeFee incomeFee) {
        if (incomeFee != null) {
            // Each amount is put into the R.string.rmb format string, so every label shares the
            // same currency layout.
            tvTotal.setText(getString(R.string.rmb, total));
            tv1.setText(getString(R.string.rmb, incomeFee.getKill_fee()));
            tv2.setText(getString(R.string.rmb, incomeFee.getHanding_fee()));
            tv3.setText(getString(R.string.rmb, incomeFee.getPost_fee()));
            tv4.setText(getString(R.string.rmb, incomeFee.getCheck_fee()));
            tv5.setText(getString(R.string.rmb, incomeFee.getPacking_fee()));
            tv6.setText(getString(R.string.rmb, incomeFee.getOther_fee()));

        }
    }

    @Override
    public void loadDataOKWithCode(int resultCode, ObjModeBean objModeBean) {
        // Only closes the dialog; the labels keep whatever they held before.
        DialogUtil.getInstance().dismissLoadingDialog();
    }

    @Override
    public void loadDataFailureWithCode(int resultCode, String msg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, msg);
    }

    /**
     * Wired to the back button by the generated binding class.
     */
    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }
}
