/*
 * Loads a list of MerListItem entries for SearchFarmListActivity from the caller's search
 * parameters and returns the reply to it. The activity is attached at construction or through
 * attachView. loadFarmList wraps the parameters in a Request that uses the activity as its
 * Context, enqueues the Retrofit call and keeps it in farmListCall. detachView cancels that call
 * and clears view. Both callbacks test view first, so a reply arriving after detach is ignored.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.MerListItem;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.farm.SearchFarmListActivity;

import java.util.List;
import java.util.Map;

public class SearchFarmListPresenter implements IPresenter {

    private Call<ObjModeBean<List<MerListItem>>> farmListCall;
    private Call<ObjModeBean> extraCall;
    private SearchFarmListActivity view;

    @Override
    public void attachView(Object view) {
        // setView narrows the argument to SearchFarmListActivity, so any other view type fails
        // with ClassCastException.
        setView((IObjModeView) view);
    }


    public SearchFarmListPresenter(IObjModeView iView) {
        setView(iView);
    }

    public void setView(IObjModeView iView) {
        this.view = (SearchFarmListActivity) iView;
    }

    @Override
    public void detachView() {
        // Each stored call gets cancel() and is then nulled, so a second detachView skips it.
        if (extraCall != null) {
            extraCall.cancel();
            extraCall = null;
        }
        if (farmListCall != null) {
            farmListCall.cancel();
            farmListCall = null;
        }
        this.view = null;
    }


    public void loadFarmList(Map<String, String> params) {
        // The activity is the Context here, so the search should be started only while a view is
        // attached.
        Request request = new Request(view, "REQUEST_KEY_PLACEHOLDER", params);
        // A new search overwrites farmListCall, so only the latest search is cancelled on detach;
        // an earlier one still finishes, but its callbacks find view null once detached.
        farmListCall = ApiAdapter.create(ApiManager.class).getFmarList(request);
        farmListCall.enqueue(new MyCallBack<ObjModeBean<List<MerListItem>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<MerListItem>>> response) {
                if (view != null) {
                    // The body is forwarded whole, including its ObjModeBean wrapper around the
                    // list.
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
