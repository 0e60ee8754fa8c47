/*
 * Keeps a row of indicator ImageViews in step with the selected pager page, and passes every page
 * callback on to an optional second listener set with setPageListener.
 */
package com.brarono.green.widget.cbanner;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 页面改变监听器，用于刷新指示点
 */
public class CBPageChangeListener implements ViewPager.OnPageChangeListener {
    private ArrayList<ImageView> indicators;
    private int[] indicatorResIds;
    private ViewPager.OnPageChangeListener pageListener;

    public CBPageChangeListener(ArrayList<ImageView> indicators, int[] indicatorResIds) {
        this.indicators = indicators;
        this.indicatorResIds = indicatorResIds;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
        if (pageListener != null) {
            pageListener.onPageScrolled(i, v, i2);
        }
    }

    /**
     * Gives indicator i the image indicatorResIds[1] and every other indicator indicatorResIds[0],
     * then forwards the call. i is used directly as an index, so it must fall within the indicator
     * list, and indicatorResIds needs at least two entries.
     */
    @Override
    public void onPageSelected(int i) {
        for (int j = 0; j < indicators.size(); j++) {
            indicators.get(i).setImageResource(indicatorResIds[1]);
            if (i != j) {
                indicators.get(j).setImageResource(indicatorResIds[0]);
            }
        }
        if (pageListener != null) {
            pageListener.onPageSelected(i);
        }
    }

    public void setPageListener(ViewPager.OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }
}
