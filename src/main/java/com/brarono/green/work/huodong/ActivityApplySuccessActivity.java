/*
 * Shows the confirmation page after an activity application is submitted: it inflates the layout,
 * binds the views through ButterKnife and sets the header title. The back image is the only wired
 * control and behaves like the system back button.
 */
package com.brarono.green.work.huodong;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;

/**
 * Description: 活动申请提交成功页
 */
public class ActivityApplySuccessActivity extends TranSlucentActivity {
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
        setContentView(R.layout.activity_activity_apply_success);
        // Must follow setContentView, since binding looks views up in the inflated layout;
        // commonTitleText is null before this call.
        ButterKnife.bind(this);
        commonTitleText.setText("活动申请");
    }


    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }
}
