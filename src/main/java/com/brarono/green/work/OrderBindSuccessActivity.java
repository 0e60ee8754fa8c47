/*
 * Displays the result of a successful code binding: the farm name, product, quantity, real weight
 * and specification received as intent extras, each after a text label. Its only action is the
 * back image, which returns to the previous screen.
 */
package com.brarono.green.work;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;

public class OrderBindSuccessActivity extends TranSlucentActivity {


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
    @BindView(R.id.produce_weight_tv)
    TextView produceWeightTv;
    @BindView(R.id.produce_specification_tv)
    TextView produceSpecificationTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_bind_success);
        ButterKnife.bind(this);

        // These keys match the ones OrderBindActivity.showData puts. The weight arrives as the
        // string typed there, and a missing number shows as 0.
        String farmName = getIntent().getStringExtra("name");
        String specName = getIntent().getStringExtra("specName");
        String weight = getIntent().getStringExtra("weight");
        int produceCount = getIntent().getIntExtra("number", 0);
        String specification = getIntent().getStringExtra("specification");
        farmNameTv.setText("农户：" + farmName);
        produceNameTv.setText("商品：" + specName);
        produceNumTv.setText("商品数量：" + produceCount);
        produceWeightTv.setText("商品实重：" + weight);
        produceSpecificationTv.setText("商品规格:" + specification);
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        // Clicks reach this method through the generated binding's debounced listener.
        onBackPressed();
    }
}
