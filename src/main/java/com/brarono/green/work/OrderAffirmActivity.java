/*
 * Loads one order for confirmation and lets the user either receive it or reject it with a reason.
 * onCreate sends the lookup, built from the "code" and "olsid" intent extras and the signed-in
 * user's type, id and areas. showData fills the views and stores the result in orderInfo, and both
 * receiving and rejecting need that field. A rejection reason arrives as a RejectionBean event on
 * the default EventBus, which the activity is registered with for its lifetime. A success posts a
 * Bundle flagged "TownTake" and closes the screen, and a failure shows the message and closes it
 * too.
 */
package com.brarono.green.work;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.OrderAffirmBean;
import com.brarono.green.been.RejectionBean;
import com.brarono.green.been.SignInfo;
import com.brarono.green.presenter.OrderAffirmPresenter;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAffirmActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title_head)
    RelativeLayout titleHead;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.farm_name_tv)
    TextView farmNameTv;
    @BindView(R.id.receive_num_tv)
    TextView receiveNumTv;
    @BindView(R.id.produce_name_tv)
    TextView produceNameTv;
    @BindView(R.id.produce_specification_tv)
    TextView produceSpecificationTv;
    @BindView(R.id.produce_real_specification_tv)
    TextView produceRealSpecificationTv;
    @BindView(R.id.bind_tv)
    TextView bindTv;
    @BindView(R.id.rejection_tv)
    TextView rejectionTv;

    OrderAffirmPresenter presenter;
    int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_affirm);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so rejection events reach only a live
        // screen.
        EventBus.getDefault().register(this);
        DialogUtil.getInstance().showLoadingDialog(this);
        presenter = new OrderAffirmPresenter(this);
        final SignInfo user = AppUtils.findActiveSignInfo();
        String code = getIntent().getStringExtra("code");
        // Defaults to 0 when the extra is absent.
        orderId = getIntent().getIntExtra("olsid", 0);
        Map<String, Object> par = new HashMap<>();
        par.put("utype", user.getUtype());
        par.put("olsid", orderId);
        par.put("serialNumber", code);
        // Area ids are held as strings and sent as an Integer array; for example, ["12","7"]
        // becomes {12, 7}. Integer.parseInt throws NumberFormatException on a non-numeric entry,
        // which aborts onCreate. When the list is null, the key is omitted.
        if (user.getAreaIdArr() != null) {
            Integer[] areaId = new Integer[user.getAreaIdArr().size()];
            for (int i = 0; i < user.getAreaIdArr().size(); i++) {
                areaId[i] = Integer.parseInt(user.getAreaIdArr().get(i));
            }
            par.put("areaIdArr", areaId);
        }
        par.put("bdId", user.getUserid());
        presenter.affirmOrder(par);
        rejectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the dialog; the rejection request itself is sent from onRefreshEvent.
                ExampleDialogFragment.newInstance().show(getSupportFragmentManager(), "");
            }
        });
        bindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the lookup has filled orderInfo.
                if (orderInfo == null) {
                    return;
                }
                Map<String, Object> par = new HashMap<>();
                par.put("utype", user.getUtype());
                par.put("bdId", user.getUserid());
                // Uses the olsid from the loaded order, not the intent extra.
                par.put("olsid", orderInfo.getOlsid());
                presenter.receiveOrder(par);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // A response without data leaves the views blank and orderInfo null, so receive and reject
        // stay inactive.
        if (objModeBean.getData() != null) {
            orderInfo = (OrderAffirmBean) objModeBean.getData();
            orderTv.setText("订单编号:" + orderInfo.getOrderNo());
            farmNameTv.setText("农户:" + orderInfo.getName());
            receiveNumTv.setText("接单人:" + orderInfo.getVillageAfterSingle());
            produceNameTv.setText(orderInfo.getGoodsName() + ":x" + orderInfo.getNumber());
            produceSpecificationTv.setText("商品规格:" + orderInfo.getGoodsKindName() + "、" +orderInfo.getSpecName());
            produceRealSpecificationTv.setText("实际规格:" + orderInfo.getGoodsRealWeight());
        }
    }

    OrderAffirmBean orderInfo;

    /**
     * Delivered on the main thread. It sends the rejection with the order detail id, the olsid,
     * the user's type and id, and the reason and remark carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RejectionBean rejectionBean) {
        if (orderInfo == null) {
            return;
        }
        SignInfo user = AppUtils.findActiveSignInfo();
        Map<String, Object> par = new HashMap<>();
        par.put("id", orderInfo.getOrderDetailId());
        par.put("olsid", orderInfo.getOlsid());
        par.put("utype", user.getUtype());
        par.put("bdId", user.getUserid());
        par.put("reason", rejectionBean.getReason());
        par.put("remark", rejectionBean.getRemark());
        presenter.rejectOrder(par);
    }

    @Override
    public void loadDataOKWithCode(int returnCode, ObjModeBean objModeBean) {
        // Return code 1 is reported as a rejection; any other code is reported as a receipt.
        if(1==returnCode){
            Toast.makeText(context, "拒收成功", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(context, "收货成功", Toast.LENGTH_SHORT).show();
        }
        Bundle bundle = new Bundle();
        // Signals subscribers on the bus that an order was handled, just before this screen
        // finishes.
        bundle.putBoolean("TownTake", true);
        EventBus.getDefault().post(bundle);
        finish();
    }

    @Override
    public void loadDataFailureWithCode(int returnCode, String s) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // A failure of any request, including the initial lookup, closes the screen after showing
        // the returned message.
        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
        finish();
    }
}
