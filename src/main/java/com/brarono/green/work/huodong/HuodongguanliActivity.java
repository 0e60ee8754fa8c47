/*
 * Hosts the activity-management screen: three ActivityFragment tabs in a ViewPager driven by a
 * sliding tab strip. The header's back image acts as back, and its add image opens
 * HuodongshenqingActivity. Views must be bound in onCreate before setupTabs touches the tab
 * layout.
 */
package com.brarono.green.work.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.green.R;

import java.util.ArrayList;

public class HuodongguanliActivity extends AppCompatActivity {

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
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Order matters: each title pairs by index with the fragment built for type 0, 1 or 2 in
     * setupTabs.
     */
    private String[] titles = new String[]{"审核中", "已发布", "未通过"};
    ArrayList<Fragment> fragments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodongguanli);
        ButterKnife.bind(this);
        setupTabs();
        commonTitleText.setText("活动管理");
    }

    private void setupTabs() {
        fragments = new ArrayList<>();
        fragments.add(new ActivityFragment().newInstance(0));
        fragments.add(new ActivityFragment().newInstance(1));
        fragments.add(new ActivityFragment().newInstance(2));
        tablayout.setViewPager(viewPager,titles,this,fragments);
        // Keeps all three pages alive off screen, so switching tabs does not destroy a fragment's
        // view and start its page-1 load again.
        viewPager.setOffscreenPageLimit(3);
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }

    @OnClick(R.id.img_add)
    public void onAdd() {
        startActivity(new Intent(this, HuodongshenqingActivity.class));
    }
}
