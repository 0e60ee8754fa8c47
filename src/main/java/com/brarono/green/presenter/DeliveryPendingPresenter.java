/*
 * Loads the pending-delivery list for a DeliveryPendingFragment and forwards the body or the
 * failure to it. setView casts the view to that fragment, and loadDeliveryList reads its Context
 * to build the Request, so loading must start while the view is attached. The list Call is stored
 * so detachView can cancel it before clearing the view; callbacks then see a null view and do
 * nothing.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.DeliveryItem;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.delivery.DeliveryPendingFragment;

import java.util.List;
import java.util.Map;

public class DeliveryPendingPresenter implements IPresenter {

    private DeliveryPendingFragment view;

    private Call<ObjModeBean<List<DeliveryItem>>> listCall;
    private Call<ObjModeBean> extraCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public DeliveryPendingPresenter(IObjModeView view){
        setView(view);
    }

    public void setView(IObjModeView view){
        this.view=(DeliveryPendingFragment) view;
    }

    @Override
    public void detachView() {

        if (extraCall != null) {
            extraCall.cancel();
            extraCall = null;
        }

        if (listCall != null) {
            listCall.cancel();
            listCall = null;
        }

        view=null;
    }

    public void loadDeliveryList(Map<String,Object> param){

        // view.getContext() throws NullPointerException if this runs after detachView has cleared
        // the view.
        Request<Map<String,Object>> request=new Request<>(
                view.getContext(), "YOUR_APP_KEY",param);

        // Each call replaces listCall, so detachView cancels only the most recent request.
        listCall= ApiAdapter.create(ApiManager.class).getDeliveryList(request);

        listCall.enqueue(new MyCallBack<ObjModeBean<List<DeliveryItem>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<DeliveryItem>>> response) {
               // Unlike the detail presenter, only a null view is checked here.
               if (view!=null){
                   view.showData(response.body());
               }
            }

            @Override
            public void onFail(int code, String msg) {
                if (view!=null){
                    view.loadDataFailureWithCode(code, msg);
                }
            }
        });

    }
}
