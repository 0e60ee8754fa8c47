/*
 * Stand-in for superrecycleview's view holder (the library is not served): finds
 * and keeps a row's views, with the setters the app's adapters chain.
 */
package com.superrecycleview.superlibrary.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The view with this id in the row. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    /** Sets a text. */
    public BaseViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    /** Sets a text, or loads the address into an image view. */
    public BaseViewHolder setText(int id, String textOrUrl) {
        View view = getView(id);
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(textOrUrl == null ? null : Uri.parse(textOrUrl));
        } else {
            ((TextView) view).setText(textOrUrl);
        }
        return this;
    }

    public BaseViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    /** Drawables around a text: left, top, right, bottom resources (0 for none). */
    public BaseViewHolder setDrawables(int id, int left, int top, int right, int bottom) {
        ((TextView) getView(id)).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    /** Shows the view, or hides it (gone). */
    public BaseViewHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Sets a text colour. */
    public BaseViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    /** Sets an image resource. */
    public BaseViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    /** Sets a background colour. */
    public BaseViewHolder setBackgroundColor(int id, int color) {
        getView(id).setBackgroundColor(color);
        return this;
    }
}
