/*
 * Sends a password change request for ChangePasswordActivity and reports the outcome back to it.
 * changePassword puts the user id and both passwords into a map, wraps it in a Request and
 * enqueues the changPass Retrofit call, keeping it in call. detachView cancels that call and
 * clears the activity. Both callbacks check the activity for null first, so a reply that comes
 * after detach is ignored.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.user.ChangePasswordActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordPresenter implements IPresenter {

    private ChangePasswordActivity activity;
    private Call<ObjModeBean> call;

    @Override
    public void attachView(Object activity) {
        setActivity((IObjModeView) activity);
    }

    public ChangePasswordPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        // The cast throws ClassCastException if the view is not a ChangePasswordActivity.
        this.activity = (ChangePasswordActivity) activity;
    }

    @Override
    public void detachView() {
        if (call != null) {
            call.cancel();
            call = null;
        }

        this.activity = null;
    }

    public void changePassword(String uid, String token, String oldPwd, String newPwd) {

        Map<String, String> params = new HashMap<>();
        // Only the keys uid, oldpw and newpw go into the request parameters.
        params.put("uid", uid);
        params.put("oldpw", oldPwd);
        params.put("newpw", newPwd);

        Request request = new Request(this.activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        // Starting a second change before the first finishes replaces this reference, so only the
        // newer request can be cancelled by detachView.
        call = ApiAdapter.create(ApiManager.class).changPass(request);
        call.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (activity != null) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (activity != null) {
                    activity.loadDataFailureWithCode(code, error);
                }
            }
        });
    }

}
