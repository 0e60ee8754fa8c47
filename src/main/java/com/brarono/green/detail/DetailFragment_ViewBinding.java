/*
 * Connects DetailFragment's annotated fields to views in its inflated layout and routes clicks on
 * the two quantity buttons to onViewClicked. ButterKnife.bind in the fragment's onCreateView finds
 * this class by the fragment's class name with the _ViewBinding suffix and runs the constructor,
 * which fills every field. unbind reverses it by nulling the fields and removing the click
 * listeners, and may run only once.
 */
package com.brarono.green.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.brarono.green.widget.ScrollableLayout;
import com.brarono.green.widget.cbanner.ConvenientBanner;

public class DetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses the null to reject a second call.
     */
    private DetailFragment target;

    /**
     * Held so unbind can detach the click listeners it attached to these views.
     */
    private View btAView;
    private View btDView;

    @UiThread
    public DetailFragment_ViewBinding(final DetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, and the message names the field.
        target.frLoading = Utils.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.tipPic = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
        target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
        target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", TextView.class);
        target.txPrice = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'txPrice'", TextView.class);
        View view;
        // Looked up once as a plain View so the same object serves both the typed field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.bt_a, "field 'btA' and method 'onViewClicked'");
        target.btA = Utils.castView(view, R.id.bt_a, "field 'btA'", ImageView.class);
        btAView = view;
        // The debouncing listener ignores further clicks until its posted reset runs, so a quick
        // double tap changes the count only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txNum = Utils.findRequiredViewAsType(source, R.id.tx_num, "field 'txNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_d, "field 'btD' and method 'onViewClicked'");
        target.btD = Utils.castView(view, R.id.bt_d, "field 'btD'", ImageView.class);
        btDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llRco = Utils.findRequiredViewAsType(source, R.id.ll_rco, "field 'llRco'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.scrollayout = Utils.findRequiredViewAsType(source, R.id.scrollayout, "field 'scrollayout'", ScrollableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailFragment target = this.target;
        // Throws if unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frLoading = null;
        target.tvTip = null;
        target.rlEmpty = null;
        target.web = null;
        target.tipPic = null;
        target.cbBanner = null;
        target.txName = null;
        target.txPrice = null;
        target.btA = null;
        target.txNum = null;
        target.btD = null;
        target.llRco = null;
        target.llContent = null;
        target.scrollayout = null;

        // Removing the listeners drops the views' references back to the fragment through the
        // anonymous click handlers.
        btAView.setOnClickListener(null);
        btAView = null;
        btDView.setOnClickListener(null);
        btDView = null;
    }
}
