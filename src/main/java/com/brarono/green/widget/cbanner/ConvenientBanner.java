/*
 * Banner made of a CBLoopViewPager filling the frame, with a row of indicator dots laid over its
 * bottom edge. setPages builds a CBPageAdapter from the holder creator and data and jumps to the
 * pager's first item. setPageIndicator makes one dot per data item plus a CBPageChangeListener,
 * which the pager's page-selected callback feeds with data positions. startTurning posts a task
 * that advances one page per interval until the view is detached. setCanLoop affects only adapters
 * made afterwards, so call it before setPages.
 */
package com.brarono.green.widget.cbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：CBLoopViewPager 显示各页，底部指示点标出当前页，startTurning 后按间隔自动翻页
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final CBLoopViewPager viewPager;
    private final LinearLayout indicatorGroup;
    /**
     * One dot per data item, rebuilt on every setPageIndicator call.
     */
    private final ArrayList<ImageView> indicators = new ArrayList<>();
    private CBPageAdapter<T> pageAdapter;
    private CBPageChangeListener pageChangeListener;
    /**
     * Kept so that setPages can rebuild the dots for new data with the same drawables.
     */
    private int[] indicatorResIds;
    private boolean canLoop = true;
    /**
     * Interval between automatic page turns, in milliseconds, as used by postDelayed.
     */
    private long turningTime;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // Wraps with the page count: with 8 pages, page 7 goes to 0. The task reposts itself,
            // so it keeps running until removeCallbacks.
            if (turning && pageAdapter != null && pageAdapter.getCount() > 0) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pageAdapter.getCount());
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBLoopViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorGroup = new LinearLayout(context);
        addView(indicatorGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Forwards only once dots exist, and converts the page index to a data index
                // first.
                if (pageChangeListener != null && pageAdapter != null && !indicators.isEmpty()) {
                    pageChangeListener.onPageSelected(pageAdapter.getRealPosition(position));
                }
            }
        });
    }

    public ConvenientBanner setPages(BannerHolderCreator holderCreator, List<T> data) {
        pageAdapter = new CBPageAdapter<>(holderCreator, data);
        // The loop flag and pager reach the adapter before setAdapter. The pager then jumps,
        // without animation, to getFristItem, which reads the data size from this new adapter.
        pageAdapter.setLoop(canLoop);
        pageAdapter.setViewPager(viewPager);
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(viewPager.getFristItem(), false);
        // If indicator drawables were given earlier, the dots are rebuilt to match the new data
        // count.
        if (indicatorResIds != null) {
            setPageIndicator(indicatorResIds);
        }
        return this;
    }

    /** [0] the drawable of the other pages' dots, [1] the current page's. */
    public ConvenientBanner setPageIndicator(int[] indicatorResIds) {
        this.indicatorResIds = indicatorResIds;
        indicatorGroup.removeAllViews();
        indicators.clear();
        // With no adapter or no data, no dots are made, though the listener is still replaced.
        int size = pageAdapter == null ? 0 : pageAdapter.getDataSize();
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            indicators.add(dot);
            indicatorGroup.addView(dot);
        }
        pageChangeListener = new CBPageChangeListener(indicators, indicatorResIds);
        // Marks the current page's dot straight away, since onPageSelected fires only on later
        // page changes.
        if (size > 0) {
            pageChangeListener.onPageSelected(pageAdapter.getRealPosition(viewPager.getCurrentItem()));
        }
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorGroup.getLayoutParams();
        // LEFT and RIGHT map to their gravities; any other value, null included, centers the dots.
        params.gravity = Gravity.BOTTOM | (align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        indicatorGroup.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        indicatorGroup.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public void setManualPageable(boolean manualPageable) {
        viewPager.setManualPageable(manualPageable);
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        // The pager takes the flag at once, but an adapter only gets it when setPages builds a new
        // one.
        viewPager.setCanLoop(canLoop);
    }

    public ConvenientBanner startTurning(long turningTime) {
        // Removing any pending task first stops a repeated call from running two chains of turns
        // at once.
        removeCallbacks(turnTask);
        this.turningTime = turningTime;
        turning = true;
        postDelayed(turnTask, turningTime);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        viewPager.setOnItemClickListener(onItemClickListener);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting turn task once the view leaves the window.
        removeCallbacks(turnTask);
    }
}
