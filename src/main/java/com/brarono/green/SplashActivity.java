/*
 * Launch screen that fades in its layout and then moves on to the login screen. With a network it
 * first asks for permission to write external storage if it is missing, then runs an update check.
 * The update callback, a denied permission, or a presenter reply leads to openLoginActivity, which
 * starts login and finishes this screen. Without a network it only shows a toast and stays open.
 * The presenter callbacks also update the stored active SignInfo: a good reply saves the received
 * account as logged in, and anything else marks the current one as logged out.
 */
package com.brarono.green;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.brarono.green.presenter.SplashPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.SignInfo;
import com.brarono.green.user.LoginActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.NetworkUtil;
import com.brarono.green.util.StatusBarUtil;
import com.brarono.green.util.AppUtils;
import com.teyou.commonlib.Update.ObjModeBean;
import com.teyou.commonlib.Update.UpdateAgent;
import com.teyou.commonlib.Update.UpdateListener;

public class SplashActivity extends TranSlucentActivity implements IObjModeView {
    private static final String TAG = "SplashActivity";
    /**
     * Only the length of the fade-in; navigation does not wait for the animation, because its end
     * callback is empty.
     */
    private static final int SPLASH_DELAY_MS = 1000;  // Duration in milliseconds

    private SplashPresenter presenter;
    private boolean isBackBlocked = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.initStatusBar(this);
        View contentView = View.inflate(this, R.layout.activity_splash, null);
        setContentView(contentView);

        startSplashAnimation(contentView);

        presenter = new SplashPresenter(this);

        if (NetworkUtil.isNetworkAvailable(this)) {
            // Request code 10 is the one matched in onRequestPermissionsResult.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
            } else {
                checkUpdate();
            }
        } else {
            // Nothing on this path calls openLoginActivity, so the splash stays up.
            AppUtils.showToast(SplashActivity.this, getString(R.string.neterror));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void checkUpdate() {
        UpdateAgent agent = new UpdateAgent();
        agent.setPackageName(getPackageName());
        agent.setUpdateListener(new UpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, ObjModeBean updateInfo) {
                // Statuses 1 to 4 each lead to the login screen; any other status returns without
                // navigating.
                switch (updateStatus) {
                    case 1:
                        proceedAfterUpdate();
                        break;
                    case 2:
                        proceedAfterUpdate();
                        break;
                    case 3:
                        proceedAfterUpdate();
                        break;
                    case 4:
                        proceedAfterUpdate();
                        break;
                    default:
                        break;
                }
            }
        });
        agent.update(SplashActivity.this);
    }

    @Override
    public void onBackPressed() {
        // While blocked, Back is swallowed so the splash cannot be closed.
        if (isBackBlocked) {
            return;
        }
        super.onBackPressed();
    }

    private void proceedAfterUpdate() {
        openLoginActivity();
    }

    private void openLoginActivity() {
        // Finishing right after starting login takes the splash off the back stack, so Back from
        // login does not come back here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        AppUtils.closePageTransition(SplashActivity.this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 10 matches the request made in onCreate. When permission is denied, the toast
            // shows only if the system will no longer show a rationale. Any denial skips the
            // update check and opens the login screen.
            case 10:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkUpdate();
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(this, R.string.storage_permission, Toast.LENGTH_SHORT).show();
                    }
                    openLoginActivity();
                }
                break;
            default:
                break;
        }
    }

    private void startSplashAnimation(View view) {
        // Fades from 30% to full opacity over SPLASH_DELAY_MS milliseconds.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1f);
        alphaAnimation.setDuration(SPLASH_DELAY_MS);
        view.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public void loadDataOKWithCode(int t, com.brarono.green.util.bean.ObjModeBean iObjMode) {

    }

    @Override
    public void showData(com.brarono.green.util.bean.ObjModeBean iObjMode) {
        // Success needs code "0" and a SignInfo payload; any other shape goes to the else branch.
        if (iObjMode != null && iObjMode.getCode().equals("0") && iObjMode.getData() instanceof SignInfo) {
            SignInfo datas = (SignInfo)iObjMode.getData();
            // The stored active account is reused when there is one, so its row is updated rather
            // than a second row being saved. Otherwise the received object itself is saved as a
            // new row.
            SignInfo bean = AppUtils.findActiveSignInfo();
            if (bean == null) bean = datas;
            bean.setPhone(datas.getPhone());
            bean.setMobile(datas.getMobile());
            bean.setUsername(datas.getUsername());
            bean.setPassword(datas.getPassword());
            bean.setIsUse(1);
            bean.setLogin(true);
            bean.save();
        } else {
            // A failed or unexpected reply logs the active account out but keeps its row.
            SignInfo bean = AppUtils.findActiveSignInfo();
            if (bean != null) {
                bean.setIsUse(0);
                bean.setLogin(false);
                bean.save();
            }
        }
        openLoginActivity();
    }

    @Override
    public void loadDataFailureWithCode(int t, String msg) {
        // The message is shown as given, even when it is empty.
        AppUtils.showToast(SplashActivity.this, msg);
        SignInfo bean = AppUtils.findActiveSignInfo();
        if (bean != null) {
            bean.setIsUse(0);
            bean.setLogin(false);
            bean.save();
        }
        openLoginActivity();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
