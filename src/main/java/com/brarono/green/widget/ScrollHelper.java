/*
 * Decides whether a scrolling view is at its top and flings it, for several Android scrolling view
 * types. The view comes from a ViewProvider when one is set, otherwise from the view passed to
 * setScrollableView. isScrolledToTop and flingScrollable look the view up again on every call and
 * branch on its type.
 */
package com.brarono.green.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

public class ScrollHelper {

    /**
     * Static, so one value is shared by all ScrollHelper instances, and each setter below
     * overwrites it.
     */
    private static int scrollOffset;
    private ViewProvider provider;
    private View scrollableView;

    public void setProvider(ViewProvider provider) {
        this.provider = provider;
        scrollOffset = 0;
    }



    public void setProviderAndOffset(ViewProvider provider, int offset) {
        this.provider = provider;
        this.scrollOffset = offset;
    }

    public void setScrollableView(View view) {
        scrollableView = view;
        scrollOffset = 0;
    }

    /**
     * A provider, once set, takes precedence over setScrollableView. It is asked on every call, so
     * it may return a different view each time.
     */
    private View getScrollableView() {
        if (provider != null) {
            return provider.getView();
        }
        if (scrollableView != null) {
            return scrollableView;
        }
        return null;
    }

    public boolean isScrolledToTop() {

        View scrollableView = getScrollableView();

        if (scrollableView == null) {
            // 没有子View，要能下拉（触发底部上拉刷新）
            return true;
        }

        if (scrollableView instanceof AdapterView) {
            return isAdapterAtTop((AdapterView) scrollableView);
        }

        if (scrollableView instanceof ScrollView) {
            return isScrollViewAtTop((ScrollView) scrollableView);
        }

        if (scrollableView instanceof RecyclerView) {
            return isRecyclerAtTop((RecyclerView) scrollableView);
        }
        if (scrollableView instanceof WebView) {
            return isWebViewAtTop((WebView) scrollableView);
        }
        if (scrollableView instanceof ViewPager) {
            return isPagerAtTop((ViewPager) scrollableView);
        }
        // Any other view type, such as a plain LinearLayout, throws here.
        throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
    }

    /**
     * Only LinearLayoutManager and its subclasses are handled; any other layout manager reports
     * not-at-top. With no children the list counts as at top. Otherwise the first visible item
     * must be position 0 with its top exactly 0, so top padding or a decoration offset keeps this
     * false.
     */
    private static boolean isRecyclerAtTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int pos = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                final View firstVisibleChild = recyclerView.getChildAt(0);
                if (firstVisibleChild != null) {
                    if (pos == 0 && firstVisibleChild.getTop() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for AdapterViews such as ListView: an empty one counts as at top, otherwise item 0
     * must sit with its top at 0.
     */
    private static boolean isAdapterAtTop(AdapterView adapterView) {
        if (adapterView != null) {
            int pos = adapterView.getFirstVisiblePosition();
            final View firstVisibleChild = adapterView.getChildAt(0);
            if (firstVisibleChild != null) {
                if (pos == 0 && firstVisibleChild.getTop() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * A scrollY of 0 or less counts as top, so a negative overscroll value also reports true.
     */
    private static boolean isScrollViewAtTop(ScrollView sv) {
        if (sv != null) {
            return sv.getScrollY() <= 0;
        }
        return false;
    }

    private static boolean isWebViewAtTop(WebView webView) {
        if (webView != null) {
            return webView.getScrollY() <= 0;
        }
        return false;
    }

    private static boolean isPagerAtTop(ViewPager viewPager) {
        if (viewPager != null) {
            return viewPager.getScrollY() <= 0;
        }
        return false;
    }


    /**
     * On API 21 and later, an AbsListView flings with velocityY; on earlier versions it instead
     * scrolls offsetY pixels over duration ms. The other types ignore offsetY and duration. Any
     * other type, including a null view, does nothing.
     */
    @SuppressLint("NewApi")
    public void flingScrollable(int velocityY, int offsetY, int duration) {
        View scrollableView = getScrollableView();
        if (scrollableView instanceof AbsListView) {
            AbsListView listView = (AbsListView) scrollableView;
            if (Build.VERSION.SDK_INT >= 21) {
                listView.fling(velocityY);
            } else {
                listView.smoothScrollBy(offsetY,duration);
            }
        } else if (scrollableView instanceof ScrollView) {
            ((ScrollView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            ((RecyclerView) scrollableView).fling(0, velocityY);
        } else if (scrollableView instanceof WebView) {
            ((WebView) scrollableView).flingScroll(0, velocityY);
        }
    }

    public interface ViewProvider {
        View getView();
    }

}
