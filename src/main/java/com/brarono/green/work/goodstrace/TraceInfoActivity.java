/*
 * Shows the details of one bracelet goods record and, for a pending record, lets the user sign for
 * it or refuse it with a reason. The "type" extra picks which sections are visible. The "gid"
 * extra identifies the record for both TraceInfoPresenter.loadBraceletInfo and signBracelet, and
 * the results come back through the IObjModeView callbacks. Each request shows the shared loading
 * dialog, and each callback dismisses it. After a successful sign or refuse, the screen posts 100
 * or 101 on EventBus so the TraceFragment lists reload, then finishes.
 */
package com.brarono.green.work.goodstrace;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.presenter.TraceInfoPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.BraceletDetails;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;

import org.greenrobot.eventbus.EventBus;

//溯源环签收界面
public class TraceInfoActivity extends TranSlucentActivity implements IObjModeView {

    /**
     * These are the same numbers as the action ids 1 (sign) and 2 (refuse) handled in
     * loadDataOKWithCode.
     */
    public static final int REQUEST_RECIVE = 1;
    public static final int REQUEST_REFUSE = 2;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_solve_time)
    TextView tvSolveTime;
    @BindView(R.id.tv_recive_time)
    TextView tvReciveTime;
    @BindView(R.id.ll_recive)
    LinearLayout llRecive;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.tv_bracelet_ids)
    TextView tvBraceletIds;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_fname)
    TextView tvFname;
    @BindView(R.id.tv_gname)
    TextView tvGname;
    @BindView(R.id.tv_gtype)
    TextView tvGtype;
    @BindView(R.id.tv_sale_type)
    TextView tvSaleType;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.btn_refuse)
    TextView btnRefuse;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_recive_title)
    TextView tvReciveTitle;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.ll_solve)
    LinearLayout llSolve;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    /**
     * Takes the values 1, 2 or 3, matching the status types of the three TraceFragment tabs
     * created in TraceListActivity.
     */
    private int type;
    private String goodsId;
    private String title;
    private TraceInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traceinfo_layout);
        ButterKnife.bind(this);
        // A missing "type" defaults to 1, the layout with the sign and refuse buttons.
        type = getIntent().getIntExtra("type", 1);
        goodsId = getIntent().getStringExtra("gid");
        title = getIntent().getStringExtra("title");
        // The presenter must exist before loadDetails runs, since loadDetails does nothing while
        // it is null.
        presenter = new TraceInfoPresenter(this);
        // The title and section visibility are set before the details load, so the right sections
        // are already showing when the data arrives.
        updateViewByType();
        loadDetails();
    }

    //根据进入类型，更改该界面的展示
    private void updateViewByType() {
        // A type other than 1, 2 or 3 leaves every section at its layout's default visibility.
        commonTitleText.setText(title);
        if (type == 1) {
            //待签收
            llSolve.setVisibility(View.VISIBLE);
            llRecive.setVisibility(View.GONE);
            llBtns.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            //已签收
            llSolve.setVisibility(View.GONE);
            llRecive.setVisibility(View.VISIBLE);
            tvReciveTitle.setText("签收时间：");
            llBtns.setVisibility(View.GONE);
        } else if (type == 3) {
            //已拒收
            llSolve.setVisibility(View.GONE);
            llRecive.setVisibility(View.VISIBLE);
            tvReciveTitle.setText("拒收时间：");
            llBtns.setVisibility(View.GONE);
        }
    }

    private void loadDetails() {
        if (presenter != null) {
            DialogUtil.getInstance().showLoadingDialog(this);
            presenter.loadBraceletInfo(goodsId);
        }
    }

    private void fillDetails(BraceletDetails b) {
        if (b != null) {
            // Both time fields show the commit time; updateViewByType makes only one of their
            // sections visible.
            tvSolveTime.setText(b.getCommitTime());
            tvReciveTime.setText(b.getCommitTime());

            // The refuse reason section appears only when the record carries a non-empty reason.
            if (TextUtils.isEmpty(b.getRefuseRes())) {
                llRefuse.setVisibility(View.GONE);
            } else {
                llRefuse.setVisibility(View.VISIBLE);
                tvRefuseReason.setText(b.getRefuseRes());
            }

            tvBraceletIds.setText(b.getGoodsNo());
            tvPhone.setText(b.getMobile());
            tvFname.setText(b.getFarmerName());
            tvGname.setText(b.getGoodsName());
            // A sale type of "0" shows the first label; any other value, such as "1", shows the
            // second.
            tvSaleType.setText(b.getSaleType().equals("0") ? "预售" : "现售");
            tvSaleNum.setText(b.getGoodsNum());
            tvGtype.setText(b.getGoodsType());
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
    public void showData(ObjModeBean obj) {
        DialogUtil.getInstance().dismissLoadingDialog();
        try {
            // Null data casts without error, and fillDetails then skips every field; data of
            // another type is caught below and leaves the screen unfilled.
            BraceletDetails b = (BraceletDetails) obj.getData();
            fillDetails(b);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadDataOKWithCode(int actionid, ObjModeBean obj) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // Action 1 is the sign request from receiveBracelet and action 2 is the refuse request;
        // any other id only closes the loading dialog.
        if (actionid == 1) {
            // Posts 100 at once so the lists reload before the dialog is confirmed; the dialog's
            // button posts 100 again and closes the screen.
            EventBus.getDefault().post(100);
            DialogUtil.getInstance().showPersistentOneButtonDialog(this, "签收成功", "", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(100);
                    finish();
                }
            });
        } else if (actionid == 2) {
            // A refusal closes the screen without a confirmation dialog.
            EventBus.getDefault().post(101);
            finish();
        }
    }

    @Override
    public void loadDataFailureWithCode(int actionid, String errorMsg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // The screen stays open, so the user can try the action again.
        AppUtils.showToast(this, errorMsg);
    }

    private void refuseBracelet(String reason) {
        if (presenter != null) {
            DialogUtil.getInstance().showLoadingDialog(this);
            // The reason is sent as typed, even if it is an empty string.
            presenter.signBracelet(goodsId, false, reason);
        }
    }

    private void receiveBracelet() {
        if (presenter != null) {
            DialogUtil.getInstance().showLoadingDialog(this);
            // Signing always sends an empty reason.
            presenter.signBracelet(goodsId, true, "");
        }
    }

    @OnClick({R.id.back_img, R.id.btn_refuse, R.id.tv_ok})
    public void onClick(View view) {
        // Each case handles the view bound with the same id in the ViewBinding.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_refuse:
                showRefuseDialog(TraceInfoActivity.this);
                break;
            // Signing goes through a confirmation dialog. Its cancel button has no listener; only
            // the confirm button calls receiveBracelet.
            case R.id.tv_ok:
                //签收
                DialogUtil.getInstance().showTwoButtonDialog(this, "确认签收",
                        "您确认已经收到这批手环？", "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                receiveBracelet();
                            }
                        });
                break;
        }
    }

    //显示拒绝原因对话框
    private void showRefuseDialog(final Context context) {
        // The dialog is dismissed on OK before the refuse request is sent.
        final Dialog cancelOrderDialog = new Dialog(context, R.style.loading_dialog);
        // This layout has its own tv_ok button, which is looked up in the dialog's window below.
        // It is separate from the activity's sign button that shares the id.
        cancelOrderDialog.setContentView(R.layout.check_cancel_order_dialog);
        cancelOrderDialog.setCanceledOnTouchOutside(false);
        cancelOrderDialog.show();
        // The views below are fetched from the dialog's window, not from the activity.
        final Window window = cancelOrderDialog.getWindow();
        TextView tv_cancel = window.findViewById(R.id.tv_cancel);
        TextView tv_ok = window.findViewById(R.id.tv_ok);
        final EditText infoEdit = window.findViewById(R.id.edt_info);
        // Returning false leaves the touch to the EditText's own handling.
        infoEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行拒收
                cancelOrderDialog.dismiss();
                // The reason is read from the text field at the moment OK is tapped.
                refuseBracelet(infoEdit.getText().toString());
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderDialog.dismiss();
            }
        });

    }
}
