/*
 * Shows the details of one delivery order. onCreate reads the post id and type from the intent
 * and, when a post id is present, asks DeliveryDetailPresenter2 for the detail behind a loading
 * dialog. The reply reaches showData, which casts it to DeliveryDetail; fillDetail then copies it
 * into the bound views, the shipping list and the certificate image strip. Failures dismiss the
 * dialog and show the message as a toast, and onDestroy detaches and drops the presenter.
 */
package com.brarono.green.work.delivery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.green.R;
import com.brarono.green.presenter.DeliveryDetailPresenter2;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.DeliveryDetail;
import com.brarono.green.been.KuaidiInfo;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.util.ScreenUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.widget.FlowLayout;
import com.brarono.green.widget.ScrollListView;
import com.brarono.green.work.uiadpter.PosterInfoAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends TranSlucentActivity implements IObjModeView {

    private DeliveryDetailPresenter2 presenter;

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.iv_flow)
    FlowLayout ivFlow;
    @BindView(R.id.list_view)
    ScrollListView listView;

    /**
     * Sent as postId in the detail request; an empty value skips loading altogether.
     */
    private String postId;
    private int type;
    private DeliveryDetail detail;

    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_farm_phone)
    TextView tvFarmPhone;
    @BindView(R.id.tv_farm_title)
    TextView tvFarmTitle;
    @BindView(R.id.tv_g_title)
    TextView tvGTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_sale_type)
    TextView tvSaleType;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_postname)
    TextView tvPostname;
    @BindView(R.id.tv_postno)
    TextView tvPostno;
    @BindView(R.id.tv_posttime)
    TextView tvPosttime;
    @BindView(R.id.tv_postrecivetime)
    TextView tvPostrecivetime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_deliverly);
        // Fields must be bound before the title is set and before the listener below reads
        // tvFarmPhone.
        ButterKnife.bind(this);
        presenter = new DeliveryDetailPresenter2(this) ;
        postId = getIntent().getStringExtra("deli_id") ;
        // Defaults to 0 when the extra is absent.
        type = getIntent().getIntExtra("type",0);
        commonTitleText.setText("订单详情");
        if(!TextUtils.isEmpty(postId)){
            loadDetail(true) ;
        }else {
            emptyAction();
        }

        //拨打农户电话
        tvFarmPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the trimmed text that fillDetail put into tvFarmPhone. ACTION_CALL places
                // the call directly, which Android allows only with the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+tvFarmPhone.getText().toString().trim())) ;
                startActivity(intent);
            }
        });

    }

    private void emptyAction(){

    }

    private void loadDetail(boolean loading){
        // The dialog is optional here; every reply callback dismisses it.
        if(loading) {
            DialogUtil.getInstance().showLoadingDialog(this);
        }
        Map<String ,String> map = new HashMap<>() ;
        map.put("postId" ,postId);
        presenter.loadDetail(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.detachView();
            presenter = null ;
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
    public void showData(ObjModeBean obj) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // The data is cast unchecked. A null result leaves the screen as it was, because
        // fillDetail ignores null.
        detail = (DeliveryDetail)obj.getData();
        fillDetail(detail);
    }

    private void fillDetail(DeliveryDetail detail){
        if(detail != null) {
            // The leading empty string forces string concatenation, so a null name or mobile shows
            // as the text "null". Three spaces separate the two values.
            tvName.setText("" + detail.getConsigneeName() + "   " + detail.getConsigneemobile());
            tvAddress.setText(detail.getDetailAddr());
            showPosts(detail.getListPost());
            showCertImages(detail.getListCert());

            tvFarmPhone.setText(detail.getFarmerMobile().trim());
            tvFarmTitle.setText(detail.getFarmerName());
            tvGTitle.setText(detail.getGoodsName());
            tvKind.setText(detail.getGoodsKindSpec());
            tvTotal.setText(detail.getAmount());
            tvTime.setText(detail.getDt());

            // The text fields show only the first shipping record; the whole list goes to listView
            // through showPosts.
            if(detail.getListPost()!=null && detail.getListPost().size()>0){
                tvPostname.setText(""+detail.getListPost().get(0).getPostName());
                tvPostno.setText(""+detail.getListPost().get(0).getPostNo());
                tvPosttime.setText(""+detail.getListPost().get(0).getPostTime());
                // A null or empty receive time is shown as blank rather than as "null".
                tvPostrecivetime.setText(TextUtils.isEmpty(detail.getListPost().get(0).getReceiveTime())?"":detail.getListPost().get(0).getReceiveTime());
            }
            tvSaleType.setText(detail.getGoodStyle());

            // Order type 0 gets the first time label; any other value gets the second.
            if(detail.getOrderType() ==0){
                tvTimeTitle.setText("提货时间") ;
            }else {
                tvTimeTitle.setText("支付时间");
            }
            tvOrderNo.setText(detail.getOrderNo());
        }
    }

    /**
     * 填充物流信息
     */
    private void showPosts(List<KuaidiInfo> posts){

        // With no posts, no adapter is set and the list keeps whatever it had before.
        if(posts != null && posts.size() > 0){
            PosterInfoAdapter adapter = new PosterInfoAdapter(this,posts) ;
            listView.setAdapter(adapter);
        }



    }

    /**
     *证书图片根据给定的大小显示
     */
    private void showCertImages(String[] images){
        // A null array adds nothing, and an empty array loops zero times.
        if(images==null) return;
        List<String> urls = Arrays.asList(images);
        // Each URL becomes a 60dp square with 10dp left and top margins, and a single LayoutParams
        // object is shared by all the image views.
        int g = ScreenUtil.getInstance().dpToPx(this,60) ;
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(g,g) ;
        int m = ScreenUtil.getInstance().dpToPx(this,10) ;
        int bottom = ScreenUtil.getInstance().dpToPx(this,10) ;
        p.setMargins(m,bottom,0,0);
        for(int i = 0; i< urls.size(); i++){
            SimpleDraweeView draweeView = new SimpleDraweeView(this);
            ImageUtils.loadImageWithHierarchy(draweeView, AppUtils.getRoundedImageUrl( urls.get(i),100,100,1),R.drawable.mr_pic);
            // Views are appended to what ivFlow already holds, so a second call adds another set.
            ivFlow.addView(draweeView,p);
        }
    }

    @Override
    public void loadDataOKWithCode(int ret, ObjModeBean obj) {
        // Only clears the dialog; the screen is filled by showData alone.
        DialogUtil.getInstance().dismissLoadingDialog();

    }

    @Override
    public void loadDataFailureWithCode(int ret, String info) {
        DialogUtil.getInstance().dismissLoadingDialog();
        emptyAction();
        // The failure message is shown unchanged as a toast.
        AppUtils.showToast((Context) this,info);

    }


    @OnClick({R.id.back_img })
    public void onClick(View view) {
        // back_img is the only id handled, and it acts like the system back key.
        switch (view.getId()) {
            case R.id.back_img:
                this.onBackPressed();

                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
