/*
 * Stand-in for superrecycleview's view holder (shrunk name c_2; the library is not served): finds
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

public class c_2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public c_2(View itemView) {
        super(itemView);
    }

    /** The view with this id in the row. */
    @SuppressWarnings("unchecked")
    public <V extends View> V c(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    /** Sets a text. */
    public c_2 a(int id, CharSequence text) {
        ((TextView) c(id)).setText(text);
        return this;
    }

    /** Sets a text, or loads the address into an image view. */
    public c_2 a(int id, String textOrUrl) {
        View view = c(id);
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(textOrUrl == null ? null : Uri.parse(textOrUrl));
        } else {
            ((TextView) view).setText(textOrUrl);
        }
        return this;
    }

    public c_2 a(int id, View.OnClickListener listener) {
        c(id).setOnClickListener(listener);
        return this;
    }

    /** Drawables around a text: left, top, right, bottom resources (0 for none). */
    public c_2 a(int id, int left, int top, int right, int bottom) {
        ((TextView) c(id)).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    /** Shows the view, or hides it (gone). */
    public c_2 b(int id, boolean visible) {
        c(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Sets a text colour. */
    public c_2 b(int id, int color) {
        ((TextView) c(id)).setTextColor(color);
        return this;
    }

    /** Sets an image resource. */
    public c_2 d(int id, int resId) {
        ((ImageView) c(id)).setImageResource(resId);
        return this;
    }

    /** Sets a background colour. */
    public c_2 e(int id, int color) {
        c(id).setBackgroundColor(color);
        return this;
    }

    /** The row's position in the list's adapter, whose first row is the refresh header. */
    public int f() {
        return getAdapterPosition();
    }
}
