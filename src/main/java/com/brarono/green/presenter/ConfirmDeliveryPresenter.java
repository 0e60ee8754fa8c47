/*
 * Sends a delivery confirmation for ConfirmDeliveryActivity. confirmDelivery wraps the caller's
 * parameters in a Request and enqueues the deliveryAction call, keeping it in call so detachView
 * can cancel it before clearing the activity. Results are delivered only while the activity is set
 * and not finishing: the body goes to showData, and errors go to loadDataFailureWithCode.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.delivery.ConfirmDeliveryActivity;

import java.util.Map;

public class ConfirmDeliveryPresenter implements IPresenter {

    private ConfirmDeliveryActivity activity;
    private Call<ObjModeBean> call;

    @Override
    public void attachView(Object activity) {
        setActivity((IObjModeView) activity);
    }

    public ConfirmDeliveryPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        // The cast throws ClassCastException for any view other than ConfirmDeliveryActivity.
        this.activity = (ConfirmDeliveryActivity) activity;
    }

    @Override
    public void detachView() {
        if (call != null) {
            call.cancel();
            call = null;
        }

        this.activity = null;
    }

    public void confirmDelivery(Map<String, String> params) {
        Request request = new Request(this.activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        // A second confirmation started before the first returns replaces this reference, so
        // detachView cancels only the latest one.
        call = ApiAdapter.create(ApiManager.class).deliveryAction(request);
        call.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                // Checking isFinishing as well as null also drops results that arrive while the
                // screen is closing but not yet detached.
                if (activity != null && !activity.isFinishing()) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataFailureWithCode(code, error);
                }
            }
        });
    }

}
