/*
 * Read-only page for the farmer named by the "farmerId" extra. The farmer is loaded through
 * FarmInfoPresenter in onResume, so the page reloads whenever it returns to the front, including
 * after the edit screen closes. showData fills the text fields and logo, and a failure only shows
 * the message.
 */
package com.brarono.green.work.farm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.MerchantInfo;
import com.brarono.green.find.ImageUploader;
import com.brarono.green.presenter.FarmInfoPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 农户详情（extra "farmerId"），右上角可修改
 */
public class FarmInfoViewActivity extends TranSlucentActivity implements IObjModeView {

    private FarmInfoPresenter presenter;
    private String farmerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_info);
        ((TextView) findViewById(R.id.common_title_text)).setText(R.string.farm_info);
        TextView edit = (TextView) findViewById(R.id.tv_right);
        edit.setText(R.string.edit);
        farmerId = getIntent().getStringExtra("farmerId");
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the form in edit mode with the same id; the reload in onResume shows any
                // change on return.
                startActivity(new Intent(FarmInfoViewActivity.this, AddFarmInfoActivity.class).putExtra("farmerId", farmerId));
            }
        });
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        presenter = new FarmInfoPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate keeps the page current after every return from
        // another screen.
        presenter.loadFarmerInfo(farmerId);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Sets the text of the TextView with the given id.
     */
    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void showData(ObjModeBean bean) {
        MerchantInfo info = (MerchantInfo) bean.getData();
        show(R.id.tv_name, info.getName());
        show(R.id.tv_phone, info.getNumber());
        show(R.id.tv_category, info.getCategory());
        show(R.id.tv_region, info.getAreaName());
        show(R.id.tv_addr, info.getDetailAddr());
        // "1" means a poor household and any other value a non-poor one, matching the form's
        // checkbox codes.
        show(R.id.tv_farmer_type, "1".equals(info.getFarmerType()) ? "贫困户" : "非贫困户");
        // A rejection reason is shown, with its prefix, only when there is one; otherwise the
        // status line is blank.
        show(R.id.tv_status, TextUtils.isEmpty(info.getReason()) ? "" : "未通过原因：" + info.getReason());
        // With no logo, the layout's own image is left in place.
        if (!TextUtils.isEmpty(info.getLogo())) {
            ImageUtils.loadImage((SimpleDraweeView) findViewById(R.id.iv_logo), ImageUploader.getImageUrl(info.getLogo()));
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // On failure the page keeps whatever it showed before.
        AppUtils.showToast(this, msg);
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean response) {
    }
}
