/*
 * Hosts four product-state lists (draft, pending, passed and not-passed) as tabbed pages of a
 * ViewPager, and opens on the tab given by the "index" intent extra. Tab titles come from the
 * farm_tab string array and are matched to the fragments by position.
 */
package com.brarono.green.work.product;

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

public class ProductListActivity extends TranSlucentActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles;
    private int startIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_list);
        ButterKnife.bind(this);
        commonTitleText.setText(getString(R.string.mang_pro));
        initTabs();
    }

    private void initTabs() {
        // Defaults to the first tab, the drafts, when the extra is absent.
        startIndex = getIntent().getIntExtra("index", 0);
        tabTitles = getResources().getStringArray(R.array.farm_tab);
        // Each add uses an explicit position, which only works on an empty list where the index
        // equals the current size.
        fragments.clear();
        fragments.add(0, ProDraftFragment.newInstance());
        fragments.add(1, ProPendingFragment.newInstance());
        fragments.add(2, ProPassFragment.newInstance());
        fragments.add(3, ProNotByFragment.newInstance());
        //设置外部预加载个数
        pager.setOffscreenPageLimit(3);
        tabs.setViewPager(pager, tabTitles, this, fragments);
        tabs.setCurrentTab(startIndex);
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
