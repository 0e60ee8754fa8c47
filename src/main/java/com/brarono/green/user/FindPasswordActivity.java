/*
 * Resets a forgotten password using a mobile number and an SMS code. Tapping the code label checks
 * that the number has 11 characters, asks FindPasswordPresenter for a code, and starts a 60-second
 * countdown that keeps the label disabled until it ends or a request fails. The sure button checks
 * the mobile, the code and the matching passwords, then sends an MD5 of the new password. Results
 * arrive through the IObjModeView callbacks. showData updates the stored password of any active
 * local account on code "0" and goes back. The timer is canceled and the presenter detached in
 * onDestroy.
 */
package com.brarono.green.user;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.brarono.green.presenter.FindPasswordPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.NetworkUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

public class FindPasswordActivity extends TranSlucentActivity implements IObjModeView{

    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_auth_code)
    TextView tvAuthCode;
    @BindView(R.id.edt_auth_code)
    EditText edtAuthCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confim_password)
    EditText edtConfimPassword;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;

    private FindPasswordPresenter presenter;
    private final int requestCodeFirst = 1001;
    private final int requestCodeSecond = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpassword);
        ButterKnife.bind(this);
        presenter = new FindPasswordPresenter(this);
        commonTitleText.setText(getString(R.string.forget_password));
    }

    /**
     * Runs 60,000 ms in total with a 1,000 ms tick, and the label shows whole seconds by integer
     * division (for example, 45,300 ms shows "45秒"). The timer is created once with the activity
     * and restarted on each code request.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvAuthCode.setText(millisUntilFinished/1000+"秒");
        }

        @Override
        public void onFinish() {
            resetAuthCodeButton();
        }

    };
    @Override
    protected void onDestroy() {
        // Canceled before super.onDestroy so no later tick writes to the label of a destroyed
        // screen.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroy();
        if(presenter != null){
            presenter.detachView();
        }
    }

    @OnClick({R.id.back_img, R.id.tv_auth_code, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                AppUtils.hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.tv_auth_code://发送验证码
                String mobile = edtMobile.getText().toString().trim();
                if(TextUtils.isEmpty(mobile)){
                    AppUtils.showToastRes(this, R.string.hint_mobile);
                    return;
                }
                // Only the length is checked, so any 11-character text passes.
                if(mobile.length() != 11){
                    AppUtils.showToastRes(this, R.string.hint_correct_mobile);
                    return;
                }
                AppUtils.hideKeyboard(this);
                // The request, loading dialog, countdown and disabled label start together. The
                // label stays disabled until onFinish or a failure callback calls
                // resetAuthCodeButton.
                presenter.requestAuthCode(mobile);
                DialogUtil.getInstance().showLoadingDialog(this);
                countDownTimer.start();
                tvAuthCode.setEnabled(false);
                break;
            case R.id.btn_sure:
                String mobileNum = edtMobile.getText().toString().trim();
                String authCode = edtAuthCode.getText().toString().trim();
                String newPassword = edtPassword.getText().toString().trim();
                if(TextUtils.isEmpty(mobileNum)){
                    AppUtils.showToastRes(this, R.string.hint_mobile);
                    return;
                }
                if(mobileNum.length() != 11){
                    AppUtils.showToastRes(this, R.string.hint_correct_mobile);
                    return;
                }
                if(TextUtils.isEmpty(authCode)){
                    AppUtils.showToastRes(this, R.string.hint_auth_code);
                    return;
                }
                if(TextUtils.isEmpty(newPassword)){
                    AppUtils.showToastRes(this, R.string.hint_newpassword);
                    return;
                }
                // The confirmation field is read and trimmed here, not stored, and compared with
                // the trimmed new password.
                if(!newPassword.equals(edtConfimPassword.getText().toString().trim())){
                    AppUtils.showToastRes(this, R.string.hint_different_password);
                    return;
                }
                AppUtils.hideKeyboard(this);
                // With no network, this method shows nothing further and returns before any
                // loading dialog appears.
                if(!NetworkUtil.isNetworkAvailable(this)) return;
                // The mobile and code are sent trimmed as typed; the password is sent only as its
                // MD5 digest.
                presenter.modifyPassword(mobileNum, authCode, AppUtils.md5(newPassword));
                DialogUtil.getInstance().showLoadingDialog(this);
                break;
        }
    }

    /**
     * Returns the label to its tappable starting state. It is called both when the countdown ends
     * and on any failure.
     */
    private void resetAuthCodeButton(){
        tvAuthCode.setEnabled(true);
        tvAuthCode.setText("验证码");
    }

    @Override
    public void loadDataOKWithCode(int requestCode, ObjModeBean modeBean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (modeBean == null) return;
        // Code "0" is treated as success. The server's message is preferred, and the fixed text is
        // shown only when that message is empty.
        if(modeBean.getCode().equals("0")){
            AppUtils.showToast(this, TextUtils.isEmpty(modeBean.getMsg()) ? "获取验证码成功":modeBean.getMsg());
        }else{
            AppUtils.showToast(this, TextUtils.isEmpty(modeBean.getMsg()) ? "获取验证码失败":modeBean.getMsg());
        }
    }

    @Override
    public void loadDataFailureWithCode(int requestCode, String message) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // Any failure, including a failed reset, stops the countdown and re-enables the code
        // label.
        countDownTimer.cancel();
        resetAuthCodeButton();
        // 1001 falls back to a reset-failure text and 1002 to a code-request text. Any other code
        // shows the message unchanged, even if it is empty.
        if(requestCode == 1001){
            AppUtils.showToast(this, TextUtils.isEmpty(message) ? "找回密码失败":message);
        }else if(requestCode == 1002){
            AppUtils.showToast(this, TextUtils.isEmpty(message) ? "获取验证码失败":message);
        }else{
            AppUtils.showToast(this, message);
        }
    }

    @Override
    public void showData(ObjModeBean modeBean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if(modeBean == null) return;
        // The local record is updated only if an active account exists. The digest is recomputed
        // from the password field's current text, not from what was sent.
        if(modeBean.getCode().equals("0")){
            AppUtils.showToast(this, "修改成功！");
            SignInfo active = AppUtils.findActiveSignInfo();
            if(active != null){
                active.setPassword(AppUtils.md5(edtPassword.getText().toString().trim()));
                active.save();
            }
            // Leaves the screen through onBackPressed after the success toast.
            onBackPressed();
        }else{
            AppUtils.showToast(this, TextUtils.isEmpty(modeBean.getMsg()) ? "找回密码失败" : modeBean.getMsg());
        }
    }
}
