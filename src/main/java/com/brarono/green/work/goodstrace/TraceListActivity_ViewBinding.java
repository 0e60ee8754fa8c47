/*
 * Binds the trace-list screen's views into the activity's fields and wires the back image's click
 * to the activity's onClick. The views come from a given root, or from the activity's decor view.
 * The constructor does every lookup up front, so a missing or wrongly typed view fails at bind
 * time. unbind then clears the fields and the listener, and it can run only once.
 */
package com.brarono.green.work.goodstrace;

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

public class TraceListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private TraceListActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been nulled.
   */
  private View backImgView;

  @UiThread
  public TraceListActivity_ViewBinding(TraceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraceListActivity_ViewBinding(final TraceListActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field and method, if back_img is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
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
    TraceListActivity target = this.target;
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
