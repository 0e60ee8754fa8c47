/*
 * Loads one page of product-list items with caller-supplied params and passes it to
 * ProGrowActivity. The view is cast to that activity and also serves as the request Context. The
 * pending call is kept for cancellation in detachView, and both callbacks check that the view is
 * still attached.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.ProListItem;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.story.ProGrowActivity;

import java.util.List;
import java.util.Map;

/**
 * Presenter for ProGrowActivity: a user's passed products, or one farmer's, page by page.
 */
public class ProGrowPresenter implements IPresenter {

    /**
     * Only the newest list request is tracked; loading again replaces it.
     */
    private Call<ObjModeBean<List<ProListItem>>> proListCall;
    private ProGrowActivity view;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public ProGrowPresenter(IObjModeView iView) {
        setView(iView);
    }

    public void setView(IObjModeView iView) {
        // Unchecked cast to ProGrowActivity.
        this.view = (ProGrowActivity) iView;
    }

    @Override
    public void detachView() {
        if (proListCall != null) {
            proListCall.cancel();
            proListCall = null;
        }
        this.view = null;
    }

    /**
     * 获取商品信息
     */
    public void loadProList(Map<String, String> params) {
        // A raw Request, so the params map is passed without generic type checks.
        Request request = new Request(view, "REQUEST_KEY_PLACEHOLDER", params);
        proListCall = ApiAdapter.create(ApiManager.class).getProList(request);
        proListCall.enqueue(new MyCallBack<ObjModeBean<List<ProListItem>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<ProListItem>>> response) {
                if (view != null) {
                    // The answer is dropped when the screen has already detached.
                    view.showData(response.body());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (view != null) {
                    view.loadDataFailureWithCode(errorCode, message);
                }
            }
        });
    }
}
