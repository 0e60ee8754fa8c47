/*
 * Shows the goods-receiving screen as a tab bar over a pager of list fragments. The intent's type
 * picks the variant: 0 gives two town tabs, and any other value gives three center tabs. The
 * intent's index picks the tab opened first. The back image performs the system back action.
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

import java.util.ArrayList;

public class TownTakeManageActivity extends TranSlucentActivity {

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
    int takeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        commonTitleText.setText("收货管理");
        // Read before initTabs, which branches on it; a missing extra means 0, the town variant.
        takeType=getIntent().getIntExtra("type",0);
        initTabs();
    }

    private void initTabs() {
        // A missing extra defaults to 0, which opens the first tab; for example, index 2 opens the
        // third center tab.
        startIndex = getIntent().getIntExtra("index",0);
        // Clearing first keeps the list from growing if the tabs are built again on this activity.
        fragments.clear();
        if(takeType==0) {
            tabTitles = getResources().getStringArray(R.array.town_take_tab);
            // Town fragments request list types 1 and 2 with isTown true, so they load the town
            // list.
            fragments.add(0, TownTakeManageFragment.newInstance(1,true));
            fragments.add(1, TownTakeManageFragment.newInstance(2,true));
        }else{
            tabTitles = getResources().getStringArray(R.array.center_take_tab);
            // Center fragments cover types 0 to 2 with isTown false, so they load the center list.
            fragments.add(0, TownTakeManageFragment.newInstance(0,false));
            fragments.add(1, TownTakeManageFragment.newInstance(1,false));
            fragments.add(2, TownTakeManageFragment.newInstance(2,false));
        }
        // Titles and fragments pair by position, so the string array must hold one title per
        // fragment built above.
        tabs.setViewPager(pager, tabTitles, this, fragments);
        // Selecting after setViewPager ensures the pager already holds the pages it switches to.
        tabs.setCurrentTab(startIndex);
    }

    @OnClick(R.id.back_img)
    public void onClick() {
        onBackPressed();
    }
}
