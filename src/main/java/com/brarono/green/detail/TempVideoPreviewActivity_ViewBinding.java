/*
 * Binds TempVideoPreviewActivity's single annotated field, the loading frame, and unbind nulls it;
 * unbind may run only once.
 */
package com.brarono.green.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class TempVideoPreviewActivity_ViewBinding implements Unbinder {
    private TempVideoPreviewActivity target;

    @UiThread
    public TempVideoPreviewActivity_ViewBinding(TempVideoPreviewActivity target) {
        // For an activity, the window's decor view is used as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TempVideoPreviewActivity_ViewBinding(TempVideoPreviewActivity target, View source) {
        this.target = target;

        target.frLoading = Utils.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TempVideoPreviewActivity target = this.target;
        // A second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frLoading = null;
    }
}
