/*
 * Connects a TakeProductSuccessActivity to its layout by storing each looked-up view in the
 * activity's fields, and sends back-image clicks to the activity's no-argument onClick.
 * Construction does all the lookups. unbind nulls the fields and detaches the listener, and may
 * run only once.
 */
package com.brarono.green.work.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class TakeProductSuccessActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is nulled in unbind, and the null is what the double-unbind check
     * tests.
     */
    private TakeProductSuccessActivity target;

    /**
     * Keeps the back view reachable for detaching its listener once the activity's field is
     * cleared.
     */
    private View backImgView;

    @UiThread
    public TakeProductSuccessActivity_ViewBinding(TakeProductSuccessActivity target) {
        // Searches the whole window from its decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeProductSuccessActivity_ViewBinding(final TakeProductSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent. The message names both the field and the method bound to it.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        backImgView = view;
        // Debouncing drops a repeat click that arrives before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's onClick takes no view, so the clicked view is not forwarded.
                target.onClick();
            }
        });
        // Each lookup also checks the type. A missing id or wrong type stops construction at that
        // line.
        target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeProductSuccessActivity target = this.target;
        // A second unbind finds target already null and throws before doing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.commonTitleText = null;
        target.tvRight = null;
        target.imgAdd = null;
        target.imgShare = null;
        target.save = null;
        target.titleHead = null;

        // Detaching the listener drops its captured reference to the activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
