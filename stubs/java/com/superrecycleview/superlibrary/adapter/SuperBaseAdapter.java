/*
 * Stand-in for superrecycleview's SuperBaseAdapter (the library is not served): a RecyclerView
 * adapter over mData with header views before the items. Subclasses give each item's layout
 * (a(int, T)), bind a whole row (b(holder, item, position)) and bind a partial update, made by
 * notifyItemChanged with a payload (a(holder, item, position)).
 */
package com.superrecycleview.superlibrary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<c_2> {

    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    public interface OnItemClickListener {
        void onItemClick(View view, Object item, int position);
    }

    public List<T> mData;
    protected Context mContext;
    private final List<View> headers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SuperBaseAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** The layout of the item at this position. */
    protected abstract int a(int position, T item);

    /** Binds a whole row. */
    protected abstract void b(c_2 holder, T item, int position);

    /** Binds a partial update of a row. */
    protected abstract void a(c_2 holder, T item, int position);

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return headers.size() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        int index = position - headers.size();
        return a(index, mData.get(index));
    }

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < HEADER_TYPE + headers.size()) {
            return new c_2(headers.get(viewType - HEADER_TYPE));
        }
        return new c_2(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @Override
    public void onBindViewHolder(final c_2 holder, int position, List<Object> payloads) {
        if (position < headers.size()) {
            return;
        }
        final int index = position - headers.size();
        final T item = mData.get(index);
        if (payloads.isEmpty()) {
            b(holder, item, index);
        } else {
            a(holder, item, index);
        }
        // without an item listener the row keeps whatever listener the bind gave it
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, item, index);
                }
            });
        }
    }
}
