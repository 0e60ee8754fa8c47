/*
 * ButterKnife view binding for IncomeDetailActivity. The constructor looks up each annotated view
 * under the given root, assigns it to the activity's field and attaches a debounced listener that
 * sends back-button taps to onClick. unbind undoes all of this and throws if it is called a second
 * time.
 */
package com.brarono.green.centersite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private IncomeDetailActivity target;

    /**
     * Kept so that unbind can remove the listener it attached.
     */
    private View backView;

    @UiThread
    public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeDetailActivity_ViewBinding(final IncomeDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        backView = view;
        // ButterKnife's debouncing listener ignores a tap that arrives while an earlier tap is
        // still pending, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeDetailActivity target = this.target;
        // A second unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleText = null;
        target.tvTotal = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;

        // Removing the listener stops the back view from holding a reference to the activity
        // through the anonymous class.
        backView.setOnClickListener(null);
        backView = null;
    }
}
