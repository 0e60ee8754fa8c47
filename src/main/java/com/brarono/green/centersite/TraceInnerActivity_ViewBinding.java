/*
 * Binds TraceInnerActivity's title text, list and empty panel into its fields, and routes
 * back-image clicks to its no-argument onClick(). unbind() clears those fields, removes the click
 * listener and throws if it is called a second time.
 */
package com.brarono.green.centersite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class TraceInnerActivity_ViewBinding implements Unbinder {
  private TraceInnerActivity target;

  private View viewBackImg;

  @UiThread
  public TraceInnerActivity_ViewBinding(TraceInnerActivity target) {
    // Searches the window's decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraceInnerActivity_ViewBinding(final TraceInnerActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // The back image only gets a listener. The activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped here, because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceInnerActivity target = this.target;
    // The target is cleared right after this check, so only the first unbind() call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleText = null;
    target.rcyView = null;
    target.rlEmpty = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
