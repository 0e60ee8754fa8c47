/*
 * Shows the delivery-management screen as four swipeable tabs, each a DeliveryPendingFragment
 * built with a different integer argument. The tab titles come from R.array.delivery_tab, and the
 * "index" extra selects the tab shown first. The back image simply calls onBackPressed.
 */
package com.brarono.green.work.delivery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;

import java.util.ArrayList;

public class DeliveryListActivity extends TranSlucentActivity {
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.back_img)
    ImageView backImg;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    private String[] tabTitles;
    private int initialTab=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        commonTitleText.setText("发货管理");
        setupTabs();
    }

    /**
     * Page position and fragment argument differ: positions 0, 1, 2, 3 hold arguments 2, 3, 0, 1.
     * For example, an "index" extra of 2 opens the fragment built with 0. The title array must
     * list four entries in this same order.
     */
    private void setupTabs() {
        initialTab=getIntent().getIntExtra("index",0);
        tabTitles = getResources().getStringArray(R.array.delivery_tab);
        // Clearing first means a repeated call rebuilds the four pages instead of inserting
        // duplicates in front of old ones.
        fragments.clear();
        fragments.add(0, DeliveryPendingFragment.newInstance(2));
        fragments.add(1,DeliveryPendingFragment.newInstance(3));
        fragments.add(2,DeliveryPendingFragment.newInstance(0));
        fragments.add(3,DeliveryPendingFragment.newInstance(1));
        // A limit of 4 is at least the page count, so no page is torn down while swiping between
        // tabs.
        pager.setOffscreenPageLimit(4);
        tabs.setViewPager(pager, tabTitles,this,fragments);
        tabs.setCurrentTab(initialTab);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }
}
