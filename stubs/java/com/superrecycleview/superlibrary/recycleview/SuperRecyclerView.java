/*
 * Stand-in for superrecycleview's SuperRecyclerView (the library is not served): a RecyclerView
 * whose adapter is shown between a refresh header (always the first row) and a load-more footer.
 * Pulling down at the top asks its LoadingListener to refresh; scrolling to the end asks it to
 * load more, until setNoMore(true). The inner adapter's changes pass on at the same positions.
 */
package com.superrecycleview.superlibrary.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class SuperRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int REFRESH_TYPE = -100001;
    private static final int FOOTER_TYPE = -100002;

    private LoadingListener loadingListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float downY = -1;
    private final TextView refreshHeader;
    private final TextView loadMoreFooter;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = row(context, "正在刷新…");
        loadMoreFooter = row(context, "正在加载…");
        updateRows();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!canScrollVertically(1)) {
                    tryLoadMore();
                }
            }
        });
    }

    private static TextView row(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void updateRows() {
        refreshHeader.setVisibility(refreshing ? VISIBLE : GONE);
        loadMoreFooter.setText(noMore ? "没有更多了" : "正在加载…");
        loadMoreFooter.setVisibility(loadingMore || noMore && loadMoreEnabled ? VISIBLE : GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        updateRows();
    }

    /**
     * Both progress styles are ignored and the header and footer stay plain text rows, unlike the
     * library, which shows the chosen loading animation.
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateRows();
    }

    public void completeRefresh() {
        refreshing = false;
        noMore = false;
        updateRows();
    }

    public void completeLoadMore() {
        loadingMore = false;
        updateRows();
    }

    /** Starts a refresh as a pull at the top does. */
    public void refresh() {
        if (refreshEnabled && !refreshing && loadingListener != null) {
            refreshing = true;
            updateRows();
            loadingListener.onRefresh();
        }
    }

    private void tryLoadMore() {
        if (loadMoreEnabled && !loadingMore && !noMore && !refreshing && loadingListener != null
                && getAdapter() != null && getAdapter().getItemCount() > 2) {
            loadingMore = true;
            updateRows();
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = canScrollVertically(-1) ? -1 : e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            // A refresh starts only on a release after a downward pull of more than 80 dp begun at
            // the top; unlike the library, no header follows the finger while pulling.
            if (e.getY() - downY > getResources().getDisplayMetrics().density * 80) {
                refresh();
            }
            downY = -1;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    /** The inner adapter between the refresh header and the load-more footer. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return REFRESH_TYPE;
            if (position == getItemCount() - 1) return FOOTER_TYPE;
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == REFRESH_TYPE) return new BaseViewHolder(refreshHeader);
            if (viewType == FOOTER_TYPE) return new BaseViewHolder(loadMoreFooter);
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0 && position < getItemCount() - 1) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (position > 0 && position < getItemCount() - 1) {
                inner.onBindViewHolder(holder, position - 1, payloads);
            }
        }
    }
}
