/*
 * Hosts the bracelet trace management screen: a tab strip over a ViewPager holding three
 * TraceFragment lists for status types 1, 2 and 3. The tab titles come from the trace_tab string
 * array, whose order must match the fragment order. The "index" extra picks the tab shown first
 * and defaults to the first tab.
 */
package com.brarono.green.work.goodstrace;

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

public class TraceListActivity extends TranSlucentActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private String[] tabTitles;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        commonTitleText.setText("溯源环管理");
        initTabs();
    }

    private void initTabs() {
        // Index 0, 1 or 2 selects the tab for type 1, 2 or 3.
        index = getIntent().getIntExtra("index", 0);
        tabTitles = getResources().getStringArray(R.array.trace_tab);
        fragments.clear();
        fragments.add(0, TraceFragment.newInstance(1));
        fragments.add(1, TraceFragment.newInstance(2));
        fragments.add(2, TraceFragment.newInstance(3));
        // With three pages, a limit of 2 keeps every page's view alive, so switching tabs does not
        // rebuild a list and reload it from page 1.
        pager.setOffscreenPageLimit(2);
        tabs.setViewPager(pager, tabTitles, this, fragments);
        tabs.setCurrentTab(index);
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
