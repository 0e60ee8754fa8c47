/*
 * Connects OrderTraceListActivity's title, list and empty-view fields to views in its window, and
 * sends back_img clicks to target.onClick through a DebouncingOnClickListener. A missing or
 * wrongly typed view makes the constructor fail with the quoted description. back_img is not
 * assigned to any activity field; it is kept here only so unbind can remove its listener. unbind
 * clears the three fields and the listener, and a second call throws.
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

public class OrderTraceListActivity_ViewBinding implements Unbinder {
  private OrderTraceListActivity target;

  private View backImgView;

  @UiThread
  public OrderTraceListActivity_ViewBinding(OrderTraceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTraceListActivity_ViewBinding(final OrderTraceListActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // Found for its click handler only, as the "method 'onClick'" description shows.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTraceListActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleText = null;
    target.rcyView = null;
    target.rlEmpty = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
