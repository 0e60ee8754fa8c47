/*
 * My-farmers screen: a tabbed pager with one NotByFragment page per server status. Each remaining
 * title's index is the status passed to its fragment, so the array order must match the statuses.
 * An "index" extra picks the opening tab, defaulting to the first.
 */
package com.brarono.green.work.farm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的农户：待审核、已通过、未通过三页
 */
public class FarmListActivity extends TranSlucentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_list);
        ((TextView) findViewById(R.id.common_title_text)).setText(R.string.my_farms);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // farm_tab holds drafts first; farms are listed from the server only, by status 0, 1, 2.
        String[] titles = getResources().getStringArray(R.array.farm_tab);
        // Drops the first title; with four titles the three left map index i to status i.
        titles = Arrays.copyOfRange(titles, 1, titles.length);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int status = 0; status < titles.length; status++) {
            fragments.add(NotByFragment.newInstance(status));
        }
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // Keeps every page alive, so switching tabs doesn't rebuild the fragments.
        pager.setOffscreenPageLimit(titles.length);
        SlidingTabLayout tabs = (SlidingTabLayout) findViewById(R.id.tabs);
        tabs.setViewPager(pager, titles, this, fragments);
        tabs.setCurrentTab(getIntent().getIntExtra("index", 0));
    }
}
