/*
 * Signs in with a mobile number and password and keeps the local SignInfo records in step with the
 * result. Opening the screen marks the currently active account as not in use. The login button
 * validates input and calls LoginPresenter.login3. showData merges the returned account into the
 * local record, leaves it as the only in-use record, and opens MainActvity. A long press on the
 * logo opens a dialog that saves the chosen server environment in preferences and applies it
 * through HostConfig.setHost. Failures and rejected results show a toast and keep the user here.
 */
package com.brarono.green.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.api.HostConfig;
import com.brarono.green.baseactivity.MainActvity;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.SignInfo;
import com.brarono.green.presenter.LoginPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.NetworkUtil;
import com.brarono.green.util.PreferenceUtils;
import com.brarono.green.util.ScreenUtil;
import com.brarono.green.util.StatusBarUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

import org.litepal.crud.DataSupport;

import java.util.List;

public class LoginActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.edt_usrname)
    EditText edtUsrname;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_logo)
    ImageView imgLogo;


    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        StatusBarUtil.initStatusBar(this);

        // Created before any click can use it, and detached in onDestroy.
        presenter = new LoginPresenter(this);
        // 长按 logo 切换服务器环境
        imgLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showHostSwitchDialog();
                return true;
            }
        });

        // Sets isUse to 0 on the account currently found as active and saves it, so no account is
        // flagged in use until a login succeeds.
        SignInfo active = AppUtils.findActiveSignInfo();
        if (active != null){
            active.setIsUse(0);
            active.save();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.detachView();
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_forget, R.id.tv_register, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String mobile = edtUsrname.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    AppUtils.showToastRes(this, R.string.hint_mobile);
                    return;
                }
                // Only the length is checked; any 11-character text passes.
                if (mobile.length() != 11) {
                    AppUtils.showToastRes(this, R.string.hint_correct_mobile);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    AppUtils.showToastRes(this, R.string.hint_password);
                    return;
                }
                AppUtils.hideKeyboard(this);
                // Without a network the click just returns here, before any loading dialog
                // appears.
                if (!NetworkUtil.isNetworkAvailable(this)) return;

                // The trimmed password is passed as typed; only the copy stored locally in
                // showData is hashed.
                presenter.login3(mobile, password);
                DialogUtil.getInstance().showLoadingDialog(this);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_forget:
                AppUtils.hideKeyboard(this);
                startActivity(new Intent(this, FindPasswordActivity.class));
                AppUtils.openPageTransition(this);
                break;
            case R.id.tv_register:
                AppUtils.hideKeyboard(this);
                startActivity(new Intent(this, RegisterActivity.class));
                AppUtils.openPageTransition(this);
                break;
        }
    }

    /**
     * Does nothing, not even dismissing the loading dialog; this screen handles outcomes in
     * showData and loadDataFailureWithCode.
     */
    @Override
    public void loadDataOKWithCode(int requestCode, ObjModeBean modeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int requestCode, String message) {
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, TextUtils.isEmpty(message) ? "登录失败" : message);

    }

    @Override
    public void showData(ObjModeBean modeBean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // A result counts as a login only if it is non-null, has code "0" and carries a SignInfo.
        // For example, code "0" with some other data type still shows the failure toast.
        if (modeBean == null || !modeBean.getCode().equals("0") || !(modeBean.getData() instanceof SignInfo)) {
            AppUtils.showToast(this, modeBean == null || TextUtils.isEmpty(modeBean.getMsg()) ? "登录失败" : modeBean.getMsg());
            return;
        }


        SignInfo info = (SignInfo) modeBean.getData();
        // Reuses the stored record for this user id if there is one, so its other saved fields
        // survive. Otherwise the returned object is saved as a new record. The copied fields
        // overwrite older values.
        SignInfo info1 = AppUtils.findSignInfoByUid(info.getUserid());
        if (info1 == null) info1 = info;
        info1.setUserid(info.getUserid());
        info1.setPhone(info.getPhone());
        info1.setUsername(info.getUsername());
        info1.setLogin(true);
        info1.setIsUse(1);
        info1.setAreaIdArr(info.getAreaIdArr());
        // The stored password is the MD5 of the password field's current text.
        info1.setPassword(AppUtils.md5(edtPassword.getText().toString().trim()));
        info1.save();
        // Any other record still flagged in use is reset to 0, leaving this user as the only
        // in-use record.
        List<SignInfo> infoList = DataSupport.where("isuse = ?", "1").find(SignInfo.class);
        for (SignInfo signInfo : infoList) {
            if (!signInfo.getUserid().equals(info.getUserid())) {
                signInfo.setIsUse(0);
                signInfo.save();
            }
        }

        startActivity(new Intent(this, MainActvity.class));
        // Finishing after starting MainActvity keeps the back button from returning to login.
        finish();
        AppUtils.openPageTransition(this);

    }


    /**
     * The dialog is shown first, then its window gets a width of screen width minus 60 dp,
     * centered, and the custom layout.
     */
    private void showHostSwitchDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getInstance().getScreenWidth(LoginActivity.this) - ScreenUtil.getInstance().dpToPx(LoginActivity.this, 60.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.test_set);

        final RadioButton btnDev = (RadioButton) window.findViewById(R.id.btn_dev);
        final RadioButton btnTest = (RadioButton) window.findViewById(R.id.btn_test);
        final RadioButton btnStage = (RadioButton) window.findViewById(R.id.btn_stage);
        final RadioButton btnProduct = (RadioButton) window.findViewById(R.id.btn_product);

        // Reads the saved environment under the key "product". An empty value leaves every option
        // unchecked, and any unknown non-empty value checks the product option.
        currentEnv = PreferenceUtils.getString(this, "product");
        if (!TextUtils.isEmpty(currentEnv)) {
            if (currentEnv.equals("dev")) {
                btnDev.setChecked(true);
            } else if (currentEnv.equals("test")) {
                btnTest.setChecked(true);
            } else if (currentEnv.equals("stage")) {
                btnStage.setChecked(true);
            } else {
                btnProduct.setChecked(true);
            }
        }
        // Each option saves its name under the same preference key, applies it with
        // HostConfig.setHost and closes the dialog. The preference keeps the choice for the next
        // time the dialog opens.
        btnDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnDev.setChecked(true);
                PreferenceUtils.putValue(LoginActivity.this.context, "product", "dev");
                HostConfig.setHost("dev");
                dialog.dismiss();
            }
        });
        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnTest.setChecked(true);
                PreferenceUtils.putValue(LoginActivity.this.context, "product", "test");
                HostConfig.setHost("test");
                dialog.dismiss();

            }
        });
        btnStage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnStage.setChecked(true);
                PreferenceUtils.putValue(LoginActivity.this.context, "product", "stage");
                HostConfig.setHost("stage");
                dialog.dismiss();

            }
        });
        btnProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnProduct.setChecked(true);
                PreferenceUtils.putValue(LoginActivity.this.context, "product", "product");
                HostConfig.setHost("product");
                dialog.dismiss();

            }
        });
    }

    /**
     * Written only when the dialog opens; holds the environment name last read from preferences.
     */
    String currentEnv;

}
