/*
 * Connects HistoryFragment's annotated fields to views in its inflated layout, and unbind nulls
 * them again; unlike DetailFragment_ViewBinding, no click listeners are attached.
 */
package com.brarono.green.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;


    @UiThread
    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        // This fragment's WebView uses the id web_his, not the web id of the detail layout.
        target.web = Utils.findRequiredViewAsType(source, R.id.web_his, "field 'web'", WebView.class);
        target.frLoading = Utils.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
        target.tipPic = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web = null;
        target.frLoading = null;
        target.tipPic = null;
        target.tvTip = null;
        target.rlEmpty = null;

    }
}
