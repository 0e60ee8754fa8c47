/*
 * Pager adapter for a looping banner. With looping on, it reports 300 times the data size so the
 * pager can be swiped far in both directions, and it maps each pager position back to a data
 * index. Item views are built by holders from the BannerHolderCreator, queued for reuse when
 * destroyed, and filled with their data item. After each update it asks the attached
 * CBLoopViewPager to move off the two ends, so setViewPager must be called before the pager first
 * updates.
 */
package com.brarono.green.widget.cbanner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.brarono.green.R;

import java.util.LinkedList;
import java.util.List;

public class CBPageAdapter<T> extends PagerAdapter {
    protected List<T> data;
    protected BannerHolderCreator holderFactory;
    private LinkedList<View> recycleQueue;
    private boolean loop = true;
    private final int loopCount = 300;
    private CBLoopViewPager viewPager;

    public CBPageAdapter(BannerHolderCreator holderFactory, List<T> data) {
        this.holderFactory = holderFactory;
        this.data = data;
        recycleQueue = new LinkedList<View>();
    }

    /**
     * Wraps a pager position into the data: with 5 items, position 7 gives 2. Returns 0 for null
     * or empty data.
     */
    public int getRealPosition(int position){
        int dataCount = getDataSize();
        if (dataCount == 0) {
            return 0;
        }
        return position % dataCount;
    }

    @Override
    public int getCount() {
        // With looping on, 5 items give 5 * 300 = 1500 pages.
        return loop ? getDataSize() * loopCount : getDataSize();
    }
    public int getDataSize(){
        return data == null ? 0 : data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = obtainView(getRealPosition(position), null, container);
        container.addView(view);
        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycleQueue.add(view);
    }

    /**
     * When the current page is the first or last of the whole range, this moves without animation
     * to the pager's getFristItem or getLastItem, so swiping can go on. An IllegalStateException
     * from setCurrentItem is swallowed.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        int position = viewPager.getCurrentItem();
        if (position == 0) {
            position = viewPager.getFristItem();
        } else if (position == getCount() - 1) {
            position = viewPager.getLastItem();
        }
        try {
            viewPager.setCurrentItem(position,false);
        } catch (IllegalStateException e) {}
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setViewPager(CBLoopViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * A queued view is reused with the holder stored in its tag under cb_item_tag; otherwise a new
     * holder creates the view and is stored there. With null or empty data, the view is returned
     * without updateView being called.
     */
    public View obtainView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (recycleQueue.isEmpty()) {
            holder = (Holder) holderFactory.createViewHolder();
            convertView = holder.createView(parent.getContext());
            convertView.setTag(R.id.cb_item_tag,holder);
        } else {
            convertView = recycleQueue.removeFirst();
            holder = (Holder) convertView.getTag(R.id.cb_item_tag);
        }
        if (data == null  || data.isEmpty()) {
            return convertView;
        }
        holder.updateView(parent.getContext() ,position, data.get(position));
        return convertView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
