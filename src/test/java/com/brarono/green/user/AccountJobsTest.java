/*
 * Runs registration, password change and password reset against the test server from
 * ServerTestSupport. requestCode types a mobile number, asks for an auth code, waits for the sent
 * toast and reads the code the server recorded for that number. login calls the server's login
 * endpoint directly through Retrofit, without the login screen. It sends the encoded password and
 * returns the reply body, so a test can check which password the server now accepts.
 */
package com.brarono.green.user;

import android.app.Activity;

import com.brarono.green.R;
import com.brarono.green.ServerTestSupport;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerTestSupport {

    private String requestCode(final Activity activity, final String mobile) {
        type(activity, R.id.edt_mobile, mobile);
        click(activity, R.id.tv_auth_code);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "验证码已发送".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Reads the auth code from the server's record of codes sent per mobile number, so the
        // test never needs to see the code itself.
        return server.sentCodes.get(mobile);
    }

    private ObjModeBean<SignInfo> login(String mobile, String password) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("uname", mobile);
        // Encodes the password as the app does before sending, so the server compares it as it
        // would for the login screen.
        params.put("pw", AppUtils.encodePassword(password));
        // execute runs the call on this thread and returns the reply at once. The app key string
        // is passed as it stands.
        return ApiAdapter.create(ApiManager.class)
                .login(new Request<>(RuntimeEnvironment.getApplication(), "YOUR_APP_KEY", params)).execute().body();
    }

    @Test
    public void registerThenChangePassword() throws Exception {
        final RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        String code = requestCode(register, "13912345678");
        type(register, R.id.edt_auth_code, code);
        type(register, R.id.edt_password, "first1");
        click(register, R.id.btn_register);
        waitUntilFinishing(register);
        // After registering, the local store holds a SignInfo with the new phone number.
        assertEquals("13912345678", DataSupport.findFirst(SignInfo.class).getPhone());

        // signed in as the login screen leaves it: the server's user, active
        SignInfo user = login("13912345678", "first1").getData();
        user.setIsUse(1);
        user.setLogin(true);
        user.save();

        final ChangePasswordActivity change = Robolectric.setupActivity(ChangePasswordActivity.class);
        type(change, R.id.edt_old_password, "wrong");
        type(change, R.id.edt_new_password, "second2");
        type(change, R.id.edt_new_repassword, "second2");
        // A wrong old password is turned down with its own toast and changes nothing.
        click(change, R.id.btn_sure);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "您输入的原始密码不正确".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        type(change, R.id.edt_old_password, "first1");
        click(change, R.id.btn_sure);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Success shows a dialog and stores the md5 of the new password in the active
                // local SignInfo. Both must hold before the server is queried.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && AppUtils.md5("second2").equals(AppUtils.findActiveSignInfo().getPassword());
            }
        });
        // The server now accepts only the new password: code "0" for it and "1" for the old one.
        assertEquals("0", login("13912345678", "second2").getCode());
        assertEquals("1", login("13912345678", "first1").getCode());
    }

    @Test
    public void registerRefusesAWrongAuthCode() {
        final RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        requestCode(register, "13912345679");
        // Any code other than the one sent, here "000000x", is refused with a toast and the screen
        // stays open.
        type(register, R.id.edt_auth_code, "000000x");
        type(register, R.id.edt_password, "first1");
        click(register, R.id.btn_register);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(!register.isFinishing());
    }

    @Test
    public void findPasswordResetsIt() throws Exception {
        final FindPasswordActivity find = Robolectric.setupActivity(FindPasswordActivity.class);
        String code = requestCode(find, "13800000001");
        type(find, R.id.edt_auth_code, code);
        type(find, R.id.edt_password, "reset3");
        type(find, R.id.edt_confim_password, "reset4");
        click(find, R.id.btn_sure);
        // The mismatch is caught before any request is sent, so the toast is checked at once
        // without waiting.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(find, R.id.edt_confim_password, "reset3");
        click(find, R.id.btn_sure);
        waitUntilFinishing(find);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // After the reset the server logs the number in with the new password.
        assertEquals("0", login("13800000001", "reset3").getCode());
    }
}
