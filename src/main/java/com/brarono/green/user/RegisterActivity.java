/*
 * Runs the account registration screen. It reads a phone number, verification code and password,
 * asks RegisterPresenter either to send a code or to register, and reacts to the presenter's
 * callbacks. Requesting a code starts a 60-second countdown on the code label and disables it. The
 * label is restored when the countdown finishes or when loadDataFailureWithCode runs. A "0" result
 * in showData replaces the stored SignInfo rows with one holding the phone and the MD5 of the
 * password, then finishes the activity. Each request shows the shared loading dialog, which each
 * callback dismisses first.
 */
package com.brarono.green.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.SignInfo;
import com.brarono.green.presenter.RegisterPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.NetworkUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

import java.util.HashMap;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class RegisterActivity extends TranSlucentActivity implements IObjModeView {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_auth_code)
    TextView tvAuthCode;
    @BindView(R.id.edt_auth_code)
    EditText edtAuthCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Counts 60000 ms in 1000 ms ticks, and each tick shows the remaining whole seconds on the
     * label. Integer division truncates, so 59400 ms shows 59.
     */
    private CountDownTimer authCodeTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvAuthCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            resetAuthCodeButton();
        }
    };

    private RegisterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        presenter = new RegisterPresenter(this);
        commonTitleText.setText("注册账号");

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so its callbacks don't touch views after destroy. The presenter
        // is detached before the superclass tears the activity down.
        if (authCodeTimer != null) {
            authCodeTimer.cancel();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();

    }

    @OnClick({R.id.tv_auth_code, R.id.back_img, R.id.tv_login, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_auth_code:
                String phone = edtMobile.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    AppUtils.showToastRes(this, R.string.hint_mobile);
                    return;
                }
                // Only the length is checked here; any 11-character string passes.
                if (phone.length() != 11) {
                    AppUtils.showToastRes(this, R.string.hint_correct_mobile);
                    return;
                }
                AppUtils.hideKeyboard(this);
                Map<String, String> parmas = new HashMap<>();
                parmas.put("mobile", phone);
                // The countdown starts as soon as the request is sent, not when it succeeds. A
                // failure callback cancels it and re-enables the label.
                presenter.requestAuthCode(parmas);
                DialogUtil.getInstance().showLoadingDialog(this);
                authCodeTimer.start();
                tvAuthCode.setEnabled(false);
                break;
            case R.id.tv_login:
                AppUtils.hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.btn_register:
                String mobile = edtMobile.getText().toString().trim();
                String authcode = edtAuthCode.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    AppUtils.showToastRes(this, R.string.hint_mobile);
                    return;
                }
                if (mobile.length() != 11) {
                    AppUtils.showToastRes(this, R.string.hint_correct_mobile);
                    return;
                }
                if (TextUtils.isEmpty(authcode)) {
                    AppUtils.showToastRes(this, R.string.hint_auth_code);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    AppUtils.showToastRes(this, R.string.hint_password);
                    return;
                }
                AppUtils.hideKeyboard(this);
                // With no network, the keyboard has already been hidden and no request is sent.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("checkcode", authcode);
                // The password travels as the MD5 of the trimmed text, the same form showData
                // stores locally.
                params.put("password", AppUtils.md5(password));
                presenter.register2(params);
                DialogUtil.getInstance().showLoadingDialog(this);

                break;
            case R.id.back_img:
                onBackPressed();
                break;
        }

    }

    private void resetAuthCodeButton() {
        tvAuthCode.setEnabled(true);
        tvAuthCode.setText("验证码");
    }

    @Override
    public void showData(ObjModeBean bean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (bean == null) {
            return;
        }
        if (bean.getCode().equals("0")) {
            AppUtils.showToast(this, TextUtils.isEmpty(bean.getMsg()) ? "注册成功" : bean.getMsg());
            // deleteAll removes every SignInfo row, so findFirst normally finds nothing and a
            // fresh object is created. This leaves a single saved row.
            DataSupport.deleteAll(SignInfo.class);
            SignInfo info = DataSupport.findFirst(SignInfo.class);
            if (info == null) {
                info = new SignInfo();
            }
            // The fields are read again when the response arrives, so anything typed while waiting
            // is what gets stored.
            info.setPhone(edtMobile.getText().toString().trim());
            info.setPassword(AppUtils.md5(edtPassword.getText().toString().trim()));
            info.save();
            finish();
        } else {
            AppUtils.showToast(this, TextUtils.isEmpty(bean.getMsg()) ? "注册失败" : bean.getMsg());
        }

    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean bean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (bean == null) {
            return;
        }
        if (bean.getCode().equals("0")) {
            AppUtils.showToast(this, TextUtils.isEmpty(bean.getMsg()) ? "获取验证码成功" : bean.getMsg());
        } else {
            AppUtils.showToast(this, TextUtils.isEmpty(bean.getMsg()) ? "获取验证码失败" : bean.getMsg());
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // This failure path runs for either request, so it always stops the countdown and
        // re-enables the code label.
        authCodeTimer.cancel();
        resetAuthCodeButton();
        AppUtils.showToast(this, msg);
    }


}
