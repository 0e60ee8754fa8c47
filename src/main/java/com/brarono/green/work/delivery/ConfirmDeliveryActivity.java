/*
 * Collects a courier company name and a tracking number for the goods id passed in the "gid"
 * extra, and sends them through ConfirmDeliveryPresenter. A confirm click checks that both fields
 * are non-empty, then submitExpress shows a loading dialog and builds the request map. The
 * presenter answers through the IObjModeView callbacks. On success showData closes the dialog,
 * returns RESULT_OK and finishes. On failure the error text is shown as a toast and the screen
 * stays open for another try.
 */
package com.brarono.green.work.delivery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.presenter.ConfirmDeliveryPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

import java.util.HashMap;
import java.util.Map;

public class ConfirmDeliveryActivity extends TranSlucentActivity implements IObjModeView{
    private ConfirmDeliveryPresenter presenter;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.edt_cname)
    EditText edtCname;
    @BindView(R.id.edt_cno)
    EditText edtCno;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;

    /**
     * Read once from the "gid" extra in onCreate and sent unchanged as "goId"; it is null if the
     * extra is absent.
     */
    private String goodsId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_delivery);
        ButterKnife.bind(this);
        presenter=new ConfirmDeliveryPresenter(this);
        goodsId=getIntent().getStringExtra("gid");
    }
    /**
     * Reached only after onClick has checked both fields, so "express" and "expressNo" are never
     * empty here. The loading dialog it opens is closed by showData or loadDataFailureWithCode.
     */
    private void submitExpress(){
        DialogUtil.getInstance().showLoadingDialog(this);
        Map<String,String> params=new HashMap<>();
        params.put("goId",goodsId);
        params.put("express",edtCname.getText().toString());
        params.put("expressNo",edtCno.getText().toString());
        presenter.confirmDelivery(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is only assigned partway through onCreate.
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showData(ObjModeBean result) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // Hands back the same intent that launched this screen, so the caller receives its own
        // extras, such as "gid", together with RESULT_OK.
        setResult(RESULT_OK,getIntent());
        this.finish();
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean result) {

    }

    @Override
    public void loadDataFailureWithCode(int code, String errorMsg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this,errorMsg);
    }

    @OnClick({R.id.back_img, R.id.btn_comfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_comfirm:
                // The checks run in order and only the first missing field is reported. For
                // example, with both boxes empty only the company-name toast appears, and no
                // dialog or request is made.
                if(TextUtils.isEmpty(edtCname.getText().toString())){
                    AppUtils.showToast(this,"请输入快递公司名！");
                    return;
                }
                if(TextUtils.isEmpty(edtCno.getText().toString())){
                    AppUtils.showToast(this,"请输入快递单号！");
                    return;
                }
                submitExpress();
                break;
        }
    }
}
