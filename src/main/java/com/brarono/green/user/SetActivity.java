/*
 * Settings screen that shows the app version name and shows the logout button only while the
 * active SignInfo is logged in. Password change and password recovery open only for a logged-in
 * user; anyone else is sent to the login screen instead. Logout asks for confirmation, then marks
 * the stored SignInfo as logged out, opens MainActvity and leaves this screen. Login state is read
 * again from AppUtils.findActiveSignInfo at each check rather than cached in a field.
 */
package com.brarono.green.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.MainActvity;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

public class SetActivity extends TranSlucentActivity implements IObjModeView{

    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.tv_vesion_code)
    TextView tvVesionCode;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_phone)
    TextView linePhone;
    @BindView(R.id.line_get)
    TextView lineGet;
    @BindView(R.id.tv_adr)
    TextView tvAdr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_layout);
        // Binding must come after setContentView, because the views are looked up in the layout
        // just set and every field access below depends on it.
        ButterKnife.bind(this);
        commonTitleText.setText("设置");
        tvVesionCode.setText(AppUtils.getVersionNameQuietly(this));
        // 检查登录状态
        SignInfo latestInfo = AppUtils.findActiveSignInfo();
        // A missing SignInfo counts the same as one with its login flag off, so the button is
        // hidden for users who never signed in. Visibility is set only here, so it reflects the
        // state when the screen was created.
        if (latestInfo == null || !latestInfo.isLogin()) {
            btnLogout.setVisibility(View.GONE);
        } else {
            btnLogout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back_img, R.id.tv_about, R.id.btn_logout, R.id.line_phone, R.id.line_get, R.id.tv_adr})
    public void onClick(View view) {
        // Only ids with a case below act; other ids listed in the annotation leave the switch with
        // no action.
        switch (view.getId()) {
            // Both password entries use the same gate, and the page transition runs right after
            // startActivity on either path.
            case R.id.line_phone:
                // 修改密码 - 检查登录状态
                if (!isLoggedIn()) {
                    navigateToLogin();
                } else {
                    Intent changePwdIntent = new Intent(SetActivity.this, ChangePasswordActivity.class);
                    startActivity(changePwdIntent);
                    AppUtils.openPageTransition(this);
                }
                break;
            case R.id.line_get:
                // 忘记密码 - 检查登录状态
                if (!isLoggedIn()) {
                    navigateToLogin();
                } else {
                    Intent findPwdIntent = new Intent(SetActivity.this, FindPasswordActivity.class);
                    startActivity(findPwdIntent);
                    AppUtils.openPageTransition(this);
                }
                break;
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    /**
     * The cancel action is null, so cancelling runs no code of this screen.
     */
    private void showLogoutDialog() {
        DialogUtil.getInstance().showDialog(this,
                getString(R.string.warning),
                "确定退出吗？",
                getString(R.string.sure),
                getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 清除登录状态
                        SignInfo latestInfo = AppUtils.findActiveSignInfo();
                        // The confirm path saves the same record back with its login flag off and
                        // isUse set to 0, so the row stays stored; UserFragment's logout instead
                        // deletes every SignInfo row.
                        latestInfo.setLogin(false);
                        latestInfo.setIsUse(0);
                        latestInfo.save();
                        // 返回首页
                        Intent it = new Intent(context, MainActvity.class);
                        // MainActvity is started before onBackPressed, so this screen closes as
                        // the main screen comes up.
                        startActivity(it);
                        onBackPressed();
                    }
                }, null);
    }

    /**
     * The load callbacks are left empty; nothing in this screen reacts to load results.
     */
    @Override
    public void showData(ObjModeBean objModeBean) {
    }

    @Override
    public void loadDataOKWithCode(int requestId, ObjModeBean objModeBean) {
    }

    @Override
    public void loadDataFailureWithCode(int requestId, String failureReason) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 检查用户是否已登录
    private boolean isLoggedIn() {
        SignInfo latestInfo = AppUtils.findActiveSignInfo();
        // A missing record reads as logged out, so callers need no null check of their own.
        return latestInfo != null && latestInfo.isLogin();
    }

    // 未登录时跳转到登录页面
    private void navigateToLogin() {
        Intent loginIntent = new Intent(SetActivity.this, LoginActivity.class);
        startActivity(loginIntent);
        AppUtils.openPageTransition(this);
    }
}
