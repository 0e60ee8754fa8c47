/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (the library is not served): a row of tabs, each an
 * icon over a title, with a message count or dot on a tab. Selecting a tab tells the listener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final SparseArray<TextView> badges = new SparseArray<>();
    private OnTabSelectListener listener;
    private int currentTab;

    /** Tab titles: green when selected, gray otherwise. */
    static final ColorStateList TAB_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF2E8B57, 0xFF666666});

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Empty data gives an empty row here with no error, while FlycoTabLayout's layout throws when
     * the tab data is null or empty.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabData) {
        tabs = tabData;
        removeAllViews();
        badges.clear();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setTextColor(TAB_COLORS);
            title.setText(tabs.get(i).getTabTitle());
            cell.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(getContext());
            badge.setBackgroundColor(Color.RED);
            badge.setTextColor(Color.WHITE);
            badge.setVisibility(GONE);
            cell.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            badges.put(i, badge);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != currentTab) {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(currentTab, Math.max(0, tabs.size() - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) getChildAt(i)).getChildAt(0);
            CustomTabEntity tab = tabs.get(i);
            title.setSelected(i == position);
            title.setCompoundDrawablesWithIntrinsicBounds(0, i == position ? tab.getTabSelectedIcon() : tab.getTabUnselectedIcon(), 0, 0);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void showMsg(int position, int num) {
        TextView badge = badges.get(position);
        if (badge != null) {
            badge.setText(num > 0 ? String.valueOf(num) : "");
            badge.setVisibility(VISIBLE);
        }
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    public void hideMsg(int position) {
        TextView badge = badges.get(position);
        if (badge != null) {
            badge.setVisibility(GONE);
        }
    }

    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView badge = badges.get(position);
        if (badge != null) {
            float density = getResources().getDisplayMetrics().density;
            ((FrameLayout.LayoutParams) badge.getLayoutParams()).setMargins(0, (int) (-bottomPadding * density), (int) (-leftPadding * density), 0);
        }
    }
}
