/*
 * Lets the signed-in user change their password. The sure button validates the three fields, then
 * sends the active account's user id and mobile with MD5 digests of the old and new passwords
 * through ChangePasswordPresenter, and shows a loading dialog that every callback dismisses.
 * Results come back through the IObjModeView callbacks. showData stores the new digest on the
 * active SignInfo record and closes the screen once the user acknowledges the success dialog.
 * newPassword is kept in a field between the click and showData, so showData relies on a sure
 * click having run first.
 */
package com.brarono.green.user;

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
import com.brarono.green.been.SignInfo;
import com.brarono.green.presenter.ChangePasswordPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends TranSlucentActivity implements View.OnClickListener, IObjModeView{
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_new_repassword)
    EditText edtNewRepassword;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Created in onCreate with this activity as its view, then detached and nulled in onDestroy,
     * so callbacks are expected only between those two points.
     */
    private ChangePasswordPresenter presenter;
    /**
     * The trimmed new password from the latest sure click; showData hashes it again for the local
     * record, so it must hold the value that was actually sent.
     */
    private String newPassword;
    private final int requestCodeFirst = 1001;
    private final int requestCodeSecond = 1002;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        commonTitleText.setText("修改密码");
        presenter = new ChangePasswordPresenter(this);
    }

    /**
     * The checks run in order and stop at the first failure with a toast. For example, an empty
     * old password shows hint_oldpassword even when the new fields also differ.
     */
    @OnClick({R.id.back_img, R.id.btn_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                AppUtils.hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.btn_sure:
                String oldPassword = edtOldPassword.getText().toString().trim();
                newPassword = edtNewPassword.getText().toString().trim();
                String rePassword = edtNewRepassword.getText().toString().trim();
                if(TextUtils.isEmpty(oldPassword)){
                    AppUtils.showToastRes(this, R.string.hint_oldpassword);
                    return;
                }
                if(TextUtils.isEmpty(newPassword)){
                    AppUtils.showToastRes(this, R.string.hint_newpassword);
                    return;
                }
                if(TextUtils.isEmpty(rePassword)){
                    AppUtils.showToastRes(this, R.string.hint_renewpassword);
                    return;
                }
                // Both values are trimmed before comparison, so "abc " and "abc" count as equal.
                if(!newPassword.equals(rePassword)){
                    AppUtils.showToastRes(this, R.string.hint_different_password);
                    return;
                }
                AppUtils.hideKeyboard(this);
                // Only MD5 digests of the passwords leave the screen. findActiveSignInfo is called
                // twice, once for the user id and once for the mobile.
                presenter.changePassword(AppUtils.findActiveSignInfo().getUserid(), AppUtils.findActiveSignInfo().getMobile(), AppUtils.md5(oldPassword), AppUtils.md5(newPassword));
                // The loading dialog opens after the request is issued; each of the three
                // callbacks below dismisses it.
                DialogUtil.getInstance().showLoadingDialog(ChangePasswordActivity.this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * Only dismisses the loading dialog; the success handling for this screen is in showData.
     */
    @Override
    public void loadDataOKWithCode(int requestCode, ObjModeBean modeBean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (modeBean == null) return;
    }

    @Override
    public void loadDataFailureWithCode(int requestCode, String message) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // Request code 2 gets a fixed message saying the original password is wrong; any other
        // code shows the presenter's message unchanged.
        if(requestCode == 2){
            AppUtils.showToast(this, "您输入的原始密码不正确");
        }else{
            AppUtils.showToast(this, message);
        }
    }

    @Override
    public void showData(ObjModeBean modeBean) {
        DialogUtil.getInstance().dismissLoadingDialog();
            // Writes the MD5 of the new password into the active local account and saves it, so
            // the stored digest matches the one just sent; finish runs only when the user taps the
            // dialog button.
            SignInfo active = AppUtils.findActiveSignInfo();
            active.setPassword(AppUtils.md5(newPassword));
            active.save();
            DialogUtil.getInstance().showOneButtonDialog(this, "提示", "密码修改成功", "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }
}
