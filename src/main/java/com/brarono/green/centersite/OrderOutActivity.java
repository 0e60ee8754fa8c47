/*
 * Loads the shipping detail of one order, identified by the "orderId" intent extra, and renders
 * it. onCreate binds the views, creates an OrderOutPresenter and calls requestDetail, which starts
 * the load and shows a loading dialog. The presenter reports back through showData or
 * loadDataFailureWithCode, and both close that dialog. showData casts the payload to
 * OrderTraceDetail and hands it to showDetail, which fills the consignee and goods text, adds one
 * tappable row per goods number and one thumbnail per certificate URL, and fills the courier
 * fields from the first post entry. onDestroy detaches the presenter and drops it.
 */
package com.brarono.green.centersite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.green.R;
import com.brarono.green.presenter.OrderOutPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.OrderTraceDetail;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.ScreenUtil;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.util.AppUtils;
import com.brarono.green.widget.FlowLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Shows the shipping details of an order.
 */

public class OrderOutActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.ll_nos)
    LinearLayout llNos;
    @BindView(R.id.iv_flow)
    FlowLayout ivFlow;
    @BindView(R.id.tv_deli_name)
    TextView tvDeliName;
    @BindView(R.id.tv_deli_no)
    TextView tvDeliNo;
    @BindView(R.id.tv_deli_time)
    TextView tvDeliTime;
    /**
     * Holds the last payload that cast to OrderTraceDetail; a later payload of another type leaves
     * it unchanged.
     */
    private OrderTraceDetail detail;
    private OrderOutPresenter presenter;
    public static final int REQUEST_INNER_POST = 11;
    /**
     * Read once in onCreate and passed unchanged to the presenter; getStringExtra gives null when
     * the extra is absent.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderout);
        ButterKnife.bind(this);
        presenter = new OrderOutPresenter(this);
        orderId = getIntent().getStringExtra("orderId");
        requestDetail();
    }

    /**
     * The presenter check means no request and no dialog once onDestroy has cleared it; the dialog
     * is closed by either presenter callback.
     */
    private void requestDetail() {
        if (presenter != null) {
            presenter.loadOrderTrace(orderId);
            DialogUtil.getInstance().showLoadingDialog(this);
        }
    }

    /**
     * detachView stops the presenter from calling back into this finished screen, and nulling the
     * field turns requestDetail into a no-op.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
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


    /**
     * Left empty: this screen reacts only to showData and loadDataFailureWithCode.
     */
    @Override
    public void loadDataOKWithCode(int code, ObjModeBean data) {

    }

    @Override
    public void showData(ObjModeBean data) {
        // The dialog is dismissed before the payload is checked, so it closes even when nothing is
        // shown.
        DialogUtil.getInstance().dismissLoadingDialog();
        try {
            // A ClassCastException is swallowed; detail then stays null on the first call, or
            // keeps the previous order.
            detail = (OrderTraceDetail) data.getData();
        } catch (ClassCastException e) {
            // payload of another type: nothing to show
        }
        if (detail != null) {
            showDetail(detail);
        }

    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, msg);
    }


    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    private void showDetail(OrderTraceDetail detail) {
        if (detail != null) {
            // Name and mobile share one line, joined by three spaces, e.g. "Li   138...".
            tvName.setText(detail.getConsignee() + "   " + detail.getConsigneeMobile());
            tvAddress.setText(detail.getConsigneeAddr());
            tvGoodName.setText(detail.getGoodsName());
            tvOrderId.setText(detail.getOrderNo());
            addOrderNos(detail.getListGoodsNo());
            addCertImages(detail.getListCert());
            // If the post list is null, is empty, or starts with null, the courier fields keep
            // their layout text; only the first entry is ever shown.
            if (detail.getListPost() != null && !detail.getListPost().isEmpty()
                    && detail.getListPost().get(0) != null) {
                tvDeliName.setText(detail.getListPost().get(0).getPostName());
                tvDeliNo.setText(detail.getListPost().get(0).getPostNo());
                tvDeliTime.setText(detail.getListPost().get(0).getReceiveTime());

            }

        }

    }

    /**
     * Appends rows to llNos without clearing it, so a second call for the same order would add a
     * duplicate set.
     */
    private void addOrderNos(String[] nos) {
        List<String> strings = Arrays.asList(nos);
        // The loop variable is final so the anonymous click listener can capture it; each row
        // opens TraceInnerActivity with its own number as "gno".
        for (final String no : strings) {
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.kuadi_layout, null,
                    true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are 15dp left and right and 10dp top, converted to pixels for the current
            // screen density.
            params.setMargins(ScreenUtil.getInstance().dpToPx(this, 15),
                    ScreenUtil.getInstance().dpToPx(this, 10),
                    ScreenUtil.getInstance().dpToPx(this, 15), 0);
            layout.setLayoutParams(params);
            TextView bnoTv = layout.findViewById(R.id.tv_bno);
            bnoTv.setText(no);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TraceInnerActivity.class);
                    intent.putExtra("gno", no);
                    context.startActivity(intent);
                    AppUtils.openPageTransition((Activity) context);
                }
            });
            llNos.addView(layout);
        }
    }

    /**
     * One LayoutParams object of 60dp by 60dp, with 10dp left and top margins, is shared by every
     * thumbnail added to ivFlow.
     */
    private void addCertImages(String[] certs) {
        List<String> strings = Arrays.asList(certs);
        int width = ScreenUtil.getInstance().dpToPx(this, 60);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        params.setMargins(ScreenUtil.getInstance().dpToPx(this, 10), ScreenUtil.getInstance().dpToPx(this, 10),
                0, 0);
        for (int i = 0; i < strings.size(); i++) {
            SimpleDraweeView view = new SimpleDraweeView(this);
            // Each certificate URL goes through getRoundedImageUrl with arguments 100, 100 and 1,
            // and mr_pic serves as the placeholder.
            ImageUtils.loadImageWithHierarchy(view, AppUtils.getRoundedImageUrl(strings.get(i), 100, 100, 1),
                    R.drawable.mr_pic);
            ivFlow.addView(view, params);
        }
    }

}
