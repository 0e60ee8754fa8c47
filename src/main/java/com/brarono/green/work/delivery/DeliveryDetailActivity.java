/*
 * Shows one delivery record, chosen by the "deli_id" extra, and lets the seller ship it with a
 * courier and tracking number. onCreate asks DeliveryDetailPresenter for the record, and showData
 * fills the labels. The courier name is picked from a bottom popup, and the tracking number is
 * typed or filled from CaptureActivity's scan result. onDeliClick sends the shipment. On result
 * code 1, loadDataOKWithCode posts a Bundle with "delivery"=true on the default EventBus and
 * finishes; other listeners can use this event to refresh.
 */
package com.brarono.green.work.delivery;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.DeliveryDetail;
import com.brarono.green.been.SignInfo;
import com.brarono.green.presenter.DeliveryDetailPresenter;
import com.brarono.green.qrcode.CaptureActivity;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeliveryDetailActivity extends TranSlucentActivity implements IObjModeView{

    private DeliveryDetailPresenter presenter;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_reciver)
    TextView tvReciver;
    @BindView(R.id.tv_moble)
    TextView tvMoble;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.reciver_info)
    RelativeLayout reciverInfo;
    @BindView(R.id.tv_farm_title)
    TextView tvFarmTitle;
    @BindView(R.id.tv_g_title)
    TextView tvGTitle;
    @BindView(R.id.tv_sale_type)
    TextView tvSaleType;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_d_no)
    TextView tvDNo;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    /**
     * Record id from the "deli_id" extra. It is sent as "postId" when loading and as
     * "orderDetailPostId" when shipping.
     */
    private String deliId;
    private int deliveryType;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_postnumber)
    EditText tvPost;
    @BindView(R.id.tv_postname)
    TextView tvPostname;
    @BindView(R.id.tv_farm_phone)
    TextView tvFarmPhone;
    /**
     * Created on the first showExpressPopup call and reused afterwards; only its content view is
     * replaced on each opening.
     */
    private PopupWindow kindPopup;
    private TextView popupCancel;
    RelativeLayout popupImageLayout;
    /**
     * Request code for the scanner. onActivityResult matches it to copy the scanned code into the
     * tracking-number field.
     */
    public static final int REQUEST_SCAN_ACTION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        // Panning keeps the tracking-number box visible above the keyboard without resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        presenter=new DeliveryDetailPresenter(this);
        deliId=getIntent().getStringExtra("deli_id");
        deliveryType=getIntent().getIntExtra("type",0);
        commonTitleText.setText("订单详情");
        loadDetail(true);

        // Dials whatever number showDetail put in the label, trimmed. ACTION_CALL places the call
        // directly and needs the CALL_PHONE permission.
        tvFarmPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + tvFarmPhone.getText().toString().trim()));
                startActivity(it);
            }
        });

    }

    /**
     * Both callers pass true, so every load shows the loading dialog; showData or
     * loadDataFailureWithCode closes it.
     */
    private void loadDetail(boolean isFirst){
        if(isFirst){
            DialogUtil.getInstance().showLoadingDialog(this);
        }
        Map<String,String> params=new HashMap<>();
        params.put("postId",deliId);
        presenter.loadDeliveryDetail(params);
    }
    /**
     * A null record leaves the labels as they were. orderType 0 labels the time as pickup time,
     * and any other value labels it as payment time.
     */
    private void showDetail(DeliveryDetail detail){
        if(detail==null){
            return;
        }
        tvReciver.setText(detail.getConsigneeName());
        tvMoble.setText(detail.getConsigneemobile());
        tvAddress.setText(detail.getDetailAddr());
        tvFarmPhone.setText(detail.getFarmerMobile());
        tvGTitle.setText(detail.getGoodsName());
        // The amount is passed as the argument to the R.string.rmb format string rather than shown
        // raw.
        tvTotal.setText(getString(R.string.rmb,detail.getAmount()));
        tvTime.setText(detail.getDt());
        tvDNo.setText(detail.getGoodsKindSpec());
        tvOrderNo.setText(detail.getOrderNo());
        tvFarmTitle.setText(detail.getFarmerName());
        tvSaleType.setText(detail.getGoodStyle());

        if(detail.getOrderType()==0){
            tvTimeTitle.setText("提货时间");
        }else{
            tvTimeTitle.setText("支付时间");
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.detachView();
        }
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
    public void showData(ObjModeBean result) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // The cast expects the presenter's payload for this view to be a DeliveryDetail; any other
        // type would throw ClassCastException here.
        DeliveryDetail entity= (DeliveryDetail) result.getData();
        showDetail(entity);

    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean result) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // Only code 1 counts as a successful shipment. Any other code just closes the dialog and
        // leaves the screen open with no message.
        if(code==1){
            AppUtils.showToast(getApplicationContext(),"发货成功");
            Bundle bundle=new Bundle();
            bundle.putBoolean("delivery",true);
            EventBus.getDefault().post(bundle);
            finish();
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String errorMsg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this,errorMsg);
    }

    /**
     * tv_deli_no has no bound field; it only opens the scanner for a result.
     */
    @OnClick({R.id.back_img, R.id.tv_postname,R.id.tv_deli_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;

            case R.id.tv_postname:
                showExpressPopup();
                break;
            case R.id.tv_deli_no:
                Intent it=new Intent(DeliveryDetailActivity.this,CaptureActivity.class);
                startActivityForResult(it,REQUEST_SCAN_ACTION);
                AppUtils.openPageTransition(DeliveryDetailActivity.this);
                break;
        }
    }
    /**
     * Hides the keyboard first, then inflates a fresh layout on each call. The first four choices
     * write fixed courier names into tvPostname. tv4 copies its own displayed text. Cancel only
     * dismisses the popup.
     */
    private void showExpressPopup(){
        AppUtils.hideKeyboard(this);
        View popView = View.inflate(this, R.layout.pop_expressage_kind, null);
        TextView tv0= (TextView) popView.findViewById(R.id.tv_0);
        TextView tv1= (TextView) popView.findViewById(R.id.tv_1);
        TextView tv2= (TextView) popView.findViewById(R.id.tv_2);
        TextView tv3= (TextView) popView.findViewById(R.id.tv_3);
        TextView tv4= (TextView) popView.findViewById(R.id.tv_4);
        popupCancel= (TextView) popView.findViewById(R.id.tv_cancel);
        popupImageLayout= (RelativeLayout) popView.findViewById(R.id.rl_img);
        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindPopup.dismiss();
                tvPostname.setText("顺丰快递");
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPostname.setText("中通快递");
                kindPopup.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPostname.setText("申通快递");
                kindPopup.dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPostname.setText("中国邮政");
                kindPopup.dismiss();
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPostname.setText(((TextView) v).getText());
                kindPopup.dismiss();
            }
        });
        popupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindPopup.dismiss();
            }
        });
        // The animations are started on the new views before the popup is shown, so the fade and
        // slide-up play as it appears.
        popView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
        popupImageLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_bottom_in));

        if (kindPopup == null) {
            kindPopup = new PopupWindow(DeliveryDetailActivity.this);
            kindPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            kindPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // ARGB with alpha 0x66 (102 of 255, about 40%), which dims the page behind the
            // full-screen popup.
            ColorDrawable dw = new ColorDrawable(0x66000000);
            kindPopup.setBackgroundDrawable(dw);
            kindPopup.setFocusable(true);
            kindPopup.setOutsideTouchable(true);

        }
        kindPopup.setContentView(popView);

        kindPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The title view only supplies the window to attach to. With MATCH_PARENT size, the popup
        // covers the whole screen.
        kindPopup.showAtLocation(commonTitleText, Gravity.BOTTOM, 0, 0);
        kindPopup.update();
    }
    @OnClick(R.id.btn_comfirm)
    public void onDeliClick() {
        // If either the courier name or the tracking number is empty, a toast is shown and no
        // request is sent.
        if(TextUtils.isEmpty(tvPostname.getText().toString())||TextUtils.isEmpty(tvPost.getText().toString())){
            AppUtils.showToast(getApplicationContext(),"请输入快递信息");
            return;
        }
        // The user id is taken from the active sign-in record and sent together with the record
        // id, the trimmed courier name and the untrimmed tracking number.
        SignInfo signInfo= AppUtils.findActiveSignInfo();
        DialogUtil.getInstance().showLoadingDialog(this);
        Map<String,String> params=new HashMap<>();
        params.put("userId",signInfo.getUserid());
        params.put("orderDetailPostId",deliId);
        params.put("postName",tvPostname.getText().toString().trim());
        params.put("postNo",tvPost.getText().toString());
        presenter.deliverGoods(params);
    }
    /**
     * A RESULT_OK result with this code reloads the detail and posts the same "delivery" event
     * that a successful shipment posts, but it keeps the screen open.
     */
    private static final int REQUEST_REFRESH=100;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REFRESH && resultCode == RESULT_OK) {
            deliveryType=1;
            loadDetail(true);
            Bundle bundle=new Bundle();
            bundle.putBoolean("delivery",true);
            EventBus.getDefault().post(bundle);
        }else if (requestCode == REQUEST_SCAN_ACTION) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String code = data.getStringExtra("code");
                   TextView tvCNo= (TextView) findViewById(R.id.tv_postnumber);
                   tvCNo.setText(code);

                }

            }
        }

    }
}
