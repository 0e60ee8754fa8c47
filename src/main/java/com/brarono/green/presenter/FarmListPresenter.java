/*
 * Loads the market list for a NotByFragment and reports success or failure back to it. The
 * constructor or attachView binds the fragment, loadFarms builds a Request from the fragment's
 * context and enqueues it, and detachView cancels the Calls it holds and clears the fragment.
 * Callbacks forward to the fragment only while it is still bound.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.MerListItem;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.farm.NotByFragment;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class FarmListPresenter implements IPresenter {
    private NotByFragment farmFragment;

    /**
     * 管理请求列表
     */
    private Call<ObjModeBean> unusedCall;
    private Call<ObjModeBean<List<MerListItem>>> farmListCall;

    public FarmListPresenter(IObjModeView view) {
        setView(view);
    }

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        if (unusedCall != null) {
            unusedCall.cancel();
            unusedCall = null;
        }

        if (farmListCall != null) {
            farmListCall.cancel();
            farmListCall = null;
        }
        this.farmFragment = null;
    }


    public void setView(IObjModeView view) {
        // Cast to NotByFragment; any other IObjModeView throws ClassCastException.
        this.farmFragment = (NotByFragment) view;
    }


    /**
     * 获取菜场列表。
     *
     * @param params 数据参数
     */
    public void loadFarms(Map<String, String> params) {
        // The context is read through farmFragment, so this must run while a fragment is bound;
        // after detachView the field is null and this line throws NullPointerException.
        Request request = new Request<>(farmFragment.getContext(), "YOUR_APP_KEY", params);

        farmListCall = ApiAdapter.create(ApiManager.class).getFmarList(request);
        farmListCall.enqueue(new MyCallBack<ObjModeBean<List<MerListItem>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<MerListItem>>> response) {
                if (farmFragment != null) {
                    farmFragment.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Failures pass the code and message on unchanged.
                if (farmFragment != null) {
                    farmFragment.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }
}
