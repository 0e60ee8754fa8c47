/*
 * Connects TownTakeManageActivity's fields to its layout views and routes back-image clicks to its
 * no-argument onClick. The constructor finds the back image, title, tab layout and pager under the
 * source view. unbind nulls those fields and removes the click listener. unbind may run once,
 * after which the binding no longer refers to the activity.
 */
package com.brarono.green.work;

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

public class TownTakeManageActivity_ViewBinding implements Unbinder {
  private TownTakeManageActivity target;

  /**
   * Retained only to detach the click listener during unbind.
   */
  private View viewBackImg;

  @UiThread
  public TownTakeManageActivity_ViewBinding(TownTakeManageActivity target) {
    // Searching the decor view requires setContentView to have run, as onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TownTakeManageActivity_ViewBinding(final TownTakeManageActivity target, View source) {
    this.target = target;

    View view;
    // A missing back_img stops binding with an exception whose message quotes the field and method
    // names.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    // Fast repeated taps pass through the debouncing listener as a single call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TownTakeManageActivity target = this.target;
    // Guards against a double unbind: the first call clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tabs = null;
    target.pager = null;

    // Removing the listener ends the anonymous class's hold on the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
