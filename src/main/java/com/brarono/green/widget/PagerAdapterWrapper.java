/*
 * Wraps another RecyclerView adapter so that each item fills one page of a RecyclerViewPager. View
 * creation, item count, view types, ids, the stable-ids flag and observer registration are all
 * forwarded to the wrapped adapter. After the wrapped adapter binds a holder, onBindViewHolder
 * stretches the item view to the pager's inner width when the layout scrolls horizontally, or to
 * its inner height otherwise.
 */
package com.brarono.green.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class PagerAdapterWrapper<VH extends RecyclerView.ViewHolder>
		extends RecyclerView.Adapter<VH> {

	/**
	 * The wrapped adapter. *
	 */
	RecyclerView.Adapter<VH> wrappedAdapter;
	/** 这是支持page的RecycleView * */
	private final RecyclerViewPager pager;

	/**
	 * Creates a new {@code PagerAdapterWrapper} of the given adapter.
	 * 
	 * @param pager
	 *            The RecyclerViewPager using this wrapper.
	 */
	public PagerAdapterWrapper(RecyclerViewPager pager, final RecyclerView.Adapter<VH> wrappedAdapter) {
		// Both fields must be assigned before the stable-ids hand-over that follows. That call
		// goes through the overridden setHasStableIds below, which writes the flag back into
		// wrappedAdapter.
		this.wrappedAdapter = wrappedAdapter;
		this.pager = pager;
		// Automatically hand over the hasStableIds flag of the wrapped adapter.
		this.setHasStableIds(wrappedAdapter.hasStableIds());
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		return wrappedAdapter.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void registerAdapterDataObserver(final RecyclerView.AdapterDataObserver observer) {
		super.registerAdapterDataObserver(observer);
		// The same observer is also registered on the wrapped adapter. This lets the wrapped
		// adapter's own change notifications reach the RecyclerView directly, since the wrapper
		// never sends any itself.
		wrappedAdapter.registerAdapterDataObserver(observer);
	}

	@Override
	public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		super.unregisterAdapterDataObserver(observer);
		wrappedAdapter.unregisterAdapterDataObserver(observer);
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		wrappedAdapter.onBindViewHolder(holder, position);
		View itemView = holder.itemView;
		// Items without layout params start from MATCH_PARENT on both axes (-1, -1). Only the axis
		// along the scroll direction is then overwritten.
		ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams() == null ? new ViewGroup.LayoutParams(-1, -1)
				: itemView.getLayoutParams();
		if (pager.getLayoutManager().canScrollHorizontally()) {
			// Example: a pager measured 1080 px wide with 20 px padding on each side gives items
			// 1040 px wide, exactly one page.
			layoutParams.width = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
		} else {
			layoutParams.height = pager.getMeasuredHeight() - pager.getPaddingTop() - pager.getPaddingBottom();
		}
		itemView.setLayoutParams(layoutParams);
	}

	@Override
	public void setHasStableIds(boolean hasStableIds) {
		// When we are asked to set the hasStableIds flag, pass it on to the
		// wrapped adapter.
		super.setHasStableIds(hasStableIds);
		wrappedAdapter.setHasStableIds(hasStableIds);
	}

	@Override
	public int getItemCount() {
		return wrappedAdapter.getItemCount();
	}

	@Override
	public int getItemViewType(int position) {
		return wrappedAdapter.getItemViewType(position);
	}

	@Override
	public long getItemId(int position) {
		return wrappedAdapter.getItemId(position);
	}
}
