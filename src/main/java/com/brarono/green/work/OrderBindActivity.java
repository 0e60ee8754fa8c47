/*
 * Shows one order's farm, product, quantity and specification taken from the launching intent, and
 * lets the user either bind a QR code with an entered real weight or reject the order. Both
 * requests go through OrderBindPresenter. Rejection details arrive as a RejectionBean on EventBus,
 * and the activity is registered for those events from onCreate until onDestroy. Results come back
 * through the IObjModeView callbacks: each success posts a Bundle with villageTake set to true and
 * finishes the activity, while a failure only shows the error.
 */
package com.brarono.green.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.presenter.OrderBindPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.RejectionBean;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderBindActivity extends TranSlucentActivity implements IObjModeView {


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
    @BindView(R.id.farm_name_tv)
    TextView farmNameTv;
    @BindView(R.id.produce_name_tv)
    TextView produceNameTv;
    @BindView(R.id.produce_num_tv)
    TextView produceNumTv;
    @BindView(R.id.produce_weight_et)
    EditText produceWeightEt;
    @BindView(R.id.rejection_tv)
    TextView rejectionTv;
    @BindView(R.id.bind_tv)
    TextView bindTv;
    @BindView(R.id.produce_specification_tv)
    TextView produceSpecificationTv;
    /**
     * Created in onCreate and detached in onDestroy.
     */
    OrderBindPresenter presenter;
    /**
     * recordId is sent only with a rejection, while olsId is part of both the bind request and the
     * reject request.
     */
    int recordId;
    String farmName;
    String specName;
    int produceCount;
    int olsId;
    String specification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_bind);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        presenter = new OrderBindPresenter(this);

        // Declared final because the bind listener captures it; it is read from the intent once
        // and reused on every tap.
        final String code = getIntent().getStringExtra("code");
        farmName = getIntent().getStringExtra("name");
        specName = getIntent().getStringExtra("specName");
        specification = getIntent().getStringExtra("specification");
        // Missing int extras default to 0, and a missing string extra appears as the text null
        // after its label, because Java string concatenation renders a null reference that way.
        recordId = getIntent().getIntExtra("id", 0);
        produceCount = getIntent().getIntExtra("number", 0);
        olsId=getIntent().getIntExtra("olsid",0);
        farmNameTv.setText("农户：" + farmName);
        produceNameTv.setText("商品：" + specName);
        produceNumTv.setText("商品数量：" + produceCount);
        produceSpecificationTv.setText("商品规格:" + specification);

        bindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The weight is trimmed before this check, so input made only of spaces counts as
                // empty. It is sent as the trimmed string without parsing, e.g. " 12.5 " goes out
                // as "12.5".
                if (produceWeightEt.getText().toString().trim().length() == 0) {
                    Toast.makeText(context, "请输入商品实重", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("olsid", olsId);
                    params.put("qrCode", code);
                    params.put("goodsRealWeight", produceWeightEt.getText().toString().trim());
                    presenter.bindCode(params);
                }
            }
        });

        rejectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExampleDialogFragment fragment = ExampleDialogFragment.newInstance();
                // Nothing is sent from here; the reject request is built later in onRefreshEvent,
                // when a RejectionBean is posted.
                fragment.show(getSupportFragmentManager(), "");

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so RejectionBean events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @OnClick({R.id.back_img})
    public void onClick() {
        onBackPressed();
    }

    /**
     * Runs on the main thread for each RejectionBean posted while the activity is registered. The
     * request combines this order's recordId and olsId, the active sign-in's user type and user
     * id, and the bean's reason and remark.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RejectionBean rejectionBean) {

        SignInfo signInfo = AppUtils.findActiveSignInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("id", recordId);
        params.put("olsid", olsId);
        params.put("utype", signInfo.getUtype());
        params.put("bdId", signInfo.getUserid());
        params.put("reason", rejectionBean.getReason());
        params.put("remark", rejectionBean.getRemark());
        presenter.rejectOrder(params);

    }

    @Override
    public void showData(ObjModeBean bean) {
        //扫码成功
        Bundle bundle = new Bundle();
        // Bundle subscribers receive villageTake set to true; loadDataOKWithCode posts the same
        // signal after a rejection.
        bundle.putBoolean("villageTake", true);
        EventBus.getDefault().post(bundle);
        // Forwards the intent values under the keys OrderBindSuccessActivity reads, plus the
        // weight now in the edit text. finish() then removes this screen, so back navigation from
        // the success screen skips it.
        Intent intent = new Intent(this, OrderBindSuccessActivity.class);
        intent.putExtra("name", farmName);
        intent.putExtra("specName", specName);
        intent.putExtra("number", produceCount);
        intent.putExtra("weight", produceWeightEt.getText().toString().trim());
        intent.putExtra("specification",specification);
        startActivity(intent);
        finish();
    }

    @Override
    public void loadDataOKWithCode(int statusCode, ObjModeBean bean) {
        //拒收成功
        Bundle bundle = new Bundle();
        bundle.putBoolean("villageTake", true);
        EventBus.getDefault().post(bundle);
        Toast.makeText(context, "拒收成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void loadDataFailureWithCode(int statusCode, String error) {
        // Only a toast is shown and the activity stays open, so the user can try the bind or the
        // rejection again.
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }
}
