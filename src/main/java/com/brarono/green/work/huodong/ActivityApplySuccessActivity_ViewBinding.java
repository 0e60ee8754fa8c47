/*
 * Looks up seven header views in the given root, casts each to its field type and attaches a
 * debouncing click listener on back_img that calls the activity's onClick. The single-argument
 * constructor uses the window's decor view as the root, so it must run after setContentView.
 * unbind reverses this work once, and a second call throws.
 */
package com.brarono.green.work.huodong;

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

public class ActivityApplySuccessActivity_ViewBinding implements Unbinder {
  private ActivityApplySuccessActivity activity;

  /**
   * Retained separately because unbind nulls activity.backImg before it removes the click
   * listener.
   */
  private View backImgView;

  @UiThread
  public ActivityApplySuccessActivity_ViewBinding(ActivityApplySuccessActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ActivityApplySuccessActivity_ViewBinding(final ActivityApplySuccessActivity activity,
      View source) {
    this.activity = activity;

    View view;
    // Found first as a plain View so the same reference serves both the typed field and the
    // listener; a missing id throws, naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    activity.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick();
      }
    });
    activity.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    activity.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    activity.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    activity.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    activity.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    activity.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityApplySuccessActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the exception above.
    this.activity = null;

    activity.backImg = null;
    activity.commonTitleText = null;
    activity.tvRight = null;
    activity.imgAdd = null;
    activity.imgShare = null;
    activity.save = null;
    activity.titleHead = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
