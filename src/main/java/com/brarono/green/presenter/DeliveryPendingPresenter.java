package com.brarono.green.presenter;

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

/**
 * setView casts to DeliveryPendingFragment, so any other IObjModeView throws ClassCastException.
 */
public class DeliveryPendingPresenter implements IPresenter {

    private DeliveryPendingFragment view;

    private d.b_2<ObjModeBean<List<DeliveryItem>>> listCall;
    private d.b_2<ObjModeBean> extraCall;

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
            extraCall.c();
            extraCall = null;
        }

        if (listCall != null) {
            listCall.c();
            listCall = null;
        }

        view=null;
    }

    /**
     * view.getContext() throws NullPointerException if this runs after detachView.
     */
    public void loadDeliveryList(Map<String,Object> param){

        Request<Map<String,Object>> request=new Request<>(
                view.getContext(), "YOUR_APP_KEY",param);

        listCall= ApiAdapter.create(ApiManager.class).getDeliveryList(request);

        listCall.a(new MyCallBack<ObjModeBean<List<DeliveryItem>>>() {
            @Override
            public void onSuc(d.l<ObjModeBean<List<DeliveryItem>>> response) {
               // Only a null view is checked here, not the fragment's state.
               if (view!=null){
                   view.showData(response.f());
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
