/*
 * Profile tab that, on each resume, reads the active SignInfo and shows either the user's avatar,
 * name and mobile number or a placeholder image with a login prompt. Taps on the avatar area and
 * on the password-change line send a logged-out user to the login screen. Logout deletes every
 * SignInfo row and replaces the host activity with the login screen. A result with request code 1
 * and RESULT_OK marks the active record as logged in and redraws the views. The lastLogoUrl field
 * carries over between refreshes so that an unchanged avatar is not loaded again.
 */
package com.brarono.green.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.green.R;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.util.ScreenUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

import org.litepal.crud.DataSupport;

public class UserFragment extends Fragment implements IObjModeView {

    private static final String TAG = "UserFragment";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_dianzhang)
    TextView tvDianzhang;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.line_phone)
    TextView linePhone;
    @BindView(R.id.tv_vesion_code)
    TextView tvVesionCode;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    /**
     * URL of the avatar last sent to the image loader. It is reset to empty whenever the
     * placeholder is shown, so the next non-empty logo always loads.
     */
    private String lastLogoUrl = "";

    public UserFragment() {
    }

    /**
     * New instance user fragment.
     *
     * @return the user fragment
     */
    public static UserFragment newInstance() {
        UserFragment fragment = new UserFragment();
        return fragment != null ? fragment : new UserFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.user_fragment_layout, container, false);
        // Binds against the inflated root rather than the activity window, because with
        // attachToRoot false these views are not yet in the activity's hierarchy.
        ButterKnife.bind(this, rootView);
        tvVesionCode.setText(AppUtils.getVersionNameQuietly(getContext()));

        return rootView;

    }

    private void setupLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    private void loadSignInfo() {
        AppUtils.findActiveSignInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing this fragment does not refresh it; only onResume and onActivityResult
        // update the profile views.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // Refreshing on every resume picks up a login or logout done on another screen when the
        // user comes back to this tab.
        refreshUserInfo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void refreshUserInfo() {
        SignInfo info = AppUtils.findActiveSignInfo();

        // Example: the first resume with logo "a" loads "a" and stores it; a later resume with the
        // same "a" skips the load; a null or empty logo fails the first test and takes the
        // placeholder branch below, which clears the stored URL.
        if (info != null && info.isLogin()) {
            // 显示用户信息
            if(!lastLogoUrl.equals(info.getLogo())&& !TextUtils.isEmpty(info.getLogo())){
                lastLogoUrl = info.getLogo();
                // Asks for a square image whose two sides are both 80 dp converted to pixels,
                // built through the fixed-size URL helper.
                ImageUtils.loadImage(sdvPic, AppUtils.getFixedSizeImageUrl(lastLogoUrl, ScreenUtil.getInstance().dpToPx(getActivity(), 80.0F), ScreenUtil.getInstance().dpToPx(getActivity(), 80.0F)));
            }
            if(TextUtils.isEmpty(info.getLogo())){
                lastLogoUrl = "";
                sdvPic.setImageResource(R.drawable.personbg);
            }
            // tvSign is hidden in both branches, while tvLogin is never hidden: it shows the user
            // name here and the login prompt in the other branch.
            tvSign.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            tvDianzhang.setVisibility(View.VISIBLE);
            tvLogin.setText(info.getUsername());
            tvDianzhang.setText(info.getMobile());
        } else {
            // Clearing the stored URL makes a later login with the same logo URL load the image
            // again.
            lastLogoUrl = "";
            sdvPic.setImageResource(R.drawable.personbg);
            tvLogin.setText("请先登录");
            tvSign.setVisibility(View.GONE);
            tvDianzhang.setVisibility(View.GONE);
        }
    }

    // 检查用户是否已登录
    private boolean isLoggedIn() {
        SignInfo latestInfo = AppUtils.findActiveSignInfo();
        return latestInfo != null && latestInfo.isLogin();
    }

    // 未登录时跳转到登录页面
    private void navigateToLogin() {
        Intent loginIntent = new Intent(getContext(), LoginActivity.class);
        startActivity(loginIntent);
        AppUtils.openPageTransition(getActivity());
    }

    @OnClick({R.id.ll_user, R.id.sdv_pic, R.id.line_phone, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both avatar-area views share one case; a logged-in tap does nothing, and only a
            // logged-out user is sent to login.
            case R.id.ll_user:
            case R.id.sdv_pic:
                // 未登录时点击头像区域去登录
                if (!isLoggedIn()) {
                    navigateToLogin();
                }
                break;
            case R.id.line_phone:
                // 修改密码 - 检查登录状态
                if (!isLoggedIn()) {
                    navigateToLogin();
                } else {
                    Intent changePwdIntent = new Intent(getActivity(), ChangePasswordActivity.class);
                    startActivity(changePwdIntent);
                    AppUtils.openPageTransition(getActivity());
                }
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        if (objModeBean != null) {
            objModeBean.getData();
        }
    }

    @Override
    public void loadDataOKWithCode(int requestId, ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataFailureWithCode(int requestId, String failureReason) {
        // A failure dismisses whatever dialog DialogUtil is showing and then shows the reason as a
        // toast.
        DialogUtil.getInstance().dismissDialog();
        AppUtils.showToast(getActivity(), failureReason);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows the logout confirmation dialog.
     */
    private void showLogoutDialog() {
        DialogUtil.getInstance().showDialog(getContext(),
                getString(R.string.warning),
                "确定退出吗？",
                getString(R.string.sure),
                getString(R.string.cancel),
                new View.OnClickListener() {
                    // Confirming deletes every SignInfo row rather than flagging one record as
                    // logged out, then opens the login screen and finishes the host activity.
                    @Override
                    public void onClick(View v) {
                        // 清除所有登录状态和用户信息
                        DataSupport.deleteAll(SignInfo.class);
                        // 跳转到登录页面
                        Intent it = new Intent(getActivity(), LoginActivity.class);
                        startActivity(it);
                        getActivity().finish();
                    }
                }, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled. The active record is flagged as logged in
        // and saved before refreshUserInfo reads it again, so the new state shows at once.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 更新本地SignInfo登录状态
            SignInfo latestInfo = AppUtils.findActiveSignInfo();
            latestInfo.setLogin(true);
            latestInfo.save();
            // 刷新显示用户数据
            refreshUserInfo();
        }
    }

}
