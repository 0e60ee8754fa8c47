/*
 * Publishes a notice for a NoticeActivity and reports the outcome to it. publishNotice takes the
 * Context for the Request as an argument instead of using the bound activity, and keeps the Call
 * in pubCall. cancel aborts that Call and can be called on its own, while detachView clears the
 * activity and then calls cancel. Callbacks reach the activity only while it is bound and not
 * finishing.
 */
package com.brarono.green.presenter;

import android.content.Context;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.story.NoticeActivity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class NoticePresenter implements IPresenter {

    private NoticeActivity activity;

    /**
     * 请求
     */
    private Call<ObjModeBean<String>> pubCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        // The activity is cleared before the Call is cancelled, so any callback that runs after
        // this point sees null and skips the view.
        this.activity = null;
        cancel();
    }

    public NoticePresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.activity = (NoticeActivity) view;
    }

    /**
     * 发布公告
     */
    public void publishNotice(Context context, Map<String, String> params) {

        Request request = new Request<>(context, "YOUR_APP_KEY", params);
        pubCall = ApiAdapter.create(ApiManager.class).pubNotice(request);
        pubCall.enqueue(new MyCallBack<ObjModeBean<String>>() {
            @Override
            public void onSuc(Response<ObjModeBean<String>> response) {
                if (activity != null && activity.isFinishing() == false) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity != null && activity.isFinishing() == false) {
                    activity.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }

    public void cancel() {
        if (pubCall != null) {
            // Nulling pubCall lets cancel run again, for example from detachView after a direct
            // call, without touching a finished Call.
            pubCall.cancel();
            pubCall = null;
        }
    }
}
