/*
 * Looks views up in the given root, or in the activity's decor view, and assigns them to the
 * activity's fields. Debouncing listeners call onClick for back_img and onAdd for img_add. Any
 * missing or mistyped view throws during construction, with the field name in the message. unbind
 * may run once: it nulls the stored activity first, then detaches both listeners and clears every
 * field.
 */
package com.brarono.green.work.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.green.R;

/**
 * Binds the header and tab views, with the back and add clicks.
 */
public class HuodongguanliActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind depends on this.
   */
  private HuodongguanliActivity activity;

  /**
   * Holds img_add apart from the field so its listener can still be detached; the back image uses
   * activity.backImg directly instead.
   */
  private View viewImgAdd;

  @UiThread
  public HuodongguanliActivity_ViewBinding(HuodongguanliActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HuodongguanliActivity_ViewBinding(final HuodongguanliActivity activity, View source) {
    this.activity = activity;

    // Here the back view is fetched already typed, and its listener is set through the field.
    activity.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    activity.backImg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick();
      }
    });
    activity.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    activity.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    activity.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    viewImgAdd = activity.imgAdd;
    viewImgAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onAdd();
      }
    });
    activity.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    activity.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    activity.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodongguanliActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // The listener is removed before the field is nulled, because this binding keeps no separate
    // reference to the back view.
    activity.backImg.setOnClickListener(null);
    activity.backImg = null;
    activity.commonTitleText = null;
    activity.tvRight = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    activity.imgAdd = null;
    activity.imgShare = null;
    activity.save = null;
    activity.tablayout = null;
    activity.viewPager = null;
  }
}
