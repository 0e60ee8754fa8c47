/*
 * Shows a three-tab management screen whose pages are VillageTakeFragment instances for types 0, 1
 * and 2. onCreate sets the shared order layout, binds the views, sets the title and builds the
 * tabs. The intent's index selects the starting tab. The back image maps to the system back
 * action.
 */
package com.brarono.green.work;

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
import com.brarono.green.work.delivery.VillageTakeFragment;

import java.util.ArrayList;

public class VillageTakeActivity extends TranSlucentActivity {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.common_title_text)
    TextView commonTitleText;
    private String[] tabTitles;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    private int startIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        commonTitleText.setText("管理");
        initTabs();
    }

    private void initTabs() {
        // A missing extra defaults to 0, which opens the first tab; index 2 would open the type-2
        // page.
        startIndex = getIntent().getIntExtra("index",0);
        tabTitles = getResources().getStringArray(R.array.village_take_tab);
        // Clearing keeps the positions 0 to 2 exact if the tabs are rebuilt.
        fragments.clear();
        fragments.add(0, VillageTakeFragment.newInstance(0));
        fragments.add(1, VillageTakeFragment.newInstance(1));
        fragments.add(2, VillageTakeFragment.newInstance(2));
        // With a limit of 3, all three pages stay alive while switching, rather than only the
        // neighbours of the current page, so pages are not recreated.
        pager.setOffscreenPageLimit(3);
        // Titles pair with fragments by position, so village_take_tab needs one entry per
        // fragment.
        tabs.setViewPager(pager, tabTitles, this, fragments);
        tabs.setCurrentTab(startIndex);
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }
}
