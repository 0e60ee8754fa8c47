/*
 * ViewPager adapter that serves a fixed list of ScrollAbleFragment pages, titled from the array at
 * the same index, so titles needs at least as many entries as there are fragments. destroyItem is
 * empty, so pages are not detached when they leave the window. getItemPosition returns
 * POSITION_NONE, so every notifyDataSetChanged makes the pager treat each page as changed.
 */
package com.brarono.green.uiadpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.brarono.green.widget.ScrollAbleFragment;

import java.util.ArrayList;

/**
 *
 * ViewPager的适配器
 */
public class Myadpter extends FragmentPagerAdapter {
    
    private String[] titles;
    private ArrayList<ScrollAbleFragment> fragments = new ArrayList<ScrollAbleFragment>();


    public Myadpter(FragmentManager fm , ArrayList<ScrollAbleFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
