/*
 * Connects a DeliveryListActivity to its layout. The constructor finds the back button, title
 * text, sliding tab strip and view pager by id and writes them into the activity's fields, failing
 * at once if any of them is missing. Back-button clicks are routed to target.onClick(). unbind()
 * undoes all of this and may run only once.
 */
package com.brarono.green.work.delivery;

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

public class DeliveryListActivity_ViewBinding implements Unbinder {
  private DeliveryListActivity target;

  private View backImgView;

  @UiThread
  public DeliveryListActivity_ViewBinding(DeliveryListActivity target) {
    // The one-argument form binds against the window's decor view. It must therefore run after the
    // activity's content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryListActivity_ViewBinding(final DeliveryListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onClick once.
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
    DeliveryListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    // Removing the listener drops its reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tabs = null;
    target.pager = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
