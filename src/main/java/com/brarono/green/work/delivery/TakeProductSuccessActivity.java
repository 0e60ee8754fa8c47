/*
 * Shows the pick-up success screen. On creation it inflates its layout, binds the views, and posts
 * a Bundle with "delivery" set to true on the default EventBus. Any subscriber to Bundle events
 * can react to that post. A back-image click goes through onBackPressed.
 */
package com.brarono.green.work.delivery;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;

import org.greenrobot.eventbus.EventBus;

public class TakeProductSuccessActivity extends TranSlucentActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_product_success);
        // Binding has to follow setContentView, because the bound ids only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        commonTitleText.setText("");

        Bundle bundle = new Bundle();
        bundle.putBoolean("delivery",true);
        // The post happens on every run of onCreate, so an activity recreated by the system sends
        // it again.
        EventBus.getDefault().post(bundle);
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
       super.onBackPressed();
    }

}
