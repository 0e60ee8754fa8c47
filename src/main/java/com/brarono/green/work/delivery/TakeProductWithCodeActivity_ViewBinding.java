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
import com.brarono.green.util.VerificationCodeInput;

/**
 * Connects a TakeProductWithCodeActivity to its layout, including the code input widget and the
 * error label. Both the back image and the submit text are sent to the same onClick(View), which
 * switches on the view id. Construction does all the lookups. unbind nulls every field, detaches
 * both listeners, and may run only once.
 */
public class TakeProductWithCodeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind nulls it, and the null is what marks the bindings as cleared.
     */
    private TakeProductWithCodeActivity target;

    private View backImgView;
    /**
     * Like backImgView, this holds the submit view so its listener can be removed after the
     * activity's takeProductTv field is nulled.
     */
    private View takeProductView;

    @UiThread
    public TakeProductWithCodeActivity_ViewBinding(TakeProductWithCodeActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeProductWithCodeActivity_ViewBinding(final TakeProductWithCodeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent. The message names the field and the click method.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        backImgView = view;
        // Debouncing drops a repeat tap before the first is handled, so a double tap on submit
        // sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
        // The layout must use the project's VerificationCodeInput at this id, or the type check
        // fails.
        target.inpCodeVc = Utils.findRequiredViewAsType(source, R.id.inp_code_vc, "field 'inpCodeVc'", VerificationCodeInput.class);
        target.codeErrorTv = Utils.findRequiredViewAsType(source, R.id.code_error_tv, "field 'codeErrorTv'", TextView.class);
        // The same variable is reused for the second clickable view. Its value is saved in
        // takeProductView first, so the back view's handle stays in backImgView.
        view = Utils.findRequiredView(source, R.id.take_product_tv, "field 'takeProductTv' and method 'onClick'");
        target.takeProductTv = Utils.castView(view, R.id.take_product_tv, "field 'takeProductTv'", TextView.class);
        takeProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards the clicked view. onClick's switch then picks the submit branch by its
                // id.
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeProductWithCodeActivity target = this.target;
        // A repeated unbind throws here, since target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.commonTitleText = null;
        target.tvRight = null;
        target.imgAdd = null;
        target.imgShare = null;
        target.save = null;
        target.titleHead = null;
        target.inpCodeVc = null;
        target.codeErrorTv = null;
        target.takeProductTv = null;

        // Each stored view drops its listener, and with it the listener's captured reference to
        // the activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        takeProductView.setOnClickListener(null);
        takeProductView = null;
    }
}
