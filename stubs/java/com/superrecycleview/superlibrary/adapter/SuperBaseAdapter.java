/*
 * Stand-in for superrecycleview's SuperBaseAdapter (the library is not served): a RecyclerView
 * adapter over mData with header views before the items. Subclasses give each item's layout
 * (getItemViewLayoutId), bind a whole row (convert) and bind a partial update, made by
 * notifyItemChanged with a payload (convertPayloads).
 */
package com.superrecycleview.superlibrary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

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
    protected abstract int getItemViewLayoutId(int position, T item);

    /** Binds a whole row. */
    protected abstract void convert(BaseViewHolder holder, T item, int position);

    /** Binds a partial update of a row. */
    protected abstract void convertPayloads(BaseViewHolder holder, T item, int position);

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
        return getItemViewLayoutId(index, mData.get(index));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < HEADER_TYPE + headers.size()) {
            return new BaseViewHolder(headers.get(viewType - HEADER_TYPE));
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position, List<Object> payloads) {
        if (position < headers.size()) {
            return;
        }
        final int index = position - headers.size();
        final T item = mData.get(index);
        if (payloads.isEmpty()) {
            convert(holder, item, index);
        } else {
            convertPayloads(holder, item, index);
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
