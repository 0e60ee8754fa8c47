/*
 * ButterKnife view binding for OrderIncomeActivity. The constructor assigns eight view fields from
 * the given root and sends taps on both tv_right and back_img to the activity's onClick(View),
 * which switches on the view id. unbind clears the fields and both listeners, and a second call
 * throws.
 */
package com.brarono.green.centersite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.brarono.green.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class OrderIncomeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private OrderIncomeActivity target;

    /**
     * The date-range label is kept so that unbind can detach its listener.
     */
    private View rightView;
    /**
     * The back button is kept for the same reason.
     */
    private View backView;

    @UiThread
    public OrderIncomeActivity_ViewBinding(OrderIncomeActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderIncomeActivity_ViewBinding(final OrderIncomeActivity target, View source) {
        this.target = target;

        View view;
        target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
        // tv_right is both a field and a click target, so it is found once and then cast; the
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so that the switch in onClick can tell the two buttons
                // apart.
                target.onClick(p0);
            }
        });
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
        target.tvUnget = Utils.findRequiredViewAsType(source, R.id.tv_unget, "field 'tvUnget'", TextView.class);
        // The layout must declare this id as a SuperRecyclerView, or the typed lookup throws.
        target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
        target.llNums = Utils.findRequiredViewAsType(source, R.id.ll_nums, "field 'llNums'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderIncomeActivity target = this.target;
        // A second unbind fails here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleText = null;
        target.tvRight = null;
        target.progressbar = null;
        target.tvTotal = null;
        target.tvGet = null;
        target.tvUnget = null;
        target.rcyView = null;
        target.llNums = null;

        // Both listeners are detached so the views no longer reference the activity through their
        // anonymous classes.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
